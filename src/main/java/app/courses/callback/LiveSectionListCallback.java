/*
 * Loads the live course's video sections into the fragment. It points the fragment at the response
 * list, numbers each section from 1, copies any matching play percentage from the progress list
 * given at construction, and then gives the sections and the fragment's media info map to the
 * download adapter. An empty or missing list shows a toast that the course has no videos and
 * reveals the empty view.
 */
package app.courses.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseLiveSectionBean;
import com.project.base.bean.PercnetBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.Fragment.CourseLiveDetailsFragment;

import java.util.List;

/**
 * 获取视频列表
 */
public class LiveSectionListCallback extends JsonCallback<LzyResponse<List<CourseLiveSectionBean>>> {

    public final CourseLiveDetailsFragment liveDetailsFragment;
    /**
     * Untyped list whose elements are cast to PercnetBean; null or empty means no section gets a
     * play percentage.
     */
    public final List percents;

    public LiveSectionListCallback(CourseLiveDetailsFragment courseLiveDetailsFragment, List percents) {
        this.liveDetailsFragment = courseLiveDetailsFragment;
        this.percents = percents;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CourseLiveSectionBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            liveDetailsFragment.empty_view.setVisibility(View.GONE);
            if (CourseLiveDetailsFragment.getSectionList(liveDetailsFragment).size() != 0) {
                CourseLiveDetailsFragment.getSectionList(liveDetailsFragment).clear();
            }
            // From here on the fragment's section list is the response list itself, so the
            // numbering and percentages below are written into the response items.
            CourseLiveDetailsFragment.setSectionList(liveDetailsFragment,response.body().data);
            for (int i = 0; i < CourseLiveDetailsFragment.getSectionList(liveDetailsFragment).size(); i++) {
                CourseLiveDetailsFragment.getSectionList(liveDetailsFragment).get(i).setIndex(i + 1);
                if (null != percents && percents.size() != 0) {
                    // Every entry is checked, so with repeated video ids the last match wins; for
                    // example, a section with id 7 and entries for 7 at 30 and then 60 ends with
                    // 60.
                    for (int j = 0; j < percents.size(); j++) {
                        if (CourseLiveDetailsFragment.getSectionList(liveDetailsFragment).get(i).getId() == ((PercnetBean) percents.get(j)).getVideoId()) {
                            CourseLiveDetailsFragment.getSectionList(liveDetailsFragment).get(i).setPlayper(((PercnetBean) percents.get(j)).getPercent());
                        }
                    }
                }
            }
            // The media info map is passed along so the adapter can pair sections with their
            // download state.
            CourseLiveDetailsFragment.getDownloadAdapter(liveDetailsFragment).setData(CourseLiveDetailsFragment.getSectionList(liveDetailsFragment), CourseLiveDetailsFragment.getMediaInfoMap(liveDetailsFragment));
        } else {
            ToastUtils.showText("此课程暂无视频");
            liveDetailsFragment.empty_view.setVisibility(View.VISIBLE);
        }
    }
}
