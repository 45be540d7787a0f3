/*
 * Turns a search response into the list held by SearchVM and publishes it through the view model's
 * data LiveData. The shared searchList is cleared first, so each response replaces the previous
 * results, and an empty or null payload publishes an empty list. For pageType 0, each result is
 * copied into a new SearchBean whose item type is mapped from its type code. For any other
 * pageType, the returned beans are added unchanged.
 */
package app.h3c.ui.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.bean.SearchBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.model.SearchVM;

import java.util.List;

public class SearchCallback extends JsonCallback<LzyResponse<List<SearchBean>>> {

    public final SearchVM viewModel;
    /**
     * Only the value 0 turns on the item-type mapping; every other value passes the results
     * through unchanged.
     */
    public final int pageType;

    public SearchCallback(SearchVM viewModel, Context context, int pageType) {
        super(context);
        this.viewModel = viewModel;
        this.pageType = pageType;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<SearchBean>>> response) {
        // The clear runs before the data check, so a null or empty response still removes the
        // earlier results.
        viewModel.searchList.clear();
        if (response.body().data != null && response.body().data.size() > 0) {
            if (pageType == 0) {
                // copy each result into a new bean with an item type derived from its type code
                for (int i = 0; i < response.body().data.size(); i++) {
                    SearchBean data = new SearchBean();
                    // The codes map as follows: "1" gives item type 1, "5" gives 2, "2" gives 3,
                    // and "3" gives 4. For example, a result of type "5" becomes item type 2. Any
                    // other code leaves the new bean's item type at its default.
                    if (response.body().data.get(i).getType().equals("1")) {
                        data.setItemType(1);
                    } else if (response.body().data.get(i).getType().equals("5")) {
                        data.setItemType(2);
                    } else if (response.body().data.get(i).getType().equals("2")) {
                        data.setItemType(3);
                    } else if (response.body().data.get(i).getType().equals("3")) {
                        data.setItemType(4);
                    }
                    data.setImg(response.body().data.get(i).getImg());
                    data.setReadcnt(response.body().data.get(i).getReadcnt());
                    data.setName(response.body().data.get(i).getName());
                    data.setRemark(response.body().data.get(i).getRemark());
                    data.setUpdateTime(response.body().data.get(i).getUpdateTime());
                    data.setCreatetime(response.body().data.get(i).getCreatetime());
                    data.setId(response.body().data.get(i).getId());
                    // The raw type code is copied as well, so the new bean carries both that code
                    // and the mapped item type.
                    data.setType(response.body().data.get(i).getType());
                    data.setLabelname(response.body().data.get(i).getLabelname());
                    data.setContent(response.body().data.get(i).getContent());
                    data.setLecturerName(response.body().data.get(i).getLecturerName());
                    data.setLiveBroadcastStatus(response.body().data.get(i).getLiveBroadcastStatus());
                    data.setUserid(response.body().data.get(i).getUserid());
                    data.setLecturerType(response.body().data.get(i).getLecturerType());

                    viewModel.searchList.add(data);
                }
            } else {
                viewModel.searchList.addAll(response.body().data);
            }

        }
        // The same searchList instance is published on every response, so observers hold a list
        // that later clears and additions change in place.
        viewModel.data.setValue(viewModel.searchList);
    }
}
