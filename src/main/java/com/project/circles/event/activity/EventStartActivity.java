/*
 * Shows a form that creates a new event when the intent id is 0, or edits that event otherwise. In
 * edit mode, initData first requests the event's details. Pictures gather in imageList through the
 * photo adapter and the picture selector, and each selection is merged into imageList in
 * onActivityResult. submit checks the required fields and then takes one of two paths. With no
 * local pictures it posts straight away through updateEvent or submitEvent; otherwise it uploads
 * the files and hands the response to EventStartUploadCallback. The static accessors give code
 * outside the class the live field objects, not copies.
 */
package com.project.circles.event.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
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
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.adapter.CircleAddPhotoAdapter;

import app.circles.event.EventStartDetailsCallback;
import app.circles.event.EventStartUploadCallback;
import app.circles.event.EventSubmitSuccessCallback;
import app.circles.event.EventUpdateSuccessCallback;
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
 * 发起或编辑活动：标题、内容、图片、时间、地点，提交后等待审核
 */
public class EventStartActivity extends BaseActivity {

    @BindView(R2.id.ed_title)
    public EditText edTitle;
    @BindView(R2.id.ed_content)
    public EditText edContent;
    @BindView(R2.id.rv_recycler)
    public RecyclerView rvRecycler;
    @BindView(R2.id.iv_add)
    public ImageView ivAdd;
    @BindView(R2.id.tv_time_start)
    public TextView tvTimeStart;
    @BindView(R2.id.tv_time_end)
    public TextView tvTimeEnd;
    @BindView(R2.id.ed_address)
    public EditText edAddress;

