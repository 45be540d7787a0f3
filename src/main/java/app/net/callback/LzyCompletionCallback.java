package app.net.callback;

import com.project.base.base.BaseFragment;

/**
 * Runs the follow-up action once the content check succeeds: the same callback as
 * FragmentRefreshCallback, under the name the content check uses.
 */
public class LzyCompletionCallback extends FragmentRefreshCallback {
    public LzyCompletionCallback(BaseFragment fragment, BaseFragment.ActionCallback callback) {
        super(fragment, callback);
    }
}
