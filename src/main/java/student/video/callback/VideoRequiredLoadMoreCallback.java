/*
 * Handles a loaded page of courses for VideoRequiredFragment. A non-empty page is appended to the
 * fragment's data list, and the full accumulated list is handed to the adapter. An empty page
 * hides the list container when it is page 1 and otherwise shows the refresh_no_data string
 * resource as a toast.
 */
package student.video.callback;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.h3c.R;
import com.project.h3c.bean.StudyingBean;
import com.project.h3c.student.fragment.VideoRequiredFragment;

import java.util.List;

/**
 * Appends a loaded page of courses in {@link VideoRequiredFragment}.
 */
public class VideoRequiredLoadMoreCallback extends JsonCallback<LzyResponse<List<StudyingBean>>> {
    public final VideoRequiredFragment fragment;
    public final int page;

    public VideoRequiredLoadMoreCallback(VideoRequiredFragment videoRequiredFragment, Context context, int page) {
        super(context);
        this.fragment = videoRequiredFragment;
        // The page this request asked for, fixed at construction. Only page 1 counts as having no
        // results at all.
        this.page = page;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<StudyingBean>>> response) {
        this.fragment.setLoadingState(true);
        if (response.body().data == null || response.body().data.size() == 0) {
            if (this.page == 1) {
                this.fragment.ll_recycler.setVisibility(View.GONE);
            } else {
                // The message is read from the fragment's resources, so the fragment must still be
                // attached when the response arrives.
                ToastUtils.showText(this.fragment.getResources().getString(R.string.refresh_no_data));
            }
        } else {
            VideoRequiredFragment.getDataListOf(this.fragment).addAll(response.body().data);
            VideoRequiredFragment.getAdapterOf(this.fragment).setList(VideoRequiredFragment.getDataListOf(this.fragment));
        }
        // Runs on every success branch, ending the layout's load-more state.
        this.fragment.refreshLayout.finishLoadmore();
    }
}
