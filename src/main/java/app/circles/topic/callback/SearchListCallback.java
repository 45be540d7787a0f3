/*
 * Passes search results from a successful response to CircleSearchVM.searchList, unfiltered, so
 * observers also receive null or an empty list. The constructor hands its Context to the
 * JsonCallback super constructor before storing the view model.
 */
package app.circles.topic.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.CircleSearchBean;
import com.project.circles.model.CircleSearchVM;

import java.util.List;

/**
 * 描述：获取搜索结果列表
 */
public class SearchListCallback extends JsonCallback<LzyResponse<List<CircleSearchBean>>> {

    public final CircleSearchVM viewModel;

    public SearchListCallback(CircleSearchVM viewModel, Context context) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CircleSearchBean>>> response) {
        viewModel.searchList.setValue(response.body().data);
    }
}
