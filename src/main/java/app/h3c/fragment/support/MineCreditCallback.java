/*
 * Handles the credit reply for MineFragment: it ends the loading state, then passes the credit
 * value to the fragment through its static setCredits setter.
 */
package app.h3c.fragment.support;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.fragment.MineFragment;
import com.project.mine.bean.MineBean;

public class MineCreditCallback extends JsonCallback<LzyResponse<MineBean.MineCredit>> {
    public final MineFragment fragment;

    public MineCreditCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<MineBean.MineCredit>> response) {
        // This runs before the null check, so loading ends even when the reply carries no data.
        fragment.setLoadingState(true);
        if (response.body().data != null) {
            MineFragment.setCredits(fragment, response.body().data.getCredit());
        }
    }
}
