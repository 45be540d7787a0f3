/*
 * Form for a credit-shop prize. initViews reads the mode and item id; in edit mode initData asks
 * for the item through ShopDetailsCallback. Pictures picked from the gallery go into pictureUrls
 * and localPictures and are shown by AddPhotoAdapter. submit runs checkForm, then uploads the
 * local pictures plus any banner through PictureUploadCallback, or calls submitDetails directly
 * when there is nothing to upload. submitDetails posts the form as JSON, with a callback class
 * that depends on the mode. The public static members let those callback classes read the dialog,
 * banner path, description and adapter, and call submitDetails.
 */
package com.project.mine.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.base.core.model.LzyResponse;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.GlideUtils;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.adapter.AddPhotoAdapter;

import app.mine.listener.IntegerSubmitCallback;
import app.mine.listener.MineBeanSubmitCallback;
import app.mine.listener.PictureUploadCallback;
import app.mine.listener.ShopDetailsCallback;
import app.project.base.ui.CustomProgressDialog;
import app.user.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 添加奖品 / 编辑奖品. Started from the credit shop; with extra "editMode" 1 and "itemId" it loads
 * one's own item and updates it. Picked pictures (and the recommend banner, sent last) are uploaded
 * first, then the details are submitted.
 */
public class PrizetoaddActivity extends BaseActivity {
    /**
     * The request codes let onActivityResult tell the photo picker's result from the banner
     * picker's.
     */
    public static final int REQUEST_PHOTOS = 188;
    public static final int REQUEST_BANNER = 189;
    /**
     * The cap is applied both when the picker opens and when its result is added; with 7 pictures
     * present, the picker allows 2 more.
     */
    public static final int MAX_PHOTOS = 9;

    @BindView(R2.id.ed_name)
    public EditText edName;
    @BindView(R2.id.ed_jifen)
    public EditText edJifen;
    @BindView(R2.id.ed_phone)
    public EditText edPhone;
    @BindView(R2.id.ed_ads)
    public EditText edAds;
    @BindView(R2.id.ed_shop_count)
    public EditText edShopCount;
    @BindView(R2.id.tv_ziti)
    public TextView tv_ziti;
    @BindView(R2.id.tv_fenlei)
    public TextView tv_fenlei;
    @BindView(R2.id.tv_time1)
    public TextView tvTime1;
    @BindView(R2.id.tv_time2)
    public TextView tvTime2;
    @BindView(R2.id.tv_introduce)
    public TextView tv_introduce;
    @BindView(R2.id.ll_address)
    public LinearLayout ll_address;
    @BindView(R2.id.ll_phone)
    public LinearLayout ll_phone;
    @BindView(R2.id.iv_add_banner)
    public ImageView iv_add_banner;
    @BindView(R2.id.iv_add_photos)
    public ImageView iv_add_photos;
    @BindView(R2.id.rv_photo)
    public RecyclerView rv_photo;
    @BindView(R2.id.rb_true)
    public RadioButton rb_true;
    @BindView(R2.id.rb_false)
    public RadioButton rb_false;

    /** 1 edits the item itemId; 0 adds a new one. */
    public int editMode;
    /** 1 puts the item in the shop's banner, which then needs a recommend image. */
    public int isRecommend;
    /**
     * Keeps the default 0 when the extra is missing, which happens in add mode.
     */
    public int itemId;
    /**
     * The banner's uploaded address. It is sent only when isRecommend is 1, and checkForm accepts
     * it in place of a newly picked bannerPath.
     */
    public String recommendImgUrl = "";
    /** Every picture shown: uploaded addresses and local paths not yet uploaded. */
    public List<String> pictureUrls = new ArrayList<>();
    /** The local paths among pictureUrls, uploaded on submit. */
    public List<String> localPictures = new ArrayList<>();
    public String bannerPath = "";
    /**
     * Filled from the introduction text in submit and read back in submitDetails through
     * getItemDesc; setItemDesc turns null into "".
     */
    public String itemDesc = "";
    public CustomProgressDialog loadingDialog;
    public AddPhotoAdapter photoAdapter;

