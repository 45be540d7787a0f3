/*
 * Fills StudyFragment's study summary from a StudyingBean reply: today's time, the day count, the
 * total time, and the per-day list shown by the adapter. The refresh spinner stops in every case.
 */
package app.h3c.fragment.support;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppUtil;
import com.project.h3c.bean.StudyingBean;
import com.project.h3c.fragment.StudyFragment;

public class StudyStatsCallback extends JsonCallback<LzyResponse<StudyingBean>> {
    public final StudyFragment fragment;

    public StudyStatsCallback(StudyFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<StudyingBean>> response) {
        if (response.body().data != null) {
            final StudyingBean data = response.body().data;
            // Dividing by 60 * 1000 turns milliseconds into minutes, so 180000 gives 3. The total
            // goes through AppUtil.divide by 60 * 60 * 1000 to give hours.
            fragment.tv1.setText(data.getTodayStudytime() / (60 * 1000) + "分钟");
            fragment.tv2.setText(data.getDays() + "天");
            fragment.tv3.setText(AppUtil.divide(data.getTotalStudytime(), 60 * 60 * 1000) + "小时");
            // The shared day list is emptied before it is refilled, so a refresh replaces the days
            // instead of doubling them.
            if (StudyFragment.getStudyDays(fragment).size() != 0) {
                StudyFragment.getStudyDays(fragment).clear();
            }
            StudyFragment.getStudyDays(fragment).addAll(data.getDaysList());
            fragment.adapter.setList(StudyFragment.getStudyDays(fragment));
        }
        fragment.refreshLayout.finishRefreshing();

    }
}
