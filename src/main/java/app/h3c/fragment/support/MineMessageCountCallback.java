/*
 * Shows the unread message count on MineFragment's badge once the count request succeeds, after
 * ending the loading state.
 */
package app.h3c.fragment.support;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.fragment.MineFragment;
import com.project.mine.bean.MineBean;

public class MineMessageCountCallback extends JsonCallback<LzyResponse<MineBean>> {
    public final MineFragment fragment;

    public MineMessageCountCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<MineBean>> response) {
        fragment.setLoadingState(true);


        // Counts above 99 are capped as text: 120 shows "99+", while 99 or less is shown as the
        // number itself.
        if (response.body().data.getCount() > 99) {
            MineFragment.getMsgBadge(fragment).setBadgeText("99+");
        } else {
            MineFragment.getMsgBadge(fragment).setBadgeNumber(response.body().data.getCount());
        }
    }
}
