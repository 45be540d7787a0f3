/*
 * Handles the first-page or refresh response for the circle event list. On non-empty data it shows
 * the list, clears the fragment's shared event list when on page 1, appends the new items and
 * gives the whole list to the adapter. On empty or null data at page 1 it hides the list. In every
 * successful case it stops the refresh spinner and sets the loading state to true.
 */
package circles.event.callback;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.CircleEventBean;
import com.project.circles.event.fragment.CircleEventFragment;

import java.util.List;

/**CircleEventFragment 列表加载回调*/
public class CircleEventLoadCallback extends JsonCallback<LzyResponse<List<CircleEventBean>>> {

    public final CircleEventFragment fragment;

    public CircleEventLoadCallback(CircleEventFragment fragment, Context base) {
        super(base);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CircleEventBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // Clearing only at page 1 lets a refresh replace old items instead of duplicating
            // them, while later pages append.
            if (CircleEventFragment.getPage(fragment) == 1) {
                CircleEventFragment.getEventList(fragment).clear();
            }
            CircleEventFragment.getEventList(fragment).addAll(response.body().data);
            CircleEventFragment.getAdapter(fragment).setNewData(CircleEventFragment.getEventList(fragment));
        } else if (CircleEventFragment.getPage(fragment) == 1) {
            fragment.recyclerView.setVisibility(View.GONE);
        }
        fragment.recyclerView.setRefreshing(false);
        fragment.setLoadingState(true);
    }
}
