/*
 * Builds a post from typed text, photos chosen with PictureSelector and an anonymous flag, then
 * publishes it. Picked photos are kept as two parallel lists: LocalMedia entries and their path
 * strings. The adapter shows the paths, and removing one updates both lists. Tapping the title-bar
 * button runs submit. With no photos it publishes at once. With photos it first uploads them as
 * one multipart request whose callback receives the activity. releaseDynamic, setUploadedImages
 * and getLoadingDialog are public statics taking the activity, so the rest of the flow can run
 * from outside the class.
 */
package com.project.circles.dynamic.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.adapter.CircleAddPhotoAdapter;

import app.circles.dynamic.callback.DynamicReleaseCallback;
import app.circles.dynamic.callback.DynamicReleaseUploadCallback;
import app.project.base.ui.CustomProgressDialog;
import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发布动态：文字和最多9张图片，可匿名；没有文字也没有图片时不发布
 */
public class DynamicReleaseActivity extends BaseActivity {

    @BindView(R2.id.edittext_content)
    public EditText edittext_content;
    @BindView(R2.id.rv_recycler)
    public RecyclerView rvRecycler;
    @BindView(R2.id.iv_add_banner)
    public ImageView ivAddBanner;
    @BindView(R2.id.ll_niming)
    public LinearLayout llNiming;
    @BindView(R2.id.icon_niming)
    public ImageView icon_niming;

    //已选的图片路径
    public List<String> selectedImages = new ArrayList<>();
    /**
     * Replaced as a whole when the picker returns. It is shortened by index only in the remove
     * listener.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    //上传后的图片地址
    private List<String> uploadedImages = new ArrayList<>();
    private CircleAddPhotoAdapter imageAdapter;
    /**
     * Created in submit before either request starts. This class never dismisses it;
     * getLoadingDialog hands it out.
     */
    private CustomProgressDialog loadingDialog;
    //1匿名
    private int cryptonym;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_dynamic_release;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        setTitle("发布动态");
        // The title-bar action is the only path to submit in this class.
        setOperationColor("发布", R.color.ThemeColor, v -> submit());
    }

    @Override
    public void initData() {
        // Three photos per row.
        imageAdapter = new CircleAddPhotoAdapter();
        rvRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        rvRecycler.setAdapter(imageAdapter);
        // The add cell inside the grid opens the same picker as the banner image.
        imageAdapter.setOnAddPhotoListener(this::openPictureSelector);
        // The media list is checked first so a shorter list cannot throw, but selectedImages is
        // indexed directly, so position must be valid for it. For example, with three paths,
        // removing position 1 leaves two. When the last one goes, the grid hides and the banner
        // comes back.
        imageAdapter.setOnRemovePhotoListener(position -> {
            if (selectedMedia.size() > position) {
                selectedMedia.remove(position);
            }
            selectedImages.remove(position);
            imageAdapter.notifyDataSetChanged();
            rvRecycler.setVisibility(selectedImages.isEmpty() ? View.GONE : View.VISIBLE);
            ivAddBanner.setVisibility(selectedImages.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void initListeners() {
    }

    @OnClick({R2.id.iv_add_banner, R2.id.ll_niming})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_add_banner) {//添加图片
            openPictureSelector();
        } else if (id == R.id.ll_niming) {//匿名
            // Flips between 0 and 1, for example 0 to 1 on the first tap, and the icon's activated
            // state mirrors the value sent as cryptonym.
            cryptonym = cryptonym == 1 ? 0 : 1;
            icon_niming.setActivated(cryptonym == 1);
        }
    }

    private void openPictureSelector() {
        // Both current selections are passed along with the activity, which receives the picker
        // result in onActivityResult.
        CircleAddPhotoAdapter.pickPhotos(this, selectedImages, selectedMedia);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 and non-null data is handled; any other
        // result leaves the current selection as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 188 && data != null) {
            // The new pick replaces the previous one instead of adding to it. The paths are
            // rebuilt from an empty list so they line up with the new media.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            selectedImages = CircleAddPhotoAdapter.mergePicked(new ArrayList<>(), selectedMedia);
            imageAdapter.setPhotoList(selectedImages);
            rvRecycler.setVisibility(View.VISIBLE);
            ivAddBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 有图片先上传，再发布
     */
    private void submit() {
        // Returns early when AppUtil.isFastClick reports true, so a quick second tap does not
        // start a second upload or publish.
        if (AppUtil.isFastClick()) {
            return;
        }
        // The trim is used only for this check. Whitespace-only text with no photos is refused,
        // but any text that passes is sent untrimmed by releaseDynamic.
        if (TextUtils.isEmpty(edittext_content.getText().toString().trim()) && selectedImages.isEmpty()) {
            ToastUtils.showText("请输入内容");
            return;
        }
        loadingDialog = CustomProgressDialog.createDialog(this);
        // Without photos the post is published directly, and dtHtPic comes from whatever
        // uploadedImages holds at that moment.
        if (selectedImages.isEmpty()) {
            releaseDynamic(this);
        } else {
            // All local files go in one post under the part name "file", tagged with this activity
            // so OkGo can cancel the request by tag.
            OkGo.<String>post(UrlPaths.uploadFile).tag(this)
                    .addFileParams("file", CircleAddPhotoAdapter.localFiles(selectedImages))
                    .execute(new DynamicReleaseUploadCallback(this));
        }
    }

    public static CustomProgressDialog getLoadingDialog(DynamicReleaseActivity activity) {
        return activity.loadingDialog;
    }

    /**
     * Replaces the list reference rather than copying items. releaseDynamic reads it when building
     * dtHtPic.
     */
    public static void setUploadedImages(DynamicReleaseActivity activity, List<String> images) {
        activity.uploadedImages = images;
    }

    /**
     * 发布动态（图片已在服务器上）
     */
    public static void releaseDynamic(DynamicReleaseActivity activity) {
        // The body is a flat JSON object of strings. For example, uploaded images ["a","b"] become
        // dtHtPic "a,b", and cryptonym becomes "0" or "1".
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppPreferences.getUserId());
        map.put("rootcompanyid", AppPreferences.getRootCompanyId());
        map.put("dtHtDesc", activity.edittext_content.getText().toString());
        map.put("dtHtPic", TextUtils.join(",", activity.uploadedImages));
        map.put("cryptonym", String.valueOf(activity.cryptonym));
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addQzDt, activity,
                new JSONObject(map).toString(), new DynamicReleaseCallback(activity));
    }
}
