/*
 * Shows the grade badges on MineFragment from a MineOtherUserBean reply. Loading is ended first,
 * then four fields are applied in turn: grade image, grade name, teacher grade image and teacher
 * grade name. Each view is shown when its field has a value and hidden when it does not, and
 * images are loaded through GlideUtils using the fragment's activity.
 */
package app.h3c.fragment.support;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.GlideUtils;
import com.project.h3c.fragment.MineFragment;
import com.project.mine.bean.MineOtherUserBean;

public class OtherUserGradeCallback extends JsonCallback<LzyResponse<MineOtherUserBean>> {
    public final MineFragment fragment;

    public OtherUserGradeCallback(MineFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<MineOtherUserBean>> response) {
        fragment.setLoadingState(true);
        if (response.body().data != null) {
            final MineOtherUserBean data = response.body().data;
            // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
            // matching view instead of leaving an earlier badge on screen.
            if (!TextUtils.isEmpty(data.getGradeRuleImg())) {
                GlideUtils.getInstance().loadBitmap(fragment.getActivity(), data.getGradeRuleImg(), fragment.ivGradeRule);
                fragment.ivGradeRule.setVisibility(View.VISIBLE);
            } else {
                fragment.ivGradeRule.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getGradeRuleName())) {
                fragment.tvLevel.setText(data.getGradeRuleName());
                fragment.tvLevel.setVisibility(View.VISIBLE);
            } else {
                fragment.tvLevel.setVisibility(View.GONE);
            }
            // The teacher pair follows the same rule as the grade pair above, reading
            // getLGradeRuleImg and getLGradeRuleName.
            if (!TextUtils.isEmpty(data.getLGradeRuleImg())) {
                GlideUtils.getInstance().loadBitmap(fragment.getActivity(), data.getLGradeRuleImg(), fragment.iv_teacher_gradeRule);
                fragment.iv_teacher_gradeRule.setVisibility(View.VISIBLE);
            } else {
                fragment.iv_teacher_gradeRule.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getLGradeRuleName())) {
                fragment.tv_teacher_level.setText(data.getLGradeRuleName());
                fragment.tv_teacher_level.setVisibility(View.VISIBLE);
            } else {
                fragment.tv_teacher_level.setVisibility(View.GONE);
            }


        }

    }
}
