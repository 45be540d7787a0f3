/*
 * Loads the first or refreshed page of map entries for CircleTagMapFragment, and follows the same
 * pattern as MapListCallback but with the tag view's own list and adapter. The fragment's loading
 * indicator is finished before the data is examined, and the refresh spinner is stopped last, so
 * both clear on every successful response. Page 1 replaces the list and later pages append.
 */
package circles.map.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.CircleMapBean;
import com.project.circles.map.fragment.CircleTagMapFragment;

import java.util.List;

public class TagMapCallback extends JsonCallback<LzyResponse<List<CircleMapBean>>> {

    public final CircleTagMapFragment tagMapFragment;

    public TagMapCallback(CircleTagMapFragment tagMapFragment) {
        this.tagMapFragment = tagMapFragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CircleMapBean>>> response) {

        tagMapFragment.finishLoading(true);

        // An empty list counts the same as null here, so on page 1 either case hides the list
        // rather than showing it empty. On later pages the items already shown stay visible.
        if (response.body().data == null || response.body().data.size() == 0) {

            if (CircleTagMapFragment.getPage(tagMapFragment) == 1) {
                tagMapFragment.recyclerView.setVisibility(View.GONE);
            }

        } else {

            tagMapFragment.recyclerView.setVisibility(View.VISIBLE);

            if (CircleTagMapFragment.getPage(tagMapFragment) == 1) {
                CircleTagMapFragment.getTagMapList(tagMapFragment).clear();
            }

            CircleTagMapFragment.getTagMapList(tagMapFragment).addAll(response.body().data);
            CircleTagMapFragment.getTagMapAdapter(tagMapFragment).setNewData(CircleTagMapFragment.getTagMapList(tagMapFragment));
        }

        tagMapFragment.recyclerView.setRefreshing(false);
    }

}
