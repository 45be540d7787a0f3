/*
 * Appends a further page of videos to TeacherMapFragment. It first marks the fragment's data as
 * loaded. With no videos it shows the refresh_no_data string as a toast; otherwise it appends them
 * and passes the whole list to the video adapter. The refresh layout's e method follows in both
 * branches.
 */
package app.mine.student.fragment.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.bean.MineVideoBean;
import com.project.mine.student.fragment.TeacherMapFragment;

import java.util.Collection;
import java.util.List;

public class TeacherMapMoreCallback extends JsonCallback<LzyResponse<List<MineVideoBean>>> {
    public final TeacherMapFragment fragment;

    public TeacherMapMoreCallback(TeacherMapFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineVideoBean>>> response) {
        this.fragment.setDataLoaded(true);
        if (((LzyResponse) response.body()).data == null || ((List) ((LzyResponse) response.body()).data).size() == 0) {
            ToastUtils.showText(this.fragment.getResources().getString(R.string.refresh_no_data));
        } else {
            // Nothing is cleared here, so each page adds to what is held, e.g. 10 held plus 10
            // returned gives 20.
            TeacherMapFragment.getVideoList(this.fragment).addAll((Collection) ((LzyResponse) response.body()).data);
            TeacherMapFragment.getVideoAdapter(this.fragment).setList(TeacherMapFragment.getVideoList(this.fragment));
        }
        this.fragment.refreshLayout.e();
    }
}
