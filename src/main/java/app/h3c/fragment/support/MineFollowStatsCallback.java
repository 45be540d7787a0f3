/*
 * Fills three count labels on MineFragment from a MineBean reply after ending the loading state;
 * the Context is passed to the JsonCallback constructor.
 */
package app.h3c.fragment.support;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.fragment.MineFragment;
import com.project.mine.bean.MineBean;

public class MineFollowStatsCallback extends JsonCallback<LzyResponse<MineBean>> {
    public final MineFragment fragment;

    public MineFollowStatsCallback(MineFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<MineBean>> response) {
        fragment.setLoadingState(true);
        if (response.body().data != null) {
            final MineBean data = response.body().data;
            // Appending an empty string turns each count into a String, so setText treats it as
            // text and not as a resource id. The follow, follow-me and praise counts go to the
            // attention, like and course labels in that order.
            fragment.tvAttentionCount.setText(data.getFollowCnt() + "");
            fragment.tvLikeCount.setText(data.getFollowMeCnt() + "");
            fragment.tvCourseCount.setText(data.getPraiseCnt() + "");
        }
    }
}
