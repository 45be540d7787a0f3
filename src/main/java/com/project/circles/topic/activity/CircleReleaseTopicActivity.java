/*
 * Collects a topic's title, text, category, pictures and anonymous flag and submits them. It
 * creates a new topic, or edits the topic whose id came in the "id" extra. initData requests the
 * category list and, when editing, the existing topic; both replies go to callback objects that
 * are given this activity. The public static getters and setters expose the form state to such
 * outside code. Submitting first uploads any local pictures, then joins the picture paths into
 * picPaths and posts the form; with no local files the form is sent at once.
 */
package com.project.circles.topic.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseViewModel;
import com.project.base.bean.NameIdBean;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AppUtil;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.adapter.CircleAddPhotoAdapter;

import app.circles.topic.ReleaseEditCallback;
import app.circles.topic.ReleaseImageCallback;
import app.circles.topic.ReleaseReviewCallback;
import app.circles.topic.ReleaseTopicListCallback;
import app.circles.topic.ReleaseTopicLoadCallback;
import app.project.base.ui.CustomProgressDialog;
import app.user.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发布或编辑话题：标题、内容、分类、图片、匿名，提交后等待审核
 */
public class CircleReleaseTopicActivity extends BaseActivity<BaseViewModel> {

    @BindView(R2.id.edittext_title)
    public EditText edittext_title;
    @BindView(R2.id.edittext_content)
    public EditText edittext_content;
    @BindView(R2.id.tv_classify)
    public TextView tv_classify;
    @BindView(R2.id.icon_niming)
    public ImageView icon_niming;
    @BindView(R2.id.rv_recycler)
    public RecyclerView rvRecycler;
    @BindView(R2.id.iv_add_banner)
    public ImageView ivAddBanner;

