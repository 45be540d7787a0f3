/*
 * Receives a course's section list and replaces the fragment's sections with it. Each section is
 * numbered from 1 and given any matching progress percent from fragment.percents. The list then
 * goes to the fragment's listener when the activity reports getIsHave() == 1, and always to the
 * adapter along with the media info map. A null or empty list shows a toast and the empty view
 * instead.
 */
package app.courses.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseSectionBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.Fragment.CourseDetailsFragment;
import com.project.courses.activitys.CourseDetailsActivity;

import java.util.List;

public class CourseSectionListCallback extends JsonCallback<LzyResponse<List<CourseSectionBean>>> {
    public final CourseDetailsFragment fragment;

    public CourseSectionListCallback(CourseDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CourseSectionBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            fragment.empty_view.setVisibility(View.GONE);
            // The old list object is cleared before the response list replaces it, so anything
            // still holding the old reference sees it empty.
            if (CourseDetailsFragment.getSections(fragment).size() != 0){
                CourseDetailsFragment.getSections(fragment).clear();
            }
            CourseDetailsFragment.setSections(fragment, response.body().data);
            for (int i = 0; i < CourseDetailsFragment.getSections(fragment).size(); i++) {
                CourseSectionBean bean = CourseDetailsFragment.getSections(fragment).get(i);
                // Numbering is 1-based: the first section gets 1 and the tenth gets 10.
                bean.setIndex(i + 1);
                if (fragment.percents != null && fragment.percents.size() != 0) {
                    for (int j = 0; j < fragment.percents.size(); j++) {
                        // Every percents entry is checked for each section, so when several share
                        // a videoId the last match's percent is the one kept.
                        if (CourseDetailsFragment.getSections(fragment).get(i).getId() == (fragment.percents.get(j).getVideoId())) {
                            CourseDetailsFragment.getSections(fragment).get(i).setPercent(fragment.percents.get(j).getPercent());
                        }
                    }
                }
            }
            // The listener is skipped when the fragment is detached or getIsHave() is not 1, but
            // the adapter below is updated either way.
            if (fragment.getActivity()!=null && ((CourseDetailsActivity)fragment.getActivity()).getIsHave() == 1){
                CourseDetailsFragment.getListener(fragment).onFragmentOnList(CourseDetailsFragment.getSections(fragment));
            }
            CourseDetailsFragment.getAdapter(fragment).setSectionData(CourseDetailsFragment.getSections(fragment), CourseDetailsFragment.getMediaInfoMap(fragment), 0);
        } else {
            ToastUtils.showText("此课程暂无视频");
            fragment.empty_view.setVisibility(View.VISIBLE);
        }
    }
}
