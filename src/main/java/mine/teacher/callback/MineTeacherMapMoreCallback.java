/*
 * Applies a load-more video response to a teacher map activity, keyed by the page the request was
 * for. It calls refreshUI(true) first. A null or empty result hides the recycler container for
 * page 1, or shows a no-more-data toast for later pages. Otherwise it shows the refresh layout,
 * appends the videos and passes the list to the adapter again. The load-more indicator is ended
 * last.
 */
package mine.teacher.callback;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.bean.MineVideoBean;
import com.project.mine.teacher.activity.MineTeacherMapActivity;

import java.util.List;

public class MineTeacherMapMoreCallback extends JsonCallback<LzyResponse<List<MineVideoBean>>> {

    public final MineTeacherMapActivity activity;
    public final int page;

    public MineTeacherMapMoreCallback(MineTeacherMapActivity activity, Context context, int page) {
        super(context);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineVideoBean>>> response) {
        activity.refreshUI(true);

        if (response.body().data == null || response.body().data.size() == 0) {
            // 已无数据
            if (page==1) {
                activity.ll_recycler.setVisibility(View.GONE);
            } else {
                ToastUtils.showText(activity.getResources().getString(R.string.refresh_no_data));
            }
        } else {
            // 成功拿到数据
            activity.refreshLayout.setVisibility(View.VISIBLE);
            // Items are appended without clearing, so a page-1 request through this callback adds
            // to any videos already held.
            MineTeacherMapActivity.getVideos(activity).addAll(response.body().data);
            MineTeacherMapActivity.getAdapter(activity).setList(MineTeacherMapActivity.getVideos(activity));
        }
        activity.refreshLayout.finishLoadmore();
    }
}
