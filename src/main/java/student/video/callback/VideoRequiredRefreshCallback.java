/*
 * Handles the response after a pull-down refresh in VideoRequiredFragment, reading the page from
 * the fragment instead of storing it. On page 1, a non-empty result replaces the data list and an
 * empty one hides the container. On any other page, data is appended, and an empty result only
 * ends the refresh.
 */
package student.video.callback;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.bean.StudyingBean;
import com.project.h3c.student.fragment.VideoRequiredFragment;

import java.util.List;

/**
 * Handles the course list response after a pull-down refresh in {@link VideoRequiredFragment}.
 */
public class VideoRequiredRefreshCallback extends JsonCallback<LzyResponse<List<StudyingBean>>> {
    public final VideoRequiredFragment fragment;

    public VideoRequiredRefreshCallback(VideoRequiredFragment videoRequiredFragment, Context context) {
        super(context);
        this.fragment = videoRequiredFragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<StudyingBean>>> response) {
        if (response.body().data == null || response.body().data.size() == 0) {
            if (VideoRequiredFragment.getPage(this.fragment) == 1) {
                this.fragment.ll_recycler.setVisibility(View.GONE);
            }
        } else {
            this.fragment.ll_recycler.setVisibility(View.VISIBLE);
            if (VideoRequiredFragment.getPage(this.fragment) == 1) {
                // Clearing before addAll makes a refresh replace the old items instead of stacking
                // on them: 20 old plus 20 new would otherwise show 40.
                VideoRequiredFragment.getDataListOf(this.fragment).clear();
            }
            VideoRequiredFragment.getDataListOf(this.fragment).addAll(response.body().data);
            VideoRequiredFragment.getAdapterOf(this.fragment).setList(VideoRequiredFragment.getDataListOf(this.fragment));
        }
        // Ends the layout's refresh state on both branches.
        this.fragment.refreshLayout.finishRefreshing();
    }
}
