/*
 * Fills the prize-item editor with an existing item's details. On success it refreshes the screen
 * and copies name, price, fetch way, contact, stock, category, dates and description into the
 * form. It also sets the recommend radio and banner image, and appends the item's picture URLs to
 * the shared pictureUrls list that the photo adapter shows.
 */
package app.mine.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.GlideUtils;
import com.project.mine.activity.PrizetoaddActivity;
import com.project.mine.bean.ShopDetailsBean;

public class ShopDetailsCallback extends JsonCallback<LzyResponse<ShopDetailsBean>> {
    public final PrizetoaddActivity activity;

    public ShopDetailsCallback(PrizetoaddActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(Response<LzyResponse<ShopDetailsBean>> response) {
        activity.refreshUI(true);

        ShopDetailsBean shopdetailsBean = response.body().data;
        activity.edName.setText(shopdetailsBean.getItemName());
        // Concatenating with an empty string turns the numeric price into text; phone, address and
        // stock are converted the same way below.
        activity.edJifen.setText("" + shopdetailsBean.getItemPrice());


        // Fetch way 1 means pickup (自提) and shows the address and phone rows; any other value
        // shows 包邮 and hides them.
        if (shopdetailsBean.getFetchWay() == 1) {
            activity.tv_ziti.setText("自提");
            activity.ll_address.setVisibility(View.VISIBLE);
            activity.ll_phone.setVisibility(View.VISIBLE);
        } else {
            activity.tv_ziti.setText("包邮");
            activity.ll_address.setVisibility(View.GONE);
            activity.ll_phone.setVisibility(View.GONE);
        }

        activity.edPhone.setText("" + shopdetailsBean.getFetchPhone());
        activity.edAds.setText("" + shopdetailsBean.getFetchAddress());
        activity.edShopCount.setText("" + shopdetailsBean.getItemStock());

        // Activity type 1 is labelled as a voucher (卡券), and every other value as a goods item
        // (商品).
        if (shopdetailsBean.getActivityType() == 1) {
            activity.tv_fenlei.setText("卡券");
        } else {
            activity.tv_fenlei.setText("商品");
        }


        activity.tvTime1.setText(shopdetailsBean.getActivityStartTime());
        activity.tvTime2.setText(shopdetailsBean.getActivityEndTime());
        // The description is stored on the activity first and then rendered as HTML from that
        // stored copy.
        PrizetoaddActivity.setItemDesc(activity, shopdetailsBean.getItemDesc());
        activity.tv_introduce.setText(Html.fromHtml(PrizetoaddActivity.getItemDesc(activity)));

        activity.isRecommend = shopdetailsBean.getIsrecommend();
        // An isRecommend of 0 disables the banner picker and checks the no button; any other value
        // enables the picker and checks yes.
        if (activity.isRecommend == 0) {
            activity.iv_add_banner.setClickable(false);
            activity.rb_false.setChecked(true);

        } else {
            activity.iv_add_banner.setClickable(true);
            activity.rb_true.setChecked(true);

            // The banner image loads, and recommendImgUrl is set, only for a non-null, non-empty
            // URL, so an empty URL keeps the previous value.
            if (shopdetailsBean.getItemRecommendImg() != null && !shopdetailsBean.getItemRecommendImg().equals("")) {
                GlideUtils.getInstance().loadBitmap(activity, shopdetailsBean.getItemRecommendImg(), activity.iv_add_banner);
                activity.recommendImgUrl = shopdetailsBean.getItemRecommendImg();
            }
        }

        // URLs are appended rather than replaced, so pictureUrls must be empty beforehand or
        // entries repeat.
        for (int i = 0; i < shopdetailsBean.getShopItemPictureVoList().size(); i++) {
            activity.pictureUrls.add(shopdetailsBean.getShopItemPictureVoList().get(i).getPictureUrl());
        }
        // With no pictures, the add-photo button is left as it is and the adapter is not given the
        // list.
        if (shopdetailsBean.getShopItemPictureVoList().size() != 0) {
            activity.rv_photo.setVisibility(View.VISIBLE);
            activity.iv_add_photos.setVisibility(View.GONE);
            PrizetoaddActivity.getPhotoAdapter(activity).setPhotos(activity.pictureUrls);

        }

    }
}
