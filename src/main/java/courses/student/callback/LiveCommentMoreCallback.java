/*
 * Adds a further page of live comments to the LiveCommentFragment list and gives the list to the
 * adapter. It shows the layout again when data comes in. When nothing comes back, it hides the
 * layout on page 1 and shows a toast on later pages. The load-more animation is ended every time.
 */
package courses.student.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.bean.FileComment;
import com.project.courses.student.fragment.LiveCommentFragment;

import java.util.List;

/**
 * @Description: 加载更多评论
 *
 */
public class LiveCommentMoreCallback extends JsonCallback<LzyResponse<List<FileComment.ListBean>>> {
    public final LiveCommentFragment fragment;

    public LiveCommentMoreCallback(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<FileComment.ListBean>>> response) {
        fragment.setDataLoaded(true);
        // Null data and an empty list are handled the same way.
        if (response.body().data != null && response.body().data.size() > 0) {
            // The layout is made visible again in case an earlier empty first page hid it.
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            //保存新加载的评论
            LiveCommentFragment.getCommentList(fragment).addAll(response.body().data);
            //填充数据
            LiveCommentFragment.getAdapter(fragment).setNewData(LiveCommentFragment.getCommentList(fragment));
        } else {
            //没加载到更多
            if (LiveCommentFragment.getPage(fragment) == 1) {
                // An empty result on page 1 means there are no comments at all, so the layout is
                // hidden instead of showing a toast.
                fragment.refreshLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.showText("暂无更多数据!");
            }
        }
        // The footer indicator is released whichever branch ran.
        fragment.refreshLayout.finishLoadmore();
    }
}
