/*
 * Lists the downloaded videos of one course and reacts to taps and download events for them; the
 * course comes from the intent's courseId. Other classes drive it through the static accessors.
 * They must install downloadManager and dataProvider before reloadDownloadList, because
 * loadDownloadList and the listener dereference both. loadDownloadList restores stored media infos
 * and keeps those of this course. It builds courseItems from them and indexes them in mediaInfoMap
 * by video item id; the adapter reads both. Item taps and the manager's events write back into
 * mediaInfoMap and ask the adapter to refresh.
 */
package com.project.courses.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.vodplayerview.utils.Common;
import com.aliyun.vodplayerview.utils.database.DatabaseManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadInfoListener;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.AlivcDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.project.base.activity.EditableActivity;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClassInfoUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.R;
import com.project.courses.R2;
import com.project.courses.adapter.DownloadItemAdapter;
import com.project.courses.bean.DownloadedCourse;
import com.project.courses.bean.DownloadedCourseItem;

import app.courses.callback2.DownCourseFileOperateCallback;
import app.courses.callback2.DownCourseTwoEditCallback;
import app.courses.callback2.DownCourseTwoPlayAuthCallback;
import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description : 已下载课程目录展示页面
 */
public class DownCourseTwoActivity extends EditableActivity {

    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.ll_recycler)
    public LinearLayout ll_recycler;

    /**
     * Keyed by the video item id turned into a decimal string, e.g. id 42 becomes "42"; a later
     * put for the same id replaces the entry.
     */
    public HashMap<String, AliyunDownloadMediaInfo> mediaInfoMap = new HashMap<>();

    public DownloadItemAdapter adapter;
    /**
     * Receives a wrapper for every restored entry, unfiltered, each inserted at index 0, so it
     * ends in reverse restore order.
     */
    public ArrayList<AlivcDownloadMediaInfo> alivcMediaInfos = new ArrayList<>();

    public Common commonHelper;
    public AliyunDownloadManager downloadManager;
    public DownloadDataProvider dataProvider;
    /**
     * Falls back to 0 when the intent has no courseId extra.
     */
    public int courseId;
    public List<DownloadedCourseItem> courseItems = new ArrayList<>();//课程子目录列表
    public DownloadedCourse courseItem;
    /**
     * Restored infos that pass the course filter; source for courseItems, mediaInfoMap and the
     * adapter.
     */
    public List<AliyunDownloadMediaInfo> completedMediaInfos = new ArrayList<>();

    // Static accessors for callbacks outside this class
    public static AliyunDownloadManager getDownloadManager(DownCourseTwoActivity activity) {
        return activity.downloadManager;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static AliyunDownloadManager setDownloadManager(DownCourseTwoActivity activity, AliyunDownloadManager downloadManager) {
        activity.downloadManager = downloadManager;
        return downloadManager;
    }

    public static DownloadDataProvider getDataProvider(DownCourseTwoActivity activity) {
        return activity.dataProvider;
    }

    public static DownloadDataProvider setDataProvider(DownCourseTwoActivity activity, DownloadDataProvider dataProvider) {
        activity.dataProvider = dataProvider;
        return dataProvider;
    }

    /**
     * The only route into loadDownloadList; dataProvider must already be set.
     */
    public static void reloadDownloadList(DownCourseTwoActivity activity) {
        activity.loadDownloadList();
    }

    public static void onAllSelected(DownCourseTwoActivity activity) {
        activity.onAllSelected();
    }

    public static void onPartSelected(DownCourseTwoActivity activity) {
        activity.onPartSelected();
    }

    public static List<DownloadedCourseItem> getCourseItems(DownCourseTwoActivity activity) {
        return activity.courseItems;
    }

    public static DownloadedCourse getCourseItem(DownCourseTwoActivity activity) {
        return activity.courseItem;
    }

    public static void updateSelectedCount(DownCourseTwoActivity activity, int count) {
        activity.updateSelectedCount(count);
    }

    /**
     * The raw list is handed to startDownload, which reads its first element as an
     * AliyunDownloadMediaInfo.
     */
    public static void startDownload(DownCourseTwoActivity activity, List list) {
        activity.startDownload(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_down_two;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initialize() {
        // sourceName is null when the extra is absent and is used as the page title.
        String sourceName = getIntent().getStringExtra("name");
        courseId = getIntent().getIntExtra("courseId", 0);
        // The model extra must be a DownloadedCourse or the cast throws.
        courseItem = (DownloadedCourse) getIntent().getSerializableExtra("model");
        setTitleText(sourceName);
        // The list is not loaded here; loadDownloadList is reached only through the static
        // accessor reloadDownloadList.
        setRightText("管理", rightAction);
        DatabaseManager.getInstance().createDataBase(this);

        copyAssets();
    }

    private void copyAssets() {
        String srcDir = "encrypt";
        String destDir = "h3c";
        // The copy helper is kept so onDestroy can release it.
        commonHelper = Common.getInstance(this).copyAssetsToSD(srcDir, destDir);
        // The file-operation callback receives this activity.
        commonHelper.setFileOperateCallback(new DownCourseFileOperateCallback(this));
    }

    @Override
    public void initData() {
    }

    private void loadDownloadList() {
        //从本地拿出下载的列表
        dataProvider.restoreMediaInfo(mediaInfos -> {
            for (int i = 0; i < mediaInfos.size(); i++) {
                AlivcDownloadMediaInfo downloadMediaInfo = new AlivcDownloadMediaInfo();
                downloadMediaInfo.setAliyunDownloadMediaInfo(mediaInfos.get(i));
                alivcMediaInfos.add(0, downloadMediaInfo);
                // An entry is kept when it is complete or belongs to the current user, and its
                // course item id equals courseId. Example: status Stop, same user, matching
                // course: kept.
                if ((mediaInfos.get(i).getStatus()== AliyunDownloadMediaInfo.Status.Complete || mediaInfos.get(i).getUserId().equals(AppPreferences.getUserId())  )&& mediaInfos.get(i).getCourseItemId()==courseId) {
                    completedMediaInfos.add(mediaInfos.get(i));
                }
            }
            // When nothing matched, no adapter or download listener is installed and the list
            // stays hidden.
            if (completedMediaInfos.size() != 0) {
                // Built first so courseItems and mediaInfoMap both come from the same
                // completedMediaInfos, which the adapter and click handler rely on.
                buildCourseItems();
                for (AliyunDownloadMediaInfo info : completedMediaInfos) {
                    mediaInfoMap.put(info.getVideoItemId() + "", info);
                }
                adapter = new DownloadItemAdapter(this, downloadManager, completedMediaInfos, courseItems, mediaInfoMap, courseId);
                final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                // RecyclerView rejects setHasStableIds once the adapter has observers, so it must
                // precede setAdapter.
                adapter.setHasStableIds(true);
                recyclerView.setAdapter(adapter);
                if (courseItems.size() == 0) {
                    ll_recycler.setVisibility(View.GONE);
                } else {
                    ll_recycler.setVisibility(View.VISIBLE);
                }
                setupAdapterListeners();
                // The download listener is installed only after the adapter exists, so
                // updateInfoByComplete can use adapter without a null check.
                downloadManager.setDownloadInfoListener(new DownloadInfoListener());
            } else {
                ll_recycler.setVisibility(View.GONE);
            }


        });

    }


    /**
     * 适配器设置监听器。
     */
    private void setupAdapterListeners() {
        adapter.setOnEventListener(new DownCourseTwoEditCallback(this));
        adapter.setOnItemClickListener((position, viewType) -> {
            // Taps that isFastClick reports as too quick are dropped.
            if (AppUtil.isFastClick()) {
                return;
            }

            // position indexes courseItems; its video item id finds the media info, which exists
            // because both collections were built from completedMediaInfos.
            AliyunDownloadMediaInfo mediaInfo = mediaInfoMap.get(courseItems.get(position).getVideoItemId() + "");
            AliyunDownloadMediaInfo.Status status = mediaInfo.getStatus();
            // A Start entry already at progress 100 is marked Complete on the stored object
            // itself, so it takes the Complete branch.
            if (status == AliyunDownloadMediaInfo.Status.Start && mediaInfo.getProgress() == 100) {
                mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
                status = AliyunDownloadMediaInfo.Status.Complete;
            }
            // Start asks with operate type 1. Stop and any status other than Complete or File ask
            // with 0. Complete and File only show a toast.
            if (status == AliyunDownloadMediaInfo.Status.Start) {
                refreshloadPlayAuth(mediaInfo, 1, position);
            } else if (status == AliyunDownloadMediaInfo.Status.Stop) {
                refreshloadPlayAuth(mediaInfo, 0, position);
            } else if (status == AliyunDownloadMediaInfo.Status.Complete) {
                ToastUtils.showText("视频已经下载完成");
            } else if (status == AliyunDownloadMediaInfo.Status.File) {
                ToastUtils.showText("视频文件正在合成");
            } else {
                refreshloadPlayAuth(mediaInfo, 0, position);
            }
            // Runs on every branch, so the adapter refreshes even when only a toast was shown.
            updateInfo(mediaInfo);
        });
    }


    /**
     * 加载课程子目录信息
     */
    private void buildCourseItems() {
        for (AliyunDownloadMediaInfo info : completedMediaInfos) {
            // Repeats the course filter already applied when completedMediaInfos was built.
            if (info.getCourseItemId() != courseId) {
                continue;
            }
            DownloadedCourseItem item = new DownloadedCourseItem();
            item.setCourseID(info.getCourseItemId());
            item.setCourseName(info.getCourseName());
            // The item's percentage is copied from the download progress.
            item.setPercert(info.getProgress());
            item.setVideoUrl(info.getSavePath());
            item.setVideoItemId(info.getVideoItemId());
            item.setItemPos(info.getItemPos());
            item.setVideoname(info.getTitle());
            courseItems.add(item);
        }
    }


    /**
     * 退出
     */
    @Override
    public void onEditCancelled() {
        // adapter is null until a list has loaded, hence the checks in this and the other edit
        // hooks.
        super.onEditCancelled();
        if (adapter != null) {
            adapter.cancelAll();
        }
    }

    /**
     * 全选
     */
    @Override
    public void onSelectAll() {
        super.onSelectAll();
        if (adapter != null) {
            adapter.selectAll();
        }
    }


    /**
     * 删除
     */
    @Override
    public void onEditDelete() {
        if (adapter != null) {
            adapter.deleteSelected();
        }
        // The selected count resets to zero after deletion whether or not an adapter exists.
        updateSelectedCount(0);
        // 删除后列表为空时隐藏列表
        if (adapter != null && adapter.getItemCount() == 0) {
            ll_recycler.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        // The copy helper is released and dropped before the base teardown.
        if (commonHelper != null) {
            commonHelper.onDestroy();
            commonHelper = null;
        }
        super.onDestroy();
    }

    /******************编辑控制******************/
    @Override
    public boolean isEditEnabled() {
        return false;
    }

    @Override
    public void onEditEnter() {
        super.onEditEnter();
        if (adapter != null) {
            adapter.setEditMode(true);
        }
    }

    @Override
    public void onEditExit() {
        super.onEditExit();
        if (adapter != null) {
            adapter.setEditMode(false);
        }
    }


    /**
     * Routes download-manager events back into mediaInfoMap and the adapter; it is installed in
     * loadDownloadList.
     */
    private class DownloadInfoListener implements AliyunDownloadInfoListener {


        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> list) {
            // Only the first prepared item is started.
            startDownload(list);
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            updateInfo(aliyunDownloadMediaInfo);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            updateInfo(aliyunDownloadMediaInfo);
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int i) {
            updateInfo(aliyunDownloadMediaInfo);
        }

        @Override
        public void onError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, ErrorCode errorCode, String s, String s1) {
            // Shows the error message and error code, then stores the entry only if its status is
            // Error.
            ToastUtils.showText(s + ",,," + errorCode);
            updateInfoByError(aliyunDownloadMediaInfo);
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            updateInfo(aliyunDownloadMediaInfo);
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            ToastUtils.showText("下载完成!");
            updateInfoByComplete(aliyunDownloadMediaInfo);
            // A finished entry is refreshed on screen first, then written through dataProvider.
            dataProvider.addDownloadMediaInfo(aliyunDownloadMediaInfo);
        }


        @Override
        public void onDeleteAll() {

        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            // Newly added downloads are written through dataProvider.
            dataProvider.addDownloadMediaInfo(aliyunDownloadMediaInfo);
        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

        }
    }

    public void refreshloadPlayAuth(AliyunDownloadMediaInfo mediaInfo, int operateType, int position) {
        // position must be valid in courseItems. The callback receives the media info, operate
        // type and position for its own use.
        ClassInfoUtil.getClassInfo(this, courseItems.get(position).getVideoItemId(), new DownCourseTwoPlayAuthCallback(this, mediaInfo, operateType, position));
    }


    private void startDownload(List<AliyunDownloadMediaInfo> list) {
        // Nothing happens without a download manager; with one, an empty list throws at get(0).
        if (downloadManager != null) {
            AliyunDownloadMediaInfo mediaInfo = list.get(0);
            downloadManager.startDownload(mediaInfo);
        }

    }


    /**
     * A null info skips the map update but still refreshes the adapter.
     */
    public void updateInfo(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        if (aliyunDownloadMediaInfo != null) {
            mediaInfoMap.put(aliyunDownloadMediaInfo.getVideoItemId() + "", aliyunDownloadMediaInfo);
            aliyunDownloadMediaInfo.setProgress(aliyunDownloadMediaInfo.getProgress());
            aliyunDownloadMediaInfo.setStatus(aliyunDownloadMediaInfo.getStatus());
        }
        if (adapter != null && mediaInfoMap != null) {
            adapter.refreshData(courseItems, mediaInfoMap);
        }

    }


    public void updateInfoByComplete(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        // adapter is used unchecked; this is reached only through the listener installed after the
        // adapter was created.
        mediaInfoMap.put(aliyunDownloadMediaInfo.getVideoItemId() + "", aliyunDownloadMediaInfo);
        adapter.refreshData(courseItems, mediaInfoMap);
    }

    public void updateInfoByError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        // Entries whose status is anything but Error leave the map and the adapter untouched.
        if (aliyunDownloadMediaInfo != null && aliyunDownloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Error) {
            mediaInfoMap.put(aliyunDownloadMediaInfo.getVideoItemId() + "", aliyunDownloadMediaInfo);
            adapter.refreshData(courseItems, mediaInfoMap);
        }
    }

}
