/*
 * Handles the first-page or refresh response for map entries shown in CircleMapFragment, and
 * writes into the fragment's shared list and adapter through its static accessors. Page 1 replaces
 * the list and later pages append to it. The refresh spinner is stopped at the end whether or not
 * data arrived.
 */
package circles.map.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.CircleMapBean;
import com.project.circles.map.fragment.CircleMapFragment;

import java.util.List;

public class MapListCallback extends JsonCallback<LzyResponse<List<CircleMapBean>>> {

    public final CircleMapFragment mapFragment;

    public MapListCallback(CircleMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CircleMapBean>>> response) {

        // Only null counts as no data here. An empty list still takes the else branch, so on page
        // 1 it clears the list and leaves an empty but visible view. On later pages a null payload
        // leaves the current items in place.
        if (response.body().data == null) {

            if (CircleMapFragment.getPage(mapFragment) == 1) {
                mapFragment.recyclerView.setVisibility(View.GONE);
            }

        } else {

            mapFragment.recyclerView.setVisibility(View.VISIBLE);
            if (CircleMapFragment.getPage(mapFragment) == 1) {
                CircleMapFragment.getMapList(mapFragment).clear();
            }
            CircleMapFragment.getMapList(mapFragment).addAll(response.body().data);
            CircleMapFragment.getMapAdapter(mapFragment).setNewData(CircleMapFragment.getMapList(mapFragment));
        }

        mapFragment.recyclerView.setRefreshing(false);
    }

}
