/*
 * Writes three teacher history values for MineFragment straight into its tv1, tv2 and tv3 labels
 * when the reply has data.
 */
package app.h3c.fragment.support;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.bean.TeacherHistoryBean;
import com.project.h3c.fragment.MineFragment;

public class TeacherHistoryCallback extends JsonCallback<LzyResponse<TeacherHistoryBean>> {
    public final MineFragment fragment;

    public TeacherHistoryCallback(MineFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<TeacherHistoryBean>> response) {
        // Unlike the other MineFragment callbacks, this one never calls setLoadingState. An empty
        // reply leaves the labels as they were.
        if (response.body().data != null) {
            final TeacherHistoryBean data = response.body().data;
            fragment.tv1.setText(data.getLiveBroadcastDuration());
            fragment.tv2.setText(data.getContinuityDays());
            fragment.tv3.setText(data.getDurationHour());
        }
    }
}