    //0发起，否则为编辑的活动id
    private int eventId;
    //已选的图片（编辑时先放原有的网络图片）
    private List<String> imageList = new ArrayList<>();
    /**
     * Latest result from the picture selector; it is replaced wholesale on each successful pick
     * and passed back to the selector so earlier choices can be reflected.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    //编辑时：保留的网络图片加上新上传的
    private List<String> mergedImages = new ArrayList<>();
    //要提交的图片地址
    private List<String> uploadedImages = new ArrayList<>();
    //编辑时原有的图片，逗号分隔
    private String descPic = "";
    private CircleAddPhotoAdapter imageAdapter;
    private CustomProgressDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_event_start;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        // A missing extra gives 0, so the screen opens in create mode unless a non-zero id is
        // passed.
        eventId = getIntent().getIntExtra("id", 0);
        setTitle(eventId == 0 ? "发起活动" : "编辑活动");
        setOperationColor("提交", R.color.ThemeColor, v -> submit());
    }

    @Override
    public void initData() {
        imageAdapter = new CircleAddPhotoAdapter();
        // The picture grid shows three columns.
        rvRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        rvRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnAddPhotoListener(this::openPictureSelector);
        // Removing the last picture hides the grid and shows the standalone add button again.
        // While any picture remains, the grid is shown and the button is hidden.
        imageAdapter.setOnRemovePhotoListener(position -> {
            imageList.remove(position);
            imageAdapter.notifyDataSetChanged();
            rvRecycler.setVisibility(imageList.isEmpty() ? View.GONE : View.VISIBLE);
            ivAdd.setVisibility(imageList.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // Only edit mode loads existing data; the id is sent as a string inside a JSON object, for
        // example {"id":"12"}.
        if (eventId != 0) {
            Map<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(eventId));
            HttpManager.getInstance().postRequestUpJson(UrlPaths.selectQzHd, this,
                    new JSONObject(map).toString(), new EventStartDetailsCallback(this));
        }
    }

    @Override
    public void initListeners() {
    }

    @OnClick({R2.id.iv_add, R2.id.tv_time_start, R2.id.tv_time_end})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_add) {//添加图片
            openPictureSelector();
        } else if (id == R.id.tv_time_start || id == R.id.tv_time_end) {//选择时间
            pickTime((TextView) view);
        }
    }

    /**
     * 先选日期再选时间，写成 yyyy-MM-dd HH:mm
     */
    private void pickTime(TextView target) {
        // The date picker opens on today; the time picker opens on the current hour and minute in
        // 24-hour mode, and only after a date is chosen.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) ->
                new TimePickerDialog(this, (timePicker, hour, minute) ->
                        target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute)),
                        now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show(),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void openPictureSelector() {
        CircleAddPhotoAdapter.pickPhotos(this, imageList, selectedMedia);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 188 that carries data is handled; any other
        // result leaves the pictures unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 188 && data != null) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            //保留原有的网络图片
            imageList = CircleAddPhotoAdapter.mergePicked(imageList, selectedMedia);
            imageAdapter.setImages(imageList);
            rvRecycler.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.GONE);
        }
    }

    /**
     * 标题、内容、时间和地点都要填；有本地图片先上传
     */
    private void submit() {
        // Returns early on a rapid repeat tap, so one tap cannot start two submissions.
        if (AppUtil.isFastClick()) {
            return;
        }
        // The checks run in order and stop at the first failure with a toast. Title, content and
        // address are trimmed, so input made only of spaces is rejected. The two times are not
        // trimmed, but they are only written by pickTime.
        if (TextUtils.isEmpty(edTitle.getText().toString().trim())) {
            ToastUtils.showText("请输入活动标题");
            return;
        }
        if (TextUtils.isEmpty(edContent.getText().toString().trim())) {
            ToastUtils.showText("请输入活动内容");
            return;
        }
        if (TextUtils.isEmpty(tvTimeStart.getText()) || TextUtils.isEmpty(tvTimeEnd.getText())) {
            ToastUtils.showText("请选择活动时间");
            return;
        }
        if (TextUtils.isEmpty(edAddress.getText().toString().trim())) {
            ToastUtils.showText("请输入活动地点");
            return;
        }
        loadingDialog = CustomProgressDialog.createDialog(this);
        // mergedImages is reset for every attempt, so merged results from an earlier attempt do
        // not carry over.
        List<File> files = CircleAddPhotoAdapter.localFiles(imageList);
        mergedImages = new ArrayList<>();
        // With no local files, the current entries in imageList are sent as they are, for example
        // the kept network pictures of an edited event.
        if (files.isEmpty()) {
            uploadedImages = new ArrayList<>(imageList);
            if (eventId != 0) {
                updateEvent(this);
            } else {
                submitEvent(this);
            }
        } else {
            // Tagging the request with this activity lets OkGo requests be grouped by that tag.
            OkGo.<String>post(UrlPaths.uploadFile).tag(this)
                    .addFileParams("file", files)
                    .execute(new EventStartUploadCallback(this));
        }
    }

    /**
     * Builds the fields shared by create and edit. The form values are sent untrimmed even though
     * validation trimmed them.
     */
    private Map<String, String> formParams() {
        Map<String, String> map = new HashMap<>();
        map.put("title", edTitle.getText().toString());
        map.put("qzHdDesc", edContent.getText().toString());
        // Joins the picture addresses with commas: ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg", and an
        // empty list becomes an empty string.
        map.put("qzHdDescPic", TextUtils.join(",", uploadedImages));
        map.put("beginTime", tvTimeStart.getText().toString());
        map.put("endTime", tvTimeEnd.getText().toString());
        map.put("qzHdSite", edAddress.getText().toString());
        return map;
    }

    public static String getDescPic(EventStartActivity activity) {
        return activity.descPic;
    }

    public static void setDescPic(EventStartActivity activity, String descPic) {
        activity.descPic = descPic;
    }

    /**
     * Returns the activity's own list, so changes made by the caller alter the pictures the
     * activity will submit.
     */
    public static List<String> getImageList(EventStartActivity activity) {
        return activity.imageList;
    }

    public static CircleAddPhotoAdapter getImageAdapter(EventStartActivity activity) {
        return activity.imageAdapter;
    }

    public static CustomProgressDialog getLoadingDialog(EventStartActivity activity) {
        return activity.loadingDialog;
    }

    public static int getEventId(EventStartActivity activity) {
        return activity.eventId;
    }

    public static List<String> getMergedImages(EventStartActivity activity) {
        return activity.mergedImages;
    }

    public static void setUploadedImages(EventStartActivity activity, List<String> images) {
        activity.uploadedImages = images;
    }

    /**
     * 保存编辑，重新进入审核
     */
    public static void updateEvent(EventStartActivity activity) {
        // An edit sends the common fields plus the event id, but no user or company id.
        Map<String, String> map = activity.formParams();
        map.put("id", String.valueOf(activity.eventId));
        HttpManager.getInstance().postRequestUpJson(UrlPaths.updateQzHd, activity,
                new JSONObject(map).toString(), new EventUpdateSuccessCallback(activity));
    }

    /**
     * 发起活动，进入审核
     */
    public static void submitEvent(EventStartActivity activity) {
        // A new event sends the common fields plus the stored user and root company ids, and no
        // event id.
        Map<String, String> map = activity.formParams();
        map.put("userId", AppPreferences.getUserId());
        map.put("rootcompanyid", AppPreferences.getRootCompanyId());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addQzHd, activity,
                new JSONObject(map).toString(), new EventSubmitSuccessCallback(activity));
    }
}
