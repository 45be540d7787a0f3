/*
 * Edits the signed-in user's profile. initData asks PersonalPresenter for the profile and the
 * station list, and showPersonalMsgData and showStations put them on screen; the profile then also
 * starts a request for all user labels. The pickers on this screen change only local state: the
 * gallery sets localIconPath, the tag screen's result sets tagIds and tagIdText, and the station
 * dialog sets stationId. When the user saves, a pending local avatar is uploaded through
 * AvatarUploadCallback, otherwise saveUserInfo posts the fields straight away. The public static
 * accessors give the callback classes read and write access to this state.
 */
package com.project.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.bean.NameIdBean;
import com.project.base.config.UrlPaths;
import com.project.base.utils.GlideUtils;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.bean.PersonalMsgBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.mine.listener.AvatarUploadCallback;
import app.mine.listener.PersonMsgSaveCallback;
import app.mine.listener.PersonMsgTagsCallback;
import app.mine.mvp.view.PersonalMsgView;
import app.mine.presenter.PersonalPresenter;
import app.ui.popup.LoadingDialog;
import app.user.AppPreferences;

/**
 * 个人资料: avatar, nickname, interest tags and station; the employee info (company, department,
 * region) opens its own screen. Saving refuses an empty nickname and uploads a newly picked avatar
 * first.
 */
@Route(path = "/mine/activity/PersonMsgActivity")
public class PersonMsgActivity extends BaseActivity implements PersonalMsgView {
    /**
     * The request codes tell onActivityResult whether the avatar picker or the tag screen
     * returned.
     */
    public static final int REQUEST_AVATAR = 1;
    public static final int REQUEST_TAGS = 2;

    @BindView(R2.id.iv_header)
    public ImageView iv_header;
    @BindView(R2.id.ed_name)
    public EditText ed_name;
    @BindView(R2.id.tv_tags)
    public TextView tv_tags;
    @BindView(R2.id.tv_station)
    public TextView tv_station;
    @BindView(R2.id.tv_employee)
    public TextView tv_employee;
    @BindView(R2.id.tv_save)
    public TextView tv_save;

    public PersonalPresenter<PersonMsgActivity> presenter;
    public LoadingDialog dialog;
    /**
     * The avatar address sent as headimg on saving. showPersonalMsgData maps a null headimg to "",
     * so this field never holds null.
     */
    public String iconUrl = "";
    /** A picked avatar not uploaded yet. */
    public String localIconPath;
    public List<NameIdBean> tagBeans = new ArrayList<>();
    /**
     * The chosen tag ids as strings, compared against String.valueOf of each tag bean's id in
     * tagNames.
     */
    public List<String> tagIds = new ArrayList<>();
    /** The chosen tag ids as sent on saving, e.g. "1,3". */
    public String tagIdText = "";
    public List<NameIdBean> stations = new ArrayList<>();
    /**
     * Keeps the int default 0 until the profile or the station dialog sets it, so saving before
     * either of them sends "0".
     */
    public int stationId;

    // 供回调类访问的方法
    public static LoadingDialog getDialog(PersonMsgActivity activity) {
        return activity.dialog;
    }

    public static String getIconUrl(PersonMsgActivity activity) {
        return activity.iconUrl;
    }

    public static void setIconUrl(PersonMsgActivity activity, String url) {
        // Clearing the local path means a later save posts this address instead of uploading the
        // same file again, because the save branch in onClick only uploads when localIconPath is
        // not null.
        activity.iconUrl = url;
        activity.localIconPath = null;
    }

    public static List<NameIdBean> getTagBeans(PersonMsgActivity activity) {
        return activity.tagBeans;
    }

    public static void setTagIdText(PersonMsgActivity activity, String text) {
        activity.tagIdText = text;
    }

    public static String joinIds(PersonMsgActivity activity, List<String> ids) {
        // Joins the ids with commas, e.g. ["1","3"] becomes "1,3", and an empty list gives "".
        return TextUtils.join(",", ids);
    }

    /** Sends nickname, avatar, tags and station; the dialog is already showing. */
    public static void saveUserInfo(PersonMsgActivity activity) {
        // The request is tagged with the activity, so OkGo can cancel it by that tag. The nickname
        // is trimmed here as well, matching the empty check done before saving.
        OkGo.<String>post(UrlPaths.updateUserInfo)
                .tag(activity)
                .params("userid", AppPreferences.getUserId())
                .params("nickname", activity.ed_name.getText().toString().trim())
                .params("headimg", activity.iconUrl)
                .params("labelIds", activity.tagIdText)
                .params("stationId", String.valueOf(activity.stationId))
                .execute(new PersonMsgSaveCallback(activity));
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_person_msg;
    }

    @Override
    public void initViews() {
        setTitle("个人资料");
        presenter = new PersonalPresenter<>(this);
    }

    @Override
    public void initData() {
        // Both loads start at the same time, and no order between their results is relied on: the
        // stations only matter when the station dialog opens.
        presenter.loadPersonalInfo(AppPreferences.getUserId());
        presenter.loadStations();
    }

    @Override
    public void initListeners() {
    }

