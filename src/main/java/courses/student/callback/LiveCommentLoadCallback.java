/*
 * Applies a live-comment load result to a LiveCommentFragment. Here the payload is a bare list of
 * comments. A non-empty list shows the refresh layout, hides the empty view, replaces or extends
 * the stored comments and gives them to the adapter. An empty or null list on page 1 hides the
 * layout and shows the empty view. The refresh indicator is finished in every case.
 */
package courses.student.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.bean.FileComment;
import com.project.courses.student.fragment.LiveCommentFragment;

import java.util.List;

/**
 * @Description: 评论刷新回调
 *
 */
public class LiveCommentLoadCallback extends JsonCallback<LzyResponse<List<FileComment.ListBean>>> {
    public final LiveCommentFragment fragment;

    public LiveCommentLoadCallback(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<FileComment.ListBean>>> response) {
        fragment.setDataLoaded(true);
        // The payload is the list itself, so its size is checked directly after the null check.
        if (response.body().data != null && response.body().data.size() != 0) {
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            fragment.empty.setVisibility(View.GONE);
            //数据为第一页时，清空
            if (LiveCommentFragment.getPage(fragment) == 1) {
                LiveCommentFragment.getCommentList(fragment).clear();
            }
            //刷新时，清空数据
            if (LiveCommentFragment.getRefreshType(fragment) == 2) {
                // Refresh type 2 comes from LiveFollowCallback, which reloads with a page size
                // that covers all loaded pages. This reply therefore replaces the list.
                LiveCommentFragment.getCommentList(fragment).clear();
            }
            //数据填充
            LiveCommentFragment.getCommentList(fragment).addAll(response.body().data);
            LiveCommentFragment.getAdapter(fragment).setNewData(LiveCommentFragment.getCommentList(fragment));
        } else {
            //数据为第一页时，显示没有评论空白页
            if (LiveCommentFragment.getPage(fragment) == 1) {
                int size = LiveCommentFragment.getCommentList(fragment).size();
                // The whole refresh layout is hidden here, not only the list, so only the empty
                // view stays visible.
                fragment.refreshLayout.setVisibility(View.GONE);
                fragment.empty.setVisibility(View.VISIBLE);
            }
        }
        // This runs after both branches, so the spinner always stops.
        fragment.refreshLayout.finishRefreshing();
    }
}
