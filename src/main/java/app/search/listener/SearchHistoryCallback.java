/*
 * Handles a lookup for SearchActivity. A non-empty result replaces the activity's result list in
 * place and then triggers the submit-search step. A null or empty result shows a "no matching
 * data" toast instead. The activity's popup is dismissed in both cases.
 */
package app.search.listener;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.h3c.activity.search.SearchActivity;
import com.project.h3c.bean.NewsDetailBean;

import java.util.List;

public class SearchHistoryCallback extends JsonCallback<LzyResponse<List<NewsDetailBean>>> {

    public final SearchActivity activity;

    public SearchHistoryCallback(SearchActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<NewsDetailBean>>> response) {
        if (response.body().data == null || response.body().data.size() == 0) {
            ToastUtils.showText("暂无匹配数据");
        } else {
            if (SearchActivity.getResultList(activity).size() != 0) {
                SearchActivity.getResultList(activity).clear();
            }
            SearchActivity.getResultList(activity).addAll(response.body().data);
            SearchActivity.triggerSubmitSearch(activity);
        }
        // The popup is used here without a null check, so it has to be created before this
        // response arrives.
        SearchActivity.getPopupWindow(activity).dismiss();
    }
}
