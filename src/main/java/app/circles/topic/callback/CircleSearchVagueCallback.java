/*
 * JSON callback for circle search suggestions. It stores the page number it was created with and,
 * on success, pushes the decoded item list to the view model's liveData.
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
 * 搜索联想：结果交给页面观察的 liveData
 */
public class CircleSearchVagueCallback extends JsonCallback<LzyResponse<List<CircleSearchBean.CircleSearchBeanItem>>> {
    public final CircleSearchVM viewModel;
    public final int page;

    public CircleSearchVagueCallback(CircleSearchVM viewModel, Context context, int page) {
        super(context);
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CircleSearchBean.CircleSearchBeanItem>>> response) {
        // Each success replaces the observed value with this response's list, null included, so
        // results are not merged with earlier pages here.
        viewModel.liveData.setValue(response.body().data);
    }
}
