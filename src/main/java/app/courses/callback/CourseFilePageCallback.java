/*
 * Appends a later page of course files to the fragment's shared list, continuing the numbering
 * from the items already loaded, then refreshes the adapter and signals the recycler view. A
 * non-empty page ends with loadMoreComplete, an empty page ends with loadMoreEnd, and a missing
 * data object ends with loadMoreComplete without changing the list.
 */
package app.courses.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.Fragment.CourseFileFragment;
import com.project.courses.bean.CourseFileBean;

/**
 * 获取下载文件列表分页的回调
 */
public class CourseFilePageCallback extends JsonCallback<LzyResponse<CourseFileBean>> {

    public final CourseFileFragment courseFileFragment;
    /**
     * Page this callback was created for; only a page above 1 offsets the numbering, so page 1
     * numbers from 1 like the first-load callback.
     */
    public final int page;

    public CourseFilePageCallback(CourseFileFragment courseFileFragment, int page) {
        this.courseFileFragment = courseFileFragment;
        this.page = page;
    }

    @Override
    public void onSuccess(Response<LzyResponse<CourseFileBean>> response) {
        if (response.body().data != null) {
            if (response.body().data.getList() != null && response.body().data.getList().size() != 0) {
                for (int i = 0; i < response.body().data.getList().size(); i++) {
                    // The list size is read before this page is appended. For page 2 with 10 items
                    // already loaded, the first new item gets 0 + 10 + 1 = 11.
                    response.body().data.getList().get(i).setIndex(i + (page > 1 ? CourseFileFragment.getFileList(courseFileFragment).size() : 0) + 1);
                }
                // Adding after the numbering loop keeps every new item's number based on the size
                // before this page.
                CourseFileFragment.getFileList(courseFileFragment).addAll(response.body().data.getList());
                CourseFileFragment.getAdapter(courseFileFragment).setData(CourseFileFragment.getFileList(courseFileFragment));
                courseFileFragment.recyclerView.loadMoreComplete();
            } else {
                // An empty page leaves the list as it was.
                courseFileFragment.recyclerView.loadMoreEnd();
            }
        } else {
            courseFileFragment.recyclerView.loadMoreComplete();
        }
    }
}
