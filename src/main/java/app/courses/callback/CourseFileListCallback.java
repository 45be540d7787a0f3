/*
 * Handles the first load of a course's file list. It empties the fragment's shared file list,
 * fills it with the response items numbered from 1, and hands that list to the adapter. An empty
 * list hides the recycler view, and a missing data object only shows a toast saying the course has
 * no courseware.
 */
package app.courses.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.Fragment.CourseFileFragment;
import com.project.courses.bean.CourseFileBean;

/**
 * 获取下载文件列表的回调
 */
public class CourseFileListCallback extends JsonCallback<LzyResponse<CourseFileBean>> {

    public final CourseFileFragment courseFileFragment;

    public CourseFileListCallback(CourseFileFragment courseFileFragment) {
        this.courseFileFragment = courseFileFragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<CourseFileBean>> response) {
        if (response.body().data != null) {
            if (response.body().data.getList() != null && response.body().data.getList().size() != 0) {
                courseFileFragment.recyclerView.setRefreshing(false);
                // Clearing before adding makes this a full reload; later pages are appended by
                // CourseFilePageCallback instead.
                if (CourseFileFragment.getFileList(courseFileFragment).size() != 0) {
                    CourseFileFragment.getFileList(courseFileFragment).clear();
                }
                // Numbers are 1-based positions within this response, so three files get 1, 2 and
                // 3.
                for (int i = 0; i < response.body().data.getList().size(); i++) {
                    response.body().data.getList().get(i).setIndex(i + 1);
                }
                CourseFileFragment.getFileList(courseFileFragment).addAll(response.body().data.getList());
                // The adapter receives the fragment's own list rather than the response list, so
                // paging callbacks that append to it show up on the next setData.
                CourseFileFragment.getAdapter(courseFileFragment).setData(CourseFileFragment.getFileList(courseFileFragment));
            } else {
                courseFileFragment.recyclerView.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showText("此课程暂无课件");
        }
    }
}
