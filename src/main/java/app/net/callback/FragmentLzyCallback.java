package app.net.callback;

import com.project.base.base.BaseFragment;

/**
 * Fragment request whose successful result is discarded: the same callback as
 * FragmentEmptyCallback, under the name its caller uses.
 */
public class FragmentLzyCallback extends FragmentEmptyCallback {
    public FragmentLzyCallback(BaseFragment fragment) {
        super(fragment);
    }
}
