/*
 * Shows the downloads of one course, passed in by id and model, split into a video block followed
 * by a file block. initView prepares the database and the copied assets. A download manager and a
 * data provider must then be installed through the static setters before reloadDownloads restores
 * saved records, filters them to this course, builds the adapter and attaches the download
 * listener. Download callbacks and row clicks all write into downloadInfoMap, keyed by video item
 * id as a string, and push courseItems plus that map to the adapter. Edit-mode actions from the
 * base class are forwarded to the adapter.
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
import com.project.courses.adapter.DownLiveTwoAdapter;
import com.project.courses.bean.DownloadedCourse;
import com.project.courses.bean.DownloadedCourseItem;

import app.user.AppPreferences;
import app.courses.callback2.DownLiveFileOperateCallback;
import app.courses.callback2.DownLiveEditCallback;
import app.courses.callback2.DownLivePlayAuthCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直播下载界面二级
 */
public class DownLiveTwoActivity extends EditableActivity {

    @BindView(R2.id.ll_recycler)
    public LinearLayout ll_recycler;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Not set inside this class; it is installed through setDataProvider and must be present
     * before restoreDownloads runs.
     */
    public DownloadDataProvider dataProvider;
    /**
     * Installed through setDownloadManager. restoreDownloads passes it to the adapter and
     * registers DownloadInfoListener on it, so it must be set before then.
     */
    public AliyunDownloadManager downloadManager;
    /**
     * Every restored record wrapped for the player view, in reverse of the order restored, since
     * each one is inserted at index 0.
     */
    public ArrayList<AlivcDownloadMediaInfo> alivcMediaInfos = new ArrayList<>();
    public Common common;
    public DownLiveTwoAdapter adapter;
    /**
     * Defaults to 0 when the intent has no "courseId" extra; records are kept only when their
     * course item id equals it.
     */
    public int courseId;
    public DownloadedCourse courseItem;//一级的实体类
    /**
     * Latest download record for each row, keyed by String.valueOf(videoItemId); a later put for
     * the same id replaces the earlier record.
     */
    public HashMap<String, AliyunDownloadMediaInfo> downloadInfoMap = new HashMap<>();
    /**
     * Rows shown by the adapter: all of videoItems first, then all of fileItems, so positions
     * below videoCount are videos.
     */
    public List<DownloadedCourseItem> courseItems = new ArrayList<>();
    public List<AliyunDownloadMediaInfo> downloadedInfos = new ArrayList<>();
    public List<DownloadedCourseItem> videoItems = new ArrayList<>();//视频文件的集合
    public List<DownloadedCourseItem> fileItems = new ArrayList<>();//附件文件的集合
    /**
     * Stays 0 when no video records match; with 3 videos and 2 files it is 3, and the files sit at
     * positions 3 and 4.
     */
    public int videoCount = 0;//videoCount 视频数量

    @Override
    public int getLayoutId() {
        return R.layout.activity_down_live_two;
    }

