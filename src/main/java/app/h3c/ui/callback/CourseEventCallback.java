/*
 * Delivers the event list from a successful response into the MutableLiveData supplied alongside
 * CourseEventVM, so that its observers receive the list.
 */
package app.h3c.ui.callback;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.lzy.okgo.model.Response;
import com.project.base.bean.EventBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.model.CourseEventVM;

import java.util.List;

public class CourseEventCallback extends JsonCallback<LzyResponse<List<EventBean>>> {

    public final CourseEventVM viewModel;
    public final MutableLiveData liveData;

    public CourseEventCallback(CourseEventVM viewModel, Context context,MutableLiveData liveData) {
        super(context);
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<EventBean>>> response) {
        // The list is passed through as is, so observers receive null when the response has no
        // data. setValue has to run on the main thread.
        liveData.setValue(response.body().data);
    }
}
