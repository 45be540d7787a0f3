/*
 * Success callback for the shop item detail screen. It writes the item's fields directly into the
 * activity's public views, so those views must already be bound when the response arrives. The
 * picture is loaded through GlideUtils into the activity's image view.
 */
package app.mine.shop.listener;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.GlideUtils;
import com.project.mine.R;
import com.project.mine.activity.shop.CreditDetailsActivity;
import com.project.mine.bean.ShopDetailsBean;

/**
 * Shows a shop item's name, price in credits, stock, description and first picture.
 */
public class CreditDetailsCallback extends JsonCallback<LzyResponse<ShopDetailsBean>> {
    public final CreditDetailsActivity activity;

    public CreditDetailsCallback(CreditDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<ShopDetailsBean>> response) {
        ShopDetailsBean data = response.body().data;
        // A response without data leaves every view as it was, and no placeholder picture is set.
        if (data == null) {
            return;
        }
        activity.tvName.setText(data.getItemName());
        // The price and the stock are joined to fixed text by string concatenation; the unit
        // follows the price, and the label comes before the stock.
        activity.tvPrice.setText(data.getItemPrice() + "学分");
        activity.tvStock.setText("库存：" + data.getItemStock());
        activity.tvDesc.setText(data.getItemDesc());
        // Only the first picture is shown. A null or empty picture list falls back to the bundled
        // shop image.
        if (data.getShopItemPictureVoList() != null && !data.getShopItemPictureVoList().isEmpty()) {
            GlideUtils.getInstance().loadWithoutOptions(activity, data.getShopItemPictureVoList().get(0).getPictureUrl(), activity.ivImg);
        } else {
            activity.ivImg.setImageResource(R.mipmap.bg_shop_img);
        }
    }
}