    @Override
    public void initView() {
        String name = getIntent().getStringExtra("name");
        courseId = getIntent().getIntExtra("courseId", 0);
        courseItem = (DownloadedCourse) getIntent().getSerializableExtra("model");
        setTitle(name);
        setOperation("管理", operationListener);
        // The database is created before copyAssets registers the file callback.
        DatabaseManager.getInstance().createDataBase(this);
        copyAssets();
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Looks up class info for the row's video item id; the callback receives the record, the type
     * flag and the position. type0 is 1 when the tapped row was in Start status and 0 otherwise,
     * as chosen by the row click handler.
     */
    public void refreshloadPlayAuth(final AliyunDownloadMediaInfo info, final int type0, final int position) {
      ClassInfoUtil.getClassInfo(this, courseItems.get(position).getVideoItemId(), new DownLivePlayAuthCallback(this, info,type0,position));
    }

    /**
     * Shared by the listener and the row click handler: a non-null record replaces the map entry
     * for its video item id, then the adapter, once built, is given the current rows and map.
     */
    public void updateInfo(AliyunDownloadMediaInfo info){
        if(info!=null){
            info.setProgress(info.getProgress());
            info.setStatus(info.getStatus());
            downloadInfoMap.put(info.getVideoItemId()+"",info);
        }
        if(adapter!=null&&downloadInfoMap!=null){
            adapter.updateData(courseItems, downloadInfoMap);
        }
    }

    /**
     * No null checks here: it is reached only from DownloadInfoListener, which is registered after
     * the adapter exists.
     */
    public void updateInfoByComplete(AliyunDownloadMediaInfo info) {
        downloadInfoMap.put(info.getVideoItemId()+"",info);
        adapter.updateData(courseItems, downloadInfoMap);
    }

    /**
     * Only records whose status is Error are stored, and the adapter is refreshed only in that
     * case.
     */
    public void updateInfoByError(AliyunDownloadMediaInfo info) {
        if(info!=null&&info.getStatus()== AliyunDownloadMediaInfo.Status.Error){
            downloadInfoMap.put(info.getVideoItemId()+"",info);
            adapter.updateData(courseItems, downloadInfoMap);
        }
    }

    /**
     * Copies the encrypt assets out through Common and registers a file-operate callback that
     * holds this activity; onDestroy releases the Common instance.
     */
    private void copyAssets() {
        common = Common.getInstance(this)
                .copyAssetsToSD("encrypt", "h3c");
        common.setFileOperateCallback(new DownLiveFileOperateCallback(this));
    }

    /**
     * 开始下载
     * @param downloadMediaInfos
     */
    private void startDownload(List<AliyunDownloadMediaInfo> downloadMediaInfos) {
        // Starts only the first record of the list, so the list must not be empty; nothing happens
        // while downloadManager is null.
        if (downloadManager != null) {
            AliyunDownloadMediaInfo aliyunDownloadMediaInfo = downloadMediaInfos.get(0);
            downloadManager.startDownload(aliyunDownloadMediaInfo);
        }
    }

    /**
     * 从数据库恢复下载记录
     */
    private void restoreDownloads() {
        // Results are appended to alivcMediaInfos, downloadedInfos, courseItems and the map
        // without clearing them first.
        dataProvider.restoreMediaInfo(downloadMediaInfos -> {
            for (int i = 0; i < downloadMediaInfos.size(); i++) {
                AlivcDownloadMediaInfo alivcDownloadMediaInfoTemp = new AlivcDownloadMediaInfo();
                alivcDownloadMediaInfoTemp.setAliyunDownloadMediaInfo(downloadMediaInfos.get(i));
                alivcMediaInfos.add(0, alivcDownloadMediaInfoTemp);
                // A record is kept when it is complete or belongs to the current user, and in
                // either case its course item id matches courseId. For example, another user's
                // completed record for this course is kept, while another user's stopped one is
                // dropped.
                if (downloadMediaInfos.get(i).getStatus() == AliyunDownloadMediaInfo.Status.Complete //筛选出下载完成的数据
                    || downloadMediaInfos.get(i).getUserId().equals(AppPreferences.getUserId())) { //或当前用户的数据
                    if(downloadMediaInfos.get(i).getCourseItemId()==courseId){//根据一级目录专栏id筛选出对应的数据
                        downloadedInfos.add(downloadMediaInfos.get(i));
                    }
                }
            }

            // With no matching records the adapter is never built, the list stays hidden and no
            // download listener is registered.
            if (downloadedInfos.size() != 0){
                classifyDownloads();//将下载的数据进行分类
                for (AliyunDownloadMediaInfo item:downloadedInfos) {//将数据添加到HashMap中
                    downloadInfoMap.put(item.getVideoItemId()+"",item);
                }
                adapter = new DownLiveTwoAdapter(DownLiveTwoActivity.this,downloadManager,
                        downloadedInfos, courseItems, downloadInfoMap, videoCount);
                LinearLayoutManager manager = new LinearLayoutManager(DownLiveTwoActivity.this);
                recyclerView.setLayoutManager(manager);
                // Stable ids must be enabled before setAdapter, since RecyclerView rejects the
                // change once the adapter has observers.
                adapter.setHasStableIds(true);
                recyclerView.setAdapter(adapter);
                // Rows are built only from down types "2" and "3", so matching records of other
                // types can still leave the list hidden.
                if (courseItems.size() == 0) {
                    ll_recycler.setVisibility(View.GONE);
                } else
                    ll_recycler.setVisibility(View.VISIBLE);

                setupAdapterListeners();//设置用戶界面事件

                // Registered last, so every callback finds the adapter already built.
                downloadManager.setDownloadInfoListener(new DownloadInfoListener());
            }else
                ll_recycler.setVisibility(View.GONE);
        });
    }


    /**
     * 设置用戶界面事件
     */
    private void setupAdapterListeners() {
        adapter.setOnEventListener(new DownLiveEditCallback(this));
        // Fast repeated taps are ignored. The record is looked up by the row's video item id and
        // its status picks the action; updateInfo then stores it back and refreshes the adapter.
        adapter.setOnItemClickCallback((position, view) -> {
            if (AppUtil.isFastClick()){
                return;
            }
            AliyunDownloadMediaInfo info = downloadInfoMap.get(courseItems.get(position).getVideoItemId()+"");
            AliyunDownloadMediaInfo.Status status = info.getStatus();
            // A record still marked Start but at progress 100 is treated as finished: its status
            // is changed to Complete, so the tap shows the completed toast instead of requesting
            // play auth.
            if (status == AliyunDownloadMediaInfo.Status.Start && info.getProgress() == 100) {
                info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
                status = AliyunDownloadMediaInfo.Status.Complete;
            }
            if (status == AliyunDownloadMediaInfo.Status.Start) {
                //正在下载
                refreshloadPlayAuth(info, 1, position);
            } else if (status == AliyunDownloadMediaInfo.Status.Stop) {
                //正在暂停
                refreshloadPlayAuth(info, 0, position);

            } else if (status == AliyunDownloadMediaInfo.Status.Complete) {
                //下载完成
                ToastUtils.showText("视频已经下载完成");
            } else if (status == AliyunDownloadMediaInfo.Status.File) {
                //视频文件合成
                ToastUtils.showText("视频文件正在合成");
            } else {
                // Every other status, such as waiting or error, is handled like a stopped
                // download, with type 0.
                refreshloadPlayAuth(info, 0, position);
            }
            updateInfo(info);
        });
    }

    /**
     * 将下载的数据进行分类
     */
    private void classifyDownloads() {
        // Only down type "2" becomes a video row and "3" a file row; other types get no row.
        // Videos are added before files, which is what makes videoCount the boundary between the
        // two blocks.
        for (AliyunDownloadMediaInfo item : downloadedInfos) {
            if(item.getCourseItemId()==courseId){
                if (item.getDownType().equals("2")) {
                    addCourseItem(videoItems, item);
                } else if (item.getDownType().equals("3")) {
                    addCourseItem(fileItems, item);
                }
            }
        }
        if (videoItems.size() > 0) {
            videoCount = videoItems.size();
        }
        courseItems.addAll(videoItems);
        courseItems.addAll(fileItems);
    }

    /**
     * 将数据返回给DownloadedCourseItem
     * @param downloadedCourseItems
     * @param item
     */
    private void addCourseItem(List<DownloadedCourseItem> downloadedCourseItems, AliyunDownloadMediaInfo item) {
        // Copies the record's course id, name, progress, save path, video item id, position,
        // title, group type and down type into a new row, and appends it to the given list.
        DownloadedCourseItem downloadedCourseItem = new DownloadedCourseItem();
        downloadedCourseItem.setCourseID(item.getCourseItemId());
        downloadedCourseItem.setCourseName(item.getCourseName());
        downloadedCourseItem.setPercert(item.getProgress());
        downloadedCourseItem.setVideoUrl(item.getSavePath());
        downloadedCourseItem.setVideoItemId(item.getVideoItemId());
        downloadedCourseItem.setItemPos(item.getItemPos());
        downloadedCourseItem.setVideoname(item.getTitle());
        downloadedCourseItem.setGroupType(item.getGroupType());
        downloadedCourseItem.setDownType(item.getDownType());
        downloadedCourseItems.add(downloadedCourseItem);
    }

    @Override
    public void onDestroy() {
        // Releases the Common helper before the base class tears down the activity.
        if (common != null) {
            common.onDestroy();
            common = null;
        }
        super.onDestroy();
    }

    /*-----------------编辑模式处理开始------------------*/

    @Override
    public void onCancelAll() {
        super.onCancelAll();
        if (adapter != null) {
            adapter.cancelAll();
        }
    }

    @Override
    public void onDeleteSelected() {//删除
        if (adapter != null) {
            adapter.deleteSelected();
        }
        // Calls the inherited one-argument refreshPage, not the static helper below; the list is
        // hidden once the adapter reports no rows.
        refreshPage(0);

        if (adapter != null && adapter.getItemCount() == 0) {
            ll_recycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancelEdit() {//取消
        super.onCancelEdit();
        if (adapter != null) {
            adapter.setEditMode(false);
        }
    }

    @Override
    public void onSelectAll() {
        super.onSelectAll();
        if (adapter != null) {
            adapter.selectAll();
        }
    }

    @Override
    public void onEnterEdit() {//进入编辑模式
        super.onEnterEdit();
        if (adapter != null) {
            adapter.setEditMode(true);
        }
    }

    /**
     * These static helpers give code holding an activity reference access to its fields and
     * private methods; each setter returns the value it stored.
     */
    public static AliyunDownloadManager setDownloadManager(DownLiveTwoActivity activity,AliyunDownloadManager downloadManager) {
        activity.downloadManager = downloadManager;
        return downloadManager;
    }

    public static AliyunDownloadManager getDownloadManager(DownLiveTwoActivity activity) {
        return activity.downloadManager;
    }

    public static DownloadDataProvider setDataProvider(DownLiveTwoActivity activity,DownloadDataProvider dataProvider) {
        activity.dataProvider = dataProvider;
        return dataProvider;
    }

    public static DownloadDataProvider getDataProvider(DownLiveTwoActivity activity) {
        return activity.dataProvider;
    }

    /**
     * Requires dataProvider to be set first, since restoreDownloads calls it directly.
     */
    public static void reloadDownloads(DownLiveTwoActivity activity) {
        activity.restoreDownloads();
    }

    public static List<DownloadedCourseItem> getCourseItems(DownLiveTwoActivity activity) {
        return activity.courseItems;
    }

    /**
     * Takes a raw List and forwards it to startDownload, which reads only its first element.
     */
    public static void startFirstDownload(DownLiveTwoActivity activity, List infos) {
        activity.startDownload(infos);
    }

    public static void refreshPage(DownLiveTwoActivity activity,int index) {
        activity.refreshPage(index);
    }

    public static void callRefreshBase(DownLiveTwoActivity activity){
        activity.refreshBase();
    }

    public static void callRefreshAll(DownLiveTwoActivity activity) {
        activity.refreshAll();
    }

    public static DownloadedCourse getCourseItem(DownLiveTwoActivity activity) {
        return activity.courseItem;
    }

    /**
     * 下载状态监听
     */
    private class DownloadInfoListener implements AliyunDownloadInfoListener {

        /**
         * Once the manager reports the media prepared, the first prepared record is started.
         */
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            startFirstDownload(DownLiveTwoActivity.this, infos);
        }

        /**
         * Start, stop, progress and wait events all go through updateInfo, which replaces the
         * row's record and refreshes the adapter.
         */
        @Override
        public void onStart(AliyunDownloadMediaInfo downloadMediaInfo) {
            updateInfo(downloadMediaInfo);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo downloadMediaInfo) {
            updateInfo(downloadMediaInfo);

        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo downloadMediaInfo, int percent) {
            updateInfo(downloadMediaInfo);
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo downloadMediaInfo) {
            // The finished record is stored and shown, then handed to the data provider's
            // addDownloadMediaInfo.
            ToastUtils.showText("下载完成!");
            updateInfoByComplete(downloadMediaInfo);
            DownLiveTwoActivity.getDataProvider(DownLiveTwoActivity.this).addDownloadMediaInfo(downloadMediaInfo);
        }

        @Override
        public void onError(AliyunDownloadMediaInfo downloadMediaInfo, ErrorCode code, String msg, String requestId) {
            // Shows the message and code; updateInfoByError stores the record only when its status
            // is already Error.
            ToastUtils.showText(msg + ",,," + code);
            updateInfoByError(downloadMediaInfo);
            if (code.getValue() == ErrorCode.ERROR_NETWORK_UNKNOWN.getValue()) {
                //暂未处理该错误
            }
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo downloadMediaInfo) {
            updateInfo(downloadMediaInfo);
        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo downloadMediaInfo) {

        }

        @Override
        public void onDeleteAll() {

        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo downloadMediaInfo) {

        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo downloadMediaInfo) {
            // Each added record is handed to the data provider as soon as the manager reports it.
            DownLiveTwoActivity.getDataProvider(DownLiveTwoActivity.this).addDownloadMediaInfo(downloadMediaInfo);
        }
    }
}
