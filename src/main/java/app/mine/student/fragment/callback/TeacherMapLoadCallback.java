/*
 * Loads the first or a refreshed page of videos into TeacherMapFragment. Empty or null data on
 * page 1 hides the refresh layout. Non-empty data clears the held list on page 1, appends the new
 * videos and hands the whole list to the video adapter. The refresh layout's f method is called in
 * every case.
 */
package app.mine.student.fragment.callback;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineVideoBean;
import com.project.mine.student.fragment.TeacherMapFragment;

import java.util.Collection;
import java.util.List;

public class TeacherMapLoadCallback extends JsonCallback<LzyResponse<List<MineVideoBean>>> {
    public final TeacherMapFragment fragment;

    public TeacherMapLoadCallback(TeacherMapFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineVideoBean>>> response) {
        // The raw casts reach the same data field as response.body().data. A null list and a size
        // of 0 both count as no data.
        if (((LzyResponse) response.body()).data == null || ((List) ((LzyResponse) response.body()).data).size() == 0) {
            if (TeacherMapFragment.getPage(this.fragment) == 1) {
                this.fragment.refreshLayout.setVisibility(View.GONE);
            }
        } else {
            if (TeacherMapFragment.getPage(this.fragment) == 1) {
                TeacherMapFragment.getVideoList(this.fragment).clear();
            }
            TeacherMapFragment.getVideoList(this.fragment).addAll((Collection) ((LzyResponse) response.body()).data);
            TeacherMapFragment.getVideoAdapter(this.fragment).setList(TeacherMapFragment.getVideoList(this.fragment));
        }
        this.fragment.refreshLayout.f();
    }
}