    public static CustomProgressDialog getLoadingDialog(PrizetoaddActivity activity) {
        return activity.loadingDialog;
    }

    /** The local path of a newly picked banner image, or "" when none was picked. */
    public static String getBannerPath(PrizetoaddActivity activity) {
        return activity.bannerPath;
    }

    public static void setItemDesc(PrizetoaddActivity activity, String itemDesc) {
        activity.itemDesc = itemDesc == null ? "" : itemDesc;
    }

    public static String getItemDesc(PrizetoaddActivity activity) {
        return activity.itemDesc;
    }

    public static AddPhotoAdapter getPhotoAdapter(PrizetoaddActivity activity) {
        return activity.photoAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_prizetoadd;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        // A missing extra gives 0, which means add mode.
        editMode = getIntent().getIntExtra("editMode", 0);
        itemId = getIntent().getIntExtra("itemId", 0);
        setTitle(editMode == 1 ? "编辑奖品" : "添加奖品");
        // The banner cannot be picked until the recommend option is turned on.
        iv_add_banner.setClickable(false);

        photoAdapter = new AddPhotoAdapter();
        rv_photo.setLayoutManager(new GridLayoutManager(this, 3));
        rv_photo.setAdapter(photoAdapter);
    }

    @Override
    public void initData() {
        // Only edit mode loads the existing item; add mode starts with an empty form.
        if (editMode == 1) {
            Map<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(itemId));
            HttpManager.getInstance().getRequest(UrlPaths.getShopItemDetails, this, params, new ShopDetailsCallback(this, this));
        }
    }

    @Override
    public void initListeners() {
        photoAdapter.setOnAddClickListener(this::openPictureSelector);
        photoAdapter.setOnDeleteClickListener(position -> {
            // pictureUrls.remove(int) returns the removed path, and localPictures.remove(Object)
            // then drops it if it was a local file; for an address that was already uploaded it
            // does nothing.
            localPictures.remove(pictureUrls.remove(position));
            // When the last picture is removed, the grid is hidden and the large add button comes
            // back.
            if (pictureUrls.isEmpty()) {
                rv_photo.setVisibility(View.GONE);
                iv_add_photos.setVisibility(View.VISIBLE);
            }
            photoAdapter.setPhotos(pictureUrls);
        });
    }

    @OnClick({R2.id.tv_ziti, R2.id.tv_fenlei, R2.id.tv_time1, R2.id.tv_time2, R2.id.rb_true, R2.id.rb_false,
            R2.id.iv_add_banner, R2.id.iv_delete_banner, R2.id.iv_add_photos, R2.id.tv_cancel, R2.id.tv_submit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_ziti) {
            // Choice 0 is pickup and shows the phone and address rows; the other choice hides
            // them. checkForm and submitDetails read this label back as text, so the label strings
            // must stay the same.
            new AlertDialog.Builder(this).setTitle("领取方式").setItems(new String[]{"自提", "包邮"}, (dialog, which) -> {
                tv_ziti.setText(which == 0 ? "自提" : "包邮");
                ll_address.setVisibility(which == 0 ? View.VISIBLE : View.GONE);
                ll_phone.setVisibility(which == 0 ? View.VISIBLE : View.GONE);
            }).show();
        } else if (id == R.id.tv_fenlei) {
            // submitDetails maps the text "卡券" to activityType "1" and anything else to "2".
            new AlertDialog.Builder(this).setTitle("奖品分类").setItems(new String[]{"商品", "卡券"},
                    (dialog, which) -> tv_fenlei.setText(which == 0 ? "商品" : "卡券")).show();
        } else if (id == R.id.tv_time1 || id == R.id.tv_time2) {
            // One listener serves both date fields and writes to whichever was clicked. The
            // picker's month is 0-based, so month index 2 is written as "-03-".
            TextView target = (TextView) view;
            Calendar now = Calendar.getInstance();
            new DatePickerDialog(this, (picker, year, month, day) ->
                    target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)),
                    now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.rb_true) {
            // Only this option makes the banner clickable, and from then on checkForm requires a
            // banner image.
            isRecommend = 1;
            iv_add_banner.setClickable(true);
        } else if (id == R.id.rb_false) {
            isRecommend = 0;
            iv_add_banner.setClickable(false);
            // Turning off the recommend option also drops any banner that was picked or loaded, so
            // it is neither uploaded nor sent.
            clearBanner();
        } else if (id == R.id.iv_add_banner) {
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).compress(true).forResult(REQUEST_BANNER);
        } else if (id == R.id.iv_delete_banner) {
            // Removes the banner but leaves isRecommend unchanged, so checkForm will ask for a new
            // one.
            clearBanner();
        } else if (id == R.id.iv_add_photos) {
            openPictureSelector();
        } else if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    private void clearBanner() {
        bannerPath = "";
        recommendImgUrl = "";
        // Resets both the local path and the uploaded address, so neither the upload step nor
        // submitDetails sees the old banner.
        iv_add_banner.setImageResource(R.drawable.icon_add_photo);
    }

    private void openPictureSelector() {
        // At 9 pictures the picker does not open; below that, it allows only the remaining slots.
        if (pictureUrls.size() >= MAX_PHOTOS) {
            ToastUtils.showText("图片最多添加9张!");
            return;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_PHOTOS - pictureUrls.size())
                .compress(true)
                .previewImage(true)
                .isCamera(true)
                .forResult(REQUEST_PHOTOS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves the form unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        if (media.isEmpty()) {
            return;
        }
        if (requestCode == REQUEST_BANNER) {
            // A new banner replaces the previous pick; only the latest path is uploaded.
            bannerPath = localPath(media.get(0));
            GlideUtils.getInstance().loadWithoutOptions(this, bannerPath, iv_add_banner);
        } else if (requestCode == REQUEST_PHOTOS) {
            for (LocalMedia m : media) {
                // Checked again per item, so the total never goes past MAX_PHOTOS even if the
                // picker returned more. Each path goes into both lists, because it still has to be
                // uploaded.
                if (pictureUrls.size() < MAX_PHOTOS) {
                    pictureUrls.add(localPath(m));
                    localPictures.add(localPath(m));
                }
            }
            // After an add the grid replaces the large add button, since at least one picture now
            // exists.
            rv_photo.setVisibility(View.VISIBLE);
            iv_add_photos.setVisibility(View.GONE);
            photoAdapter.setPhotos(pictureUrls);
        }
    }

    private static String localPath(LocalMedia media) {
        // Prefers the compressed file and falls back to the original path when none was produced.
        return TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
    }

    /** The form's refusals, in screen order; null when it may be sent. */
    private String checkForm() {
        // Only the first failing check is reported. For example, a filled name with credits "0"
        // returns "所需学分必须大于0" before the stock is looked at.
        if (TextUtils.isEmpty(edName.getText().toString().trim())) return "请输入奖品名称";
        String price = edJifen.getText().toString().trim();
        if (TextUtils.isEmpty(price)) return "请输入所需学分";
        if (Integer.parseInt(price) <= 0) return "所需学分必须大于0";
        if (TextUtils.isEmpty(edShopCount.getText().toString().trim())) return "请输入库存数量";
        if (TextUtils.isEmpty(tv_ziti.getText())) return "请选择领取方式";
        // Phone and address are required only for pickup; shipping skips both.
        if ("自提".equals(tv_ziti.getText().toString())) {
            if (TextUtils.isEmpty(edPhone.getText().toString().trim())) return "请输入联系电话";
            if (TextUtils.isEmpty(edAds.getText().toString().trim())) return "请输入自提地址";
        }
        if (TextUtils.isEmpty(tv_fenlei.getText())) return "请选择奖品分类";
        if (TextUtils.isEmpty(tvTime1.getText()) || TextUtils.isEmpty(tvTime2.getText())) return "请选择活动时间";
        // yyyy-MM-dd compares in date order as text
        if (tvTime2.getText().toString().compareTo(tvTime1.getText().toString()) < 0) return "结束时间不能早于开始时间";
        if (TextUtils.isEmpty(tv_introduce.getText().toString().trim())) return "请输入奖品介绍";
        if (pictureUrls.isEmpty()) return "请添加奖品图片";
        // A recommended item passes with either a new local banner or an address it already has.
        if (isRecommend == 1 && TextUtils.isEmpty(bannerPath) && TextUtils.isEmpty(recommendImgUrl)) return "请添加推荐图片";
        return null;
    }

    private void submit() {
        String refusal = checkForm();
        if (refusal != null) {
            ToastUtils.showText(refusal);
            return;
        }
        // The description is saved now because submitDetails may run later, from the upload
        // callback, and reads it through getItemDesc.
        itemDesc = tv_introduce.getText().toString();
        // Kept in a field so the upload and submit callbacks can reach it through
        // getLoadingDialog.
        loadingDialog = CustomProgressDialog.createDialog(this);
        List<File> files = new ArrayList<>();
        // Only pictures that were not uploaded yet are sent as files; addresses already in
        // pictureUrls are posted as they are. Editing an item with 2 existing pictures and 1 new
        // pick uploads one file.
        for (String path : localPictures) {
            files.add(new File(path));
        }
        if (!TextUtils.isEmpty(bannerPath)) {
            // the banner goes last: PictureUploadCallback takes the last address as the recommend image
            files.add(new File(bannerPath));
        }
        // With nothing new to upload the form is sent straight away, to the update or the add
        // address depending on the mode.
        if (files.isEmpty()) {
            submitDetails(this, editMode == 1 ? UrlPaths.updateShopItemDetails : UrlPaths.addShopItemDetails);
        } else {
            OkGo.<LzyResponse<List<String>>>post(UrlPaths.uploadFile).tag(this)
                    .addFileParams("file", files)
                    .execute(new PictureUploadCallback(this));
        }
    }

    /** Sends the form with the uploaded picture addresses to url (add or update). */
    public static void submitDetails(PrizetoaddActivity activity, String url) {
        Map<String, String> params = new HashMap<>();
        // Edit mode identifies the item and the editor; add mode records the creator.
        if (activity.editMode == 1) {
            params.put("id", String.valueOf(activity.itemId));
            params.put("updateUser", AppPreferences.getUserId());
        } else {
            params.put("createUser", AppPreferences.getUserId());
        }
        params.put("companyId", AppPreferences.getCompanyId());
        params.put("itemName", activity.edName.getText().toString().trim());
        params.put("itemPrice", activity.edJifen.getText().toString().trim());
        params.put("itemStock", activity.edShopCount.getText().toString().trim());
        boolean pickup = "自提".equals(activity.tv_ziti.getText().toString());
        // Pickup is sent as "1" with its phone and address; shipping is sent as "2" with both of
        // them blank.
        params.put("fetchWay", pickup ? "1" : "2");
        params.put("fetchPhone", pickup ? activity.edPhone.getText().toString().trim() : "");
        params.put("fetchAddress", pickup ? activity.edAds.getText().toString().trim() : "");
        params.put("activityType", "卡券".equals(activity.tv_fenlei.getText().toString()) ? "1" : "2");
        params.put("activityStartTime", activity.tvTime1.getText().toString());
        params.put("activityEndTime", activity.tvTime2.getText().toString());
        params.put("itemDesc", getItemDesc(activity));
        params.put("isrecommend", String.valueOf(activity.isRecommend));
        // The recommend image is sent only for a recommended item; otherwise it is "".
        params.put("itemRecommendImg", activity.isRecommend == 1 ? activity.recommendImgUrl : "");
        // The picture addresses are joined with commas, e.g. two addresses become "a,b".
        params.put("pictures", TextUtils.join(",", activity.pictureUrls));
        // the pictures are now uploaded addresses
        activity.localPictures.clear();
        activity.bannerPath = "";

        // Every value in the map is a String, so the JSON object carries only string fields.
        String json = new JSONObject(params).toString();
        // Updates and additions use different callback classes for the reply.
        if (activity.editMode == 1) {
            HttpManager.getInstance().postRequestUpJson(url, activity, json, new MineBeanSubmitCallback(activity, activity));
        } else {
            HttpManager.getInstance().postRequestUpJson(url, activity, json, new IntegerSubmitCallback(activity, activity));
        }
    }
}
