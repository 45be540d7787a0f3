/*
 * Shows a credit-based prize store with the user's credit balance, a banner of recommended items
 * and a two-column grid of shop items loaded page by page. Each network request is posted as JSON
 * through HttpManager, and its answer is handled by a separate callback class. Those callbacks
 * reach back into the activity through the static accessors below to read or change the page
 * number, item list, adapter and selected position. Tapping an item or a banner page opens the
 * detail screen. Long-pressing an item the signed-in user created offers edit or delete, and a
 * confirmed delete runs reloadClickListener, which calls deleteShopItem for selectedPosition.
 */
package com.project.mine.activity.shop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.base.BaseActivity;
import com.project.base.bean.NameIdBean;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.GlideUtils;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.activity.PrizetoaddActivity;
import com.project.mine.adapter.CreditShopAdapter;
import com.project.mine.bean.MineBean;
import com.zhouwei.mzbanner.MZBannerView;

import app.user.AppPreferences;
import app.ui.popup.ActionPopupWindow;
import app.mine.shop.listener.CreditShopBannerCallback;
import app.mine.shop.listener.CreditShopDeleteCallback;
import app.mine.shop.listener.CreditShopListCallback;
import app.mine.shop.listener.CreditShopMoreCallback;
import app.mine.shop.listener.CreditShopRefreshListener;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 学分商城
 */
@Route(path = "/shop/CreditShopActivity")
public class CreditShopActivity extends BaseActivity {
    @BindView(R2.id.tv_1)
    public TextView tv_1;
    @BindView(R2.id.ll_credit)
    public LinearLayout llCredit;
    @BindView(R2.id.ll_record)
    public LinearLayout llRecord;
    @BindView(R2.id.rv_cycler)
    public RecyclerView rvCycler;
    @BindView(R2.id.iv_1)
    public ImageView iv_1;
    @BindView(R2.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    @BindView(R2.id.tv_tuihuan)
    public TextView tv_tuihuan;
    @BindView(R2.id.constraint_layout)
    public ConstraintLayout constraint_layout;
    @BindView(R2.id.banner)
    public MZBannerView mMZBanner;
    @BindView(R2.id.iv_mage)
    public ImageView iv_mage;
    public CreditShopAdapter adapter;
    /**
     * Read from the "myXueFen" intent extra in initViews, defaulting to 0 when the extra is
     * absent.
     */
    public int myCredit;//我的学分
    /**
     * Backing list handed straight to the adapter in initData, so code that changes it through
     * getShopItems changes what the grid shows once the adapter is notified.
     */
    public List<MineBean> shopItems = new ArrayList<>();
    /**
     * Current list page, starting at 1; nextPage and setPage change it, and onResume resets it to
     * 1.
     */
    public int page = 1;
    /**
     * Assigned in initListeners and run by the delete confirmation popup, so it must be set before
     * any deletion is confirmed.
     */
    public View.OnClickListener reloadClickListener;
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Banner page i maps to recommendItems.get(i) when a banner page is clicked.
     */
    public List<NameIdBean> recommendItems = new ArrayList<>();
    /**
     * Written on long press and read later by deleteShopItem, which has no position parameter of
     * its own.
     */
    public int selectedPosition;
    /**
     * Kept in a field so the popup's own confirm handler can dismiss it.
     */
    public ActionPopupWindow presenter;

    // Accessors used by the request and refresh callbacks
    public static List<String> getImageUrls(CreditShopActivity activity) {
        return activity.imageUrls;
    }

    public static int getPage(CreditShopActivity activity) {
        return activity.page;
    }

    /**
     * Pre-increments, so it returns the new value: with page 1 it stores and returns 2.
     */
    public static int nextPage(CreditShopActivity activity) {
        return ++activity.page;
    }

    public static List<MineBean> getShopItems(CreditShopActivity activity) {
        return activity.shopItems;
    }

    public static CreditShopAdapter getShopAdapter(CreditShopActivity activity) {
        return activity.adapter;
    }

    public static int getSelectedPosition(CreditShopActivity activity) {
        return activity.selectedPosition;
    }

    /**
     * Stores the given page and returns that same value.
     */
    public static int setPage(CreditShopActivity activity, int page) {
        activity.page = page;
        return page;
    }

    /**
     * Same request as loadShopMoreItems, but the answer goes to CreditShopListCallback, which is
     * given the requested page number.
     */
    public static void refreshShopPage(CreditShopActivity activity, int page) {
        activity.loadShopPage(page);
    }

    /**
     * Same request body as refreshShopPage; only the callback differs, CreditShopMoreCallback.
     */
    public static void loadMoreShopItems(CreditShopActivity activity, int page) {
        activity.loadShopList(page);
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_credit_shop;
    }

    @Override
    public void initViews() {
        refreshLayout.setHeaderView(new SinaRefreshHeader(this));
        myCredit = getIntent().getIntExtra("myXueFen", 0);
        setTitle("学分商城");
        iv_1.setImageResource(R.mipmap.icon_credit_fenshu);
        // Concatenated to a String because TextView.setText(int) would treat the number as a
        // string resource id.
        tv_1.setText(myCredit + "");
        tv_tuihuan.setText("兑换记录");
        // Opens the prize form with no extras, unlike the long-press edit path, which passes
        // editMode 1 and the item id.
        setOperation("添加奖品", v -> startActivity(new Intent(this, PrizetoaddActivity.class)));

    }

    @Override
    public void initData() {

        loadRecommendImages();


        // The adapter shares shopItems rather than copying it, and click handlers index shopItems
        // by the adapter position.
        adapter = new CreditShopAdapter(R.layout.mine_item_credit_shop, shopItems);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvCycler.setLayoutManager(manager);
        rvCycler.setAdapter(adapter);
        // Disabling nested scrolling lets an enclosing scrolling parent drive the scroll, and
        // clearing focusability keeps the grid from taking focus.
        rvCycler.setNestedScrollingEnabled(false);
        rvCycler.setFocusableInTouchMode(false);
        rvCycler.setFocusable(false);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            startActivity(new Intent(this, CreditDetailsActivity.class).putExtra("shopId", shopItems.get(position).getId()));
        });
        // One's own item (put up by the signed-in user) can be edited or deleted from a long press.
        adapter.setOnItemLongClickListener((baseAdapter, view, position) -> {
            // createUser is compared as a String with the stored user id. Returning false leaves
            // the long press unconsumed for items created by anyone else.
            if (!String.valueOf(shopItems.get(position).getCreateUser()).equals(AppPreferences.getUserId())) {
                return false;
            }
            selectedPosition = position;
            // Dialog index 0 is edit and index 1 is delete.
            new AlertDialog.Builder(this).setItems(new String[]{"编辑", "删除"}, (dialog, which) -> {
                if (which == 0) {
                    startActivity(new Intent(this, PrizetoaddActivity.class).putExtra("editMode", 1).putExtra("itemId", shopItems.get(position).getId()));
                } else {
                    // The popup is anchored on the pressed item view, and confirming dismisses it
                    // before the delete request is sent.
                    presenter = new ActionPopupWindow(this, view, "确定删除该奖品吗？", v -> {
                        presenter.dismiss();
                        reloadClickListener.onClick(v);
                    });
                }
            }).show();
            return true;
        });

