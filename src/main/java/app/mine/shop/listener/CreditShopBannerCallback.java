/*
 * Banner callback for the credit shop. It rebuilds the activity's image URL list and
 * recommendItems from the same response, in the same order, so banner page i shows item i. It then
 * gives the banner its pages, each built by the activity's BannerViewHolder, and starts it.
 */
package app.mine.shop.listener;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.activity.shop.CreditShopActivity;

import java.util.List;

/**
 * The recommended items shown in the shop's banner: their pictures, and their ids for the clicks.
 * With none, the banner shows the shop's own picture.
 */
public class CreditShopBannerCallback extends JsonCallback<LzyResponse<List<NameIdBean>>> {
    public final CreditShopActivity activity;

    public CreditShopBannerCallback(CreditShopActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<NameIdBean>>> response) {
        List<String> imageUrls = CreditShopActivity.getImageUrls(activity);
        // Both lists are cleared first, so a repeated load replaces the earlier items instead of
        // adding to them.
        imageUrls.clear();
        activity.recommendItems.clear();
        if (response.body().data != null) {
            activity.recommendItems.addAll(response.body().data);
            for (NameIdBean item : response.body().data) {
                imageUrls.add(item.getImg());
            }
        }
        // When no items came back, one placeholder entry keeps the banner at one page, not zero.
        if (imageUrls.isEmpty()) {
            imageUrls.add("");
        }
        activity.mMZBanner.setPages(imageUrls, CreditShopActivity.BannerViewHolder::new);
        activity.mMZBanner.start();
    }
}
