/*
 * Appends a further page of tag map entries to CircleTagMapFragment's list and drives the
 * load-more footer. finishLoading(true) runs first on every successful response. A null or empty
 * page then calls loadMoreEnd to mark the end of data. A non-empty page is appended, the adapter
 * is refreshed with the full list, and loadMoreComplete is called.
 */
package circles.map.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.CircleMapBean;
import com.project.circles.map.fragment.CircleTagMapFragment;

import java.util.List;

public class TagMapLoadMoreCallback extends JsonCallback<LzyResponse<List<CircleMapBean>>> {

    public final CircleTagMapFragment tagMapFragment;

    public TagMapLoadMoreCallback(CircleTagMapFragment tagMapFragment) {
        this.tagMapFragment = tagMapFragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CircleMapBean>>> response) {

        tagMapFragment.finishLoading(true);

        if (response.body().data == null || response.body().data.size() == 0) {
            tagMapFragment.recyclerView.loadMoreEnd();
        } else {
            CircleTagMapFragment.getTagMapList(tagMapFragment).addAll(response.body().data);
            CircleTagMapFragment.getTagMapAdapter(tagMapFragment).setNewData(CircleTagMapFragment.getTagMapList(tagMapFragment));
            tagMapFragment.recyclerView.loadMoreComplete();
        }
    }

}
