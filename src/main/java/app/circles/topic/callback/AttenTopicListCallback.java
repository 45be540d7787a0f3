/*
 * Passes the followed-topic list from a successful response into AttenTopicVM.liveData. The
 * TeacherInfoList entries are passed unchanged, so observers receive a null or empty list exactly
 * as the server sent it. Failures are left to JsonCallback.
 */
package app.circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.TeacherInfoList;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.model.AttenTopicVM;

import java.util.List;

/**
 * 描述：关注的话题列表
 */
public class AttenTopicListCallback extends JsonCallback<LzyResponse<List<TeacherInfoList>>> {

    public final AttenTopicVM viewModel;

    public AttenTopicListCallback(AttenTopicVM viewModel) {
        this.viewModel = viewModel;

    }

    @Override
    public void onSuccess(Response<LzyResponse<List<TeacherInfoList>>> response) {
        List<TeacherInfoList> teacherInfoLists = response.body().data;
        viewModel.liveData.setValue(teacherInfoLists);
    }

}
