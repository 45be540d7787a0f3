package app.net.callback;

import com.project.base.base.BaseFragment;

/**
 * Fragment request whose successful result is discarded: the same callback as
 * FragmentEmptyCallback, under the name its caller uses.
 */
public class FragmentJsonCallback extends FragmentEmptyCallback {
    public FragmentJsonCallback(BaseFragment fragment) {
        super(fragment);
    }
}
