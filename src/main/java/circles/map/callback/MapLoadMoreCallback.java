/*
 * Appends the next page of map entries to CircleMapFragment's shared list and tells the list's
 * load-more footer whether more data may follow. It never clears the list, so it depends on an
 * earlier page 1 load having filled it.
 */
package circles.map.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.CircleMapBean;
import com.project.circles.map.fragment.CircleMapFragment;

import java.util.List;

public class MapLoadMoreCallback extends JsonCallback<LzyResponse<List<CircleMapBean>>> {

    public final CircleMapFragment mapFragment;

    public MapLoadMoreCallback(CircleMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CircleMapBean>>> response) {

        // A null or empty page marks the end with loadMoreEnd. Otherwise the items are appended,
        // the adapter receives the whole list again, and loadMoreComplete resets the footer.
        if (response.body().data == null || response.body().data.size() == 0) {
            mapFragment.recyclerView.loadMoreEnd();
        } else {
            CircleMapFragment.getMapList(mapFragment).addAll(response.body().data);
            CircleMapFragment.getMapAdapter(mapFragment).setNewData(CircleMapFragment.getMapList(mapFragment));
            mapFragment.recyclerView.loadMoreComplete();
        }
    }

}