        loadShopPage(page);
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new CreditShopRefreshListener(this));

        reloadClickListener = view -> deleteShopItem();

        // The loop opens recommendItems.get(position) only when position is within the list: with
        // 3 items, position 2 opens the third item's id, and a position of 3 or more does nothing.
        mMZBanner.setBannerPageClickListener((view, position) -> {
            //点击事件
            for (int i = 0; i < recommendItems.size(); i++) {
                if (position == i) {
                    startActivity(new Intent(this, CreditDetailsActivity.class).putExtra("shopId", recommendItems.get(i).getId()));
                }
            }

        });
    }

    @OnClick({R2.id.ll_record})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_record) {
            startActivity(new Intent(this, CreditRecordActivity.class));

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner is paused while the screen is not shown; onResume starts it again.
        mMZBanner.pause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 reloads the list from the start each time the screen returns, for
        // example after adding or editing a prize.
        page = 1;
        loadShopPage(page);
        mMZBanner.start();

    }

    /**
     * 初始化轮播图片
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        public ImageView bannerImage;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_shop, null);
            bannerImage = (ImageView) view.findViewById(R.id.iv_mage);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            if (!TextUtils.isEmpty(data)) {
                GlideUtils.getInstance()
                        .loadWithoutOptions(context, data
                                , bannerImage);

            } else {
                GlideUtils.getInstance().loadResource(context, R.mipmap.bg_shop_img, bannerImage);
            }

        }
    }

    //删除
    private void deleteShopItem() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(shopItems.get(selectedPosition).getId()));
        params.put("updateUser", AppPreferences.getUserId());
        params.put("state", String.valueOf(0));

        JSONObject paramsJson = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.deleteShopItemDetails, this, paramsJson.toString(), new CreditShopDeleteCallback(this, this));


    }

    //轮播图
    private void loadRecommendImages() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppPreferences.getUserId());
        JSONObject paramsJson = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.shopItemRecommendImgList, this, paramsJson.toString(), new CreditShopBannerCallback(this, this));


    }

    //加载商品列表分页
    private void loadShopPage(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppPreferences.getUserId());
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(Constant.PageSize));

        JSONObject paramsJson = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.shopItemList, this, paramsJson.toString(), new CreditShopListCallback(this, page));
    }


    //加载商品列表
    private void loadShopList(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppPreferences.getUserId());
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(Constant.PageSize));

        JSONObject paramsJson = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.shopItemList, this, paramsJson.toString(), new CreditShopMoreCallback(this, this));
    }
}
