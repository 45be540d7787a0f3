/*
 * Shows one shop item. initViews sets the title and finds the name, price, stock, description and
 * image views. initData then asks the server for the item whose id came in the "shopId" extra and
 * hands the response to CreditDetailsCallback together with this activity.
 */
package com.project.mine.activity.shop;

import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.mine.R;

import app.mine.shop.listener.CreditDetailsCallback;

/**
 * 商品详情: the shop item given by the "shopId" extra.
 */
public class CreditDetailsActivity extends BaseActivity {
    public TextView tvName;
    public TextView tvPrice;
    public TextView tvStock;
    public TextView tvDesc;
    public ImageView ivImg;

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_credit_details;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        setTitle("商品详情");
        tvName = findViewById(R.id.tv_name);
        tvPrice = findViewById(R.id.tv_price);
        tvStock = findViewById(R.id.tv_stock);
        tvDesc = findViewById(R.id.tv_desc);
        ivImg = findViewById(R.id.iv_img);
    }

    /**
     * With no "shopId" extra the id is 0, which is sent as the string "0". The request is tagged
     * with this activity, so OkGo can cancel it by that tag.
     */
    @Override
    public void initData() {
        ((GetRequest) OkGo.get(UrlPaths.getShopItemDetails).tag(this))
                .params("id", String.valueOf(getIntent().getIntExtra("shopId", 0)))
                .execute(new CreditDetailsCallback(this, this));
    }

    @Override
    public void initListeners() {
    }
}