    @OnClick({R2.id.iv_header, R2.id.tv_tags, R2.id.tv_station, R2.id.tv_employee, R2.id.tv_save})
    public void onClick(View view) {
        if (view == iv_header) {
            // Allows only one image, cropped with a circular dimmed frame and compressed; the
            // result arrives in onActivityResult under REQUEST_AVATAR.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1).enableCrop(true).circleDimmedLayer(true).compress(true)
                    .forResult(REQUEST_AVATAR);
        } else if (view == tv_tags) {
            // The ids are copied into an ArrayList because an ArrayList is Serializable, so the
            // Serializable putExtra overload takes it, and the tag screen gets a copy rather than
            // this screen's list.
            startActivityForResult(new Intent(this, InterestActivity.class).putExtra("ingList", new ArrayList<>(tagIds)), REQUEST_TAGS);
        } else if (view == tv_station) {
            // The dialog items follow the order of stations, so the clicked index "which" picks
            // the same bean. If stations is still empty, the dialog opens with no items.
            String[] names = new String[stations.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = stations.get(i).getName();
            }
            new AlertDialog.Builder(this).setTitle("选择岗位").setItems(names, (d, which) -> {
                stationId = stations.get(which).getId();
                tv_station.setText(stations.get(which).getName());
            }).show();
        } else if (view == tv_employee) {
            startActivity(new Intent(this, EmployeesActivity.class));
        } else if (view == tv_save) {
            // A nickname made only of spaces counts as empty, because it is trimmed first.
            if (TextUtils.isEmpty(ed_name.getText().toString().trim())) {
                ToastUtils.showText("昵称不能为空");
                return;
            }
            // The dialog is stored in a field so that the upload and save callbacks can reach it
            // through getDialog.
            dialog = LoadingDialog.showLoading(this);
            // A newly picked avatar has to be uploaded first; when none is pending, the current
            // iconUrl is saved as it is.
            if (localIconPath != null) {
                List<File> files = new ArrayList<>();
                files.add(new File(localIconPath));
                OkGo.<String>post(UrlPaths.uploadFile).tag(this)
                        .addFileParams("file", files)
                        .execute(new AvatarUploadCallback(this));
            } else {
                saveUserInfo(this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AVATAR && data != null) {
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            if (!media.isEmpty()) {
                LocalMedia picked = media.get(0);
                // Prefers the compressed file and falls back to the original path when the picker
                // did not compress it.
                localIconPath = TextUtils.isEmpty(picked.getCompressPath()) ? picked.getPath() : picked.getCompressPath();
                // Only the preview changes at this point; nothing is uploaded until the user
                // saves.
                GlideUtils.getInstance().loadFromActivity(this, localIconPath, iv_header, R.color.color_f5);
            }
        } else if (requestCode == REQUEST_TAGS && resultCode == 10 && data != null) {
            @SuppressWarnings("unchecked")
            List<String> ids = (List<String>) data.getSerializableExtra("ingList");
            tagIds.clear();
            // A missing list clears all tags, so tagIdText becomes "" and the label text becomes
            // empty.
            if (ids != null) {
                tagIds.addAll(ids);
            }
            tagIdText = joinIds(this, tagIds);
            tv_tags.setText(tagNames());
        }
    }

    /** The names of the chosen tags, separated by spaces. */
    private String tagNames() {
        // Keeps the order of tagBeans, not the order of the picks. For example, beans 1 "A", 2 "B"
        // and 3 "C" with tagIds ["3","1"] give "A C". If tagBeans is empty the result is "".
        List<String> names = new ArrayList<>();
        for (NameIdBean bean : tagBeans) {
            if (tagIds.contains(String.valueOf(bean.getId()))) {
                names.add(bean.getName());
            }
        }
        return TextUtils.join(" ", names);
    }

    @Override
    public void showPersonalMsgData(PersonalMsgBean bean) {
        // A null profile leaves every field at its layout default.
        if (bean == null) {
            return;
        }
        ed_name.setText(bean.nickname);
        iconUrl = bean.headimg == null ? "" : bean.headimg;
        GlideUtils.getInstance().loadFromActivity(this, iconUrl, iv_header, R.color.color_f5);
        tv_tags.setText(bean.labelNames);
        stationId = bean.stationId;
        tv_station.setText(bean.stationName);
        // The company and organization names are joined with a single space.
        tv_employee.setText(bean.companyName + " " + bean.organizationName);
        // The label request runs only after the profile has arrived, and it is passed the current
        // label names, or "" when there are none.
        String keyword = bean.labelNames == null ? "" : bean.labelNames;
        OkGo.<String>get(UrlPaths.getAllUserLabel).tag(this)
                .execute(new PersonMsgTagsCallback(this, this, keyword));
    }

    @Override
    public void showStations(List<NameIdBean> list) {
        // The list is replaced rather than appended, so a second load does not add duplicate items
        // to the station dialog; a null list leaves it empty.
        stations.clear();
        if (list != null) {
            stations.addAll(list);
        }
    }

    @Override
    public <T> void showError(Response<T> response) {
        refreshErrorUI(false, response);
    }
}
