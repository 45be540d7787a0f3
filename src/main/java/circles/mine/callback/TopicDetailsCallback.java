/*
 * Renders a topic's details into MineTopicDetailsActivity: the author avatar and name, the text,
 * and an optional three-column image grid. After that it asks the activity to reload its tabs. A
 * fresh adapter and layout manager are built for the grid on every response. Tapping an image
 * opens BigImageActivity with the whole image list and the tapped position. When the payload is
 * null, nothing is changed.
 */
package circles.mine.callback;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lzy.okgo.model.Response;
import com.project.base.activity.BigImageActivity;
import com.project.base.adapter.CircleItemImgAdapter;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.GlideUtils;
import com.project.circles.R;
import com.project.circles.bean.TopDetailsBean;
import com.project.circles.mine.MineTopicDetailsActivity;

import java.util.Arrays;
import java.util.List;

public class TopicDetailsCallback extends JsonCallback<LzyResponse<TopDetailsBean>> {

    public final MineTopicDetailsActivity topicDetailsActivity;

    public TopicDetailsCallback(MineTopicDetailsActivity topicDetailsActivity) {
        this.topicDetailsActivity = topicDetailsActivity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<TopDetailsBean>> response) {
        if (response.body().data != null) {

            TopDetailsBean topDetailsBean = response.body().data;
            // The avatar is loaded only when present. A null head image leaves the view as it was.
            if (topDetailsBean.getHeadimg() != null) {
                GlideUtils.getInstance().loadFromActivity(topicDetailsActivity, topDetailsBean.getHeadimg(), topicDetailsActivity.ivImg, R.color.color_f5);
            }
            // A cryptonym of 0 shows the author's nickname. Any other value shows a fixed label in
            // place of the name.
            if (topDetailsBean.getCryptonym() == 0) {
                topicDetailsActivity.tvPeopleName.setText(topDetailsBean.getNickname());
            } else {
                topicDetailsActivity.tvPeopleName.setText("匿名发布");
            }
            topicDetailsActivity.tvContent.setText(topDetailsBean.getDtHtDesc());

            // A null picture string and an empty one both hide the grid.
            if (topDetailsBean.getDtHtPic() != null) {
                if (!topDetailsBean.getDtHtPic().equals("")) {
                    topicDetailsActivity.rvGridImg.setVisibility(View.VISIBLE);

                    // The picture field holds comma-separated image entries, so "a.jpg,b.jpg"
                    // yields two items. String.split drops trailing empty pieces, so
                    // "a.jpg,b.jpg," also gives two. Arrays.asList returns a fixed-size list
                    // backed by the split array.
                    List<String> img = Arrays.asList(topDetailsBean.getDtHtPic().split(","));
                    CircleItemImgAdapter childImgAdapter = new CircleItemImgAdapter(R.layout.item_circle_childimg, img);
                    // The GridLayoutManager uses a span count of 3, so images fill rows of three.
                    GridLayoutManager mGridImgLayoutManager = new GridLayoutManager(topicDetailsActivity, 3);
                    topicDetailsActivity.rvGridImg.setLayoutManager(mGridImgLayoutManager);
                    topicDetailsActivity.rvGridImg.setAdapter(childImgAdapter);

                    childImgAdapter.setList(img);
                    // The lambda captures img, so the viewer receives the same list the grid
                    // shows, plus the tapped index.
                    childImgAdapter.setOnItemClickListener((adapter, view, position) -> {
                        BigImageActivity.startActivityBigImg(topicDetailsActivity, img, position);
                    });

                } else {
                    topicDetailsActivity.rvGridImg.setVisibility(View.GONE);
                }
            } else {
                topicDetailsActivity.rvGridImg.setVisibility(View.GONE);
            }


            // Tabs are reloaded only after the details have been filled in, and only when a
            // payload arrived.
            MineTopicDetailsActivity.reloadTabs(topicDetailsActivity);
        }
    }

}
