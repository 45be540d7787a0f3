/*
 * Fills CircleMapFragment's name list from a response of name and id pairs, replacing any earlier
 * contents, and hands the list to the name adapter. finishLoading(true) runs outside the null
 * check, so every successful response clears the fragment's loading state, even one with no
 * payload.
 */
package circles.map.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.map.fragment.CircleMapFragment;

import java.util.List;

public class MapNameListCallback extends JsonCallback<LzyResponse<List<NameIdBean>>> {

    public final CircleMapFragment mapFragment;

    public MapNameListCallback(CircleMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<NameIdBean>>> response) {

        if (response.body().data != null) {
            // Clearing before addAll makes each response replace the list rather than grow it.
            if (CircleMapFragment.getNameList(mapFragment).size() != 0) {
                CircleMapFragment.getNameList(mapFragment).clear();
            }
            CircleMapFragment.getNameList(mapFragment).addAll(response.body().data);

            // When exactly five entries arrive, a sixth synthetic entry with id 0 and a fixed
            // label is appended, giving six items. Any other count, such as 4 or 6, passes through
            // unchanged.
            if (CircleMapFragment.getNameList(mapFragment).size() == 5) {
                NameIdBean bean = new NameIdBean();
                bean.setId(0);
                bean.setName("更多");
                CircleMapFragment.getNameList(mapFragment).add(bean);
            }

            CircleMapFragment.getNameAdapter(mapFragment).setList(CircleMapFragment.getNameList(mapFragment));

        }

        mapFragment.finishLoading(true);
    }

}