    //上传后要提交的图片（编辑时先放原有的网络图片）
    public List<String> imageList = new ArrayList<>();
    //已选的图片路径
    private List<String> selectedImages = new ArrayList<>();
    /**
     * The picker's last result. onActivityResult replaces it wholesale, and a removal trims it in
     * step with selectedImages when it is long enough.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private CircleAddPhotoAdapter imageAdapter;
    private CustomProgressDialog loadingDialog;
    //0发布，否则为编辑的话题id
    private int editType;
    //话题分类
    private List<NameIdBean> topicList = new ArrayList<>();
    private List<String> topicNames = new ArrayList<>();
    /**
     * topicId is the chosen category, sent as dtHtType. topicType holds the category of the loaded
     * topic until initTypeViews copies it into topicId.
     */
    private int topicId;
    private String topicName;
    private int topicType;
    //1匿名
    private int cryptonym;
    //逗号分隔的图片地址
    private String picPaths = "";

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_release_topic;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        editType = getIntent().getIntExtra("id", 0);
        setTitle(editType == 0 ? "发布话题" : "编辑话题");
        // The toolbar action runs submit.
        setOperationColor("发布", R.color.ThemeColor, v -> submit());
    }

    @Override
    public void initData() {
        imageAdapter = new CircleAddPhotoAdapter();
        rvRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        rvRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnAddPhotoListener(this::openPictureSelector);
        imageAdapter.setOnRemovePhotoListener(position -> {
            // A removal position can lie beyond selectedMedia, because selectedImages may also
            // hold pictures kept from the edited topic. For that reason only the media list is
            // bounds-checked.
            if (selectedMedia.size() > position) {
                selectedMedia.remove(position);
            }
            selectedImages.remove(position);
            imageAdapter.notifyDataSetChanged();
            // When the last picture is removed, the grid hides and the large add button shows
            // again.
            rvRecycler.setVisibility(selectedImages.isEmpty() ? View.GONE : View.VISIBLE);
            ivAddBanner.setVisibility(selectedImages.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // Only in edit mode is the existing topic fetched by its id.
        if (editType != 0) {
            Map<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(editType));
            HttpManager.getInstance().postRequestUpJson(UrlPaths.selectDtHt, this,
                    new JSONObject(map).toString(), new ReleaseTopicLoadCallback(this));
        }
        // The category list is always requested, keyed by the stored root company id.
        Map<String, String> map = new HashMap<>();
        map.put("rootcompanyid", AppPreferences.getRootCompanyId());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.labelList, this,
                new JSONObject(map).toString(), new ReleaseTopicListCallback(this));
    }

    @Override
    public void initListeners() {
    }

    @OnClick({R2.id.ll_classify, R2.id.ll_niming, R2.id.iv_add_banner})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_classify) {//选择分类
            // Until categories have loaded, the tap is ignored rather than showing an empty
            // dialog.
            if (topicNames.isEmpty()) {
                return;
            }
            new AlertDialog.Builder(this).setItems(topicNames.toArray(new String[0]), (dialog, which) -> {
                // which indexes topicNames, so topicNames and topicList must be filled in the same
                // order.
                topicId = topicList.get(which).getId();
                topicName = topicList.get(which).getName();
                tv_classify.setText(topicName);
            }).show();
        } else if (id == R.id.ll_niming) {//匿名
            // Each tap toggles between 0 and 1, and the icon's activated state mirrors the value.
            cryptonym = cryptonym == 1 ? 0 : 1;
            icon_niming.setActivated(cryptonym == 1);
        } else if (id == R.id.iv_add_banner) {//添加图片
            openPictureSelector();
        }
    }

    private void openPictureSelector() {
        CircleAddPhotoAdapter.pickPhotos(this, selectedImages, selectedMedia);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 188 and data is handled. Anything else leaves the
        // selection untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 188 && data != null) {
            // selectedMedia is replaced outright, and the path list is rebuilt from it by
            // mergePicked.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            //保留原有的网络图片
            selectedImages = CircleAddPhotoAdapter.mergePicked(selectedImages, selectedMedia);
            imageAdapter.setPhotoList(selectedImages);
            rvRecycler.setVisibility(View.VISIBLE);
            ivAddBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 有本地图片先上传，再发布或保存
     */
    private void submit() {
        // When AppUtil.isFastClick reports a rapid repeat tap, nothing is sent.
        if (AppUtil.isFastClick()) {
            return;
        }
        // A progress dialog is created for each submission and kept in loadingDialog, which
        // getLoadingDialog exposes.
        loadingDialog = CustomProgressDialog.createDialog(this);
        List<File> files = CircleAddPhotoAdapter.localFiles(selectedImages);
        // With no local files, the form goes straight to update or release according to editType,
        // using a copy of the current paths as selectedImages.
        if (files.isEmpty()) {
            setImageList(this, new ArrayList<>(selectedImages));
            if (editType != 0) {
                refreshEditImages(this);
            } else {
                refreshNewImages(this);
            }
        } else {
            // Otherwise all local files go in one multipart request under the "file" field, tagged
            // with this activity. ReleaseImageCallback receives the reply.
            OkGo.<String>post(UrlPaths.uploadFile).tag(this)
                    .addFileParams("file", files)
                    .execute(new ReleaseImageCallback(this));
        }
    }

    /**
     * Holds the fields shared by release and update. picPaths is read here, not rebuilt, so it
     * must already be set. topicId is sent as 0 if no category was chosen.
     */
    private Map<String, String> formParams() {
        Map<String, String> map = new HashMap<>();
        map.put("title", edittext_title.getText().toString());
        map.put("dtHtDesc", edittext_content.getText().toString());
        map.put("dtHtPic", picPaths);
        map.put("dtHtType", String.valueOf(topicId));
        map.put("cryptonym", String.valueOf(cryptonym));
        return map;
    }

    /**
     * 发布新话题，进入审核
     */
    private void releaseTopic() {
        // A new topic also carries the user id and root company id. An edit carries only the topic
        // id on top of the shared fields.
        Map<String, String> map = formParams();
        map.put("userId", AppPreferences.getUserId());
        map.put("rootcompanyid", AppPreferences.getRootCompanyId());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addQzDtHt, this,
                new JSONObject(map).toString(), new ReleaseReviewCallback(this));
    }

    /**
     * 保存编辑
     */
    private void updateTopic() {
        Map<String, String> map = formParams();
        map.put("id", String.valueOf(editType));
        HttpManager.getInstance().postRequestUpJson(UrlPaths.updateDtHt, this,
                new JSONObject(map).toString(), new ReleaseEditCallback(this));
    }

    /**
     * Example: the paths a\b.jpg and c.jpg become "a/b.jpg,c.jpg", and an empty list gives an
     * empty string.
     */
    private static String join(List<String> list) {
        return TextUtils.join(",", list).replace("\\", "/");
    }

    public static CustomProgressDialog getLoadingDialog(CircleReleaseTopicActivity a) {
        return a.loadingDialog;
    }

    public static int getEditType(CircleReleaseTopicActivity a) {
        return a.editType;
    }

    /**
     * Returns selectedImages, the list the grid and submit work from.
     */
    public static List<String> getImageList(CircleReleaseTopicActivity a) {
        return a.selectedImages;
    }

    public static void setImageList(CircleReleaseTopicActivity a, List<String> list) {
        a.selectedImages = list;
    }

    /**
     * 图片已在服务器上：保存编辑
     */
    public static void refreshEditImages(CircleReleaseTopicActivity a) {
        // Must run only after selectedImages holds uploaded paths; otherwise local paths would be
        // joined into picPaths.
        a.picPaths = join(a.selectedImages);
        a.updateTopic();
    }

    /**
     * 图片已在服务器上：发布
     */
    public static void refreshNewImages(CircleReleaseTopicActivity a) {
        a.picPaths = join(a.selectedImages);
        a.releaseTopic();
    }

    public static List<NameIdBean> getTopicList(CircleReleaseTopicActivity a) {
        return a.topicList;
    }

    public static List<String> getTopicNames(CircleReleaseTopicActivity a) {
        return a.topicNames;
    }

    public static int getTopicId(CircleReleaseTopicActivity a) {
        return a.topicId;
    }

    public static String getTopicName(CircleReleaseTopicActivity a) {
        return a.topicName;
    }

    public static void setTopicName(CircleReleaseTopicActivity a, String name) {
        a.topicName = name;
    }

    public static void setTopicType(CircleReleaseTopicActivity a, int type) {
        a.topicType = type;
    }

    /**
     * 编辑时按话题原有的分类选中
     */
    public static void initTypeViews(CircleReleaseTopicActivity a) {
        // Needs topicType to be set and topicList to be filled. If no category has a matching id,
        // topicId still becomes the type but the label stays blank. The loop does not stop at a
        // match, so with duplicate ids the last one wins.
        a.topicId = a.topicType;
        for (NameIdBean bean : a.topicList) {
            if (bean.getId() == a.topicId) {
                a.topicName = bean.getName();
                a.tv_classify.setText(a.topicName);
            }
        }
    }

    public static void setCryptonym(CircleReleaseTopicActivity a, int cryptonym) {
        a.cryptonym = cryptonym;
    }

    public static int getCryptonymType(CircleReleaseTopicActivity a) {
        return a.cryptonym;
    }

    public static String getPicPaths(CircleReleaseTopicActivity a) {
        return a.picPaths;
    }

    public static void setPicPaths(CircleReleaseTopicActivity a, String paths) {
        a.picPaths = paths;
    }

    public static CircleAddPhotoAdapter getImageAdapter(CircleReleaseTopicActivity a) {
        return a.imageAdapter;
    }
}
