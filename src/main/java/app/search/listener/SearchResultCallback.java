/*
 * Shows SearchActivity's matching entries in a ListView. A non-empty response replaces the
 * activity's result list in place and sets a new NewsDetailAdapter over it. Tapping a row copies
 * that row's name into searchKeyword and triggers the search-results step. A null or empty
 * response closes the popup if there is one and shows a toast.
 */
package app.search.listener;

import android.content.Context;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.h3c.activity.search.SearchActivity;
import com.project.h3c.bean.NewsDetailBean;

import app.adapter.NewsDetailAdapter;

import java.util.List;

public class SearchResultCallback extends JsonCallback<LzyResponse<List<NewsDetailBean>>> {

    public final SearchActivity activity;

    public final ListView listView;

    public SearchResultCallback(SearchActivity activity, Context context, ListView listView) {
        super(context);
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<NewsDetailBean>>> response) {
        if (response.body().data == null || response.body().data.size() == 0) {
            // The popup may not exist yet, so it is dismissed only when present.
            if (SearchActivity.getPopupWindow(activity) != null) {
                SearchActivity.getPopupWindow(activity).dismiss();
            }
            ToastUtils.showText("暂无匹配数据");
        } else {
            if (SearchActivity.getResultList(activity).size() != 0) {
                SearchActivity.getResultList(activity).clear();
            }
            SearchActivity.getResultList(activity).addAll(response.body().data);
            // A new adapter is built on every response, each one over the same list object.
            listView.setAdapter(new NewsDetailAdapter(activity, SearchActivity.getResultList(activity)));
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // The row is read from the result list when it is tapped, so it reflects the
                // latest response that filled that list.
                activity.searchKeyword = ((NewsDetailBean) SearchActivity.getResultList(activity).get(position)).getName();
                SearchActivity.triggerSearchResults(activity);
            });
        }
    }
}
