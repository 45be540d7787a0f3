/*
 * Handles a successful delete for VideoRequiredFragment. It calls setLoadingState(true), hides the
 * list container if the adapter has no items left, resets the delete counter text to "0" and shows
 * a "deleted successfully" toast. The Integer in the body is not read.
 */
package student.video.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.h3c.student.fragment.VideoRequiredFragment;

public class VideoRequiredDeleteCallback extends JsonCallback<LzyResponse<Integer>> {
    public final VideoRequiredFragment fragment;

    public VideoRequiredDeleteCallback(VideoRequiredFragment videoRequiredFragment) {
        this.fragment = videoRequiredFragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        this.fragment.setLoadingState(true);
        if (VideoRequiredFragment.getAdapterOf(this.fragment).getItemCount() == 0) {
            this.fragment.ll_recycler.setVisibility(View.GONE);
        }
        // The counter is reset to "0" because the deleted items are no longer selected.
        this.fragment.delete_count.setText("0");
        ToastUtils.showText("删除成功!");
    }
}
