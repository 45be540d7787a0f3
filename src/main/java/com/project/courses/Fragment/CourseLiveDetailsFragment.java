/*
 * Lists a course's live sessions and lets joined users enter a live session or download its
 * recorded video. On setup it opens the download database and prepares a per-user save folder. It
 * configures the shared download manager, then restores stored download records into mediaInfoMap,
 * which the adapter reads for each row's state. Only after that restore does it attach a listener,
 * and that listener forwards every download event back to the fragment through a weak reference. A
 * download click picks an action from the stored status and fetches a play credential for the
 * section at selectedIndex; the callback classes then use the static accessors to reach the
 * fragment's state.
 */
package com.project.courses.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.vodplayerview.utils.database.DatabaseManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadInfoListener;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.AlivcDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity;
import com.project.base.base.BaseFragment;
import com.project.base.bean.CourseLiveSectionBean;
import com.project.base.bean.PercnetBean;
import com.project.base.config.UrlPaths;
import com.project.base.constants.ALYConstants;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClassInfoUtil;
import com.project.base.utils.ClassStartUtil;
import com.project.base.utils.ToastUtils;
import com.project.base.view.CircleProgressBar;
import com.project.courses.R;
import com.project.courses.R2;
import com.project.courses.adapter.CourseLiveDownloadAdapter;
import com.project.courses.bean.LiveDetailsBean;

import app.user.AppPreferences;
import app.user.PermissionHelper;
import app.courses.callback.LiveQualityDownloadCallback;
import app.courses.callback.LiveSectionListCallback;
import app.courses.callback.LiveVideoDownloadCallback;
import app.courses.callback.LiveVideoPrepareCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直播录播
 */
public class CourseLiveDetailsFragment extends BaseFragment {
    /**
     * ButterKnife binds both views during view binding, so they are null before that.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    public LinearLayout empty_view;


    public int courseId;
    /**
     * Not put in the arguments; only its isMe() value is saved there.
     */
    public LiveDetailsBean details;
    public String liveId;
    /**
     * Given to loadLiveList in initData, which passes it on to the list callback.
     */
    public List<PercnetBean> percentList;
    public int joinStatus;//0-未加入课程

    /**
     * 下载管理器
     */
    public AliyunDownloadManager downloadManager;
    /**
     * 准备回调中请求下载的视频队列
     */

    public List<AliyunDownloadMediaInfo> pendingMediaInfos = null;
    /**
     * Can be replaced through setSectionList. Every refreshData call passes the current list to
     * the adapter.
     */
    public List<CourseLiveSectionBean> sectionList = new ArrayList<>();
    public CourseLiveDownloadAdapter downloadAdapter;

    public String courseTitle = "";
    public PermissionHelper loadingDialog;
    /**
     * Stored records kept at restore, either completed or belonging to the current user.
     */
    public List<AliyunDownloadMediaInfo> mediaInfoList = new ArrayList<>();

    public DownloadDataProvider dataProvider;

    /**
     * Keys are the numeric videoItemId turned into a string, for example 42 becomes "42". The
     * adapter receives this same map.
     */
    public HashMap<String, AliyunDownloadMediaInfo> mediaInfoMap = new HashMap<>();//下载信息，以videoItemId为键
    /**
     * Both play-credential requests read the section at this index, so it must be set before they
     * are called.
     */
    public int selectedIndex = 0;//标记选择操作的position值

    /**
     * Holds every restored record, in reverse of the order the provider returned them, because
     * each one is inserted at index 0.
     */
    public ArrayList<AlivcDownloadMediaInfo> alivcMediaInfoList = new ArrayList<>();//下载列表任务

    /**
     * details and percentList must not be null, because isMe() is called on details and
     * percentList is copied into a new ArrayList.
     */
    public CourseLiveDetailsFragment(int courseId, String courseTitle, List<PercnetBean> percentList, LiveDetailsBean details, String liveId,int joinStatus) {
        this.courseId = courseId;
        this.courseTitle = courseTitle;
        this.details = details;
        this.liveId = liveId;
        this.percentList = percentList;
        this.joinStatus = joinStatus;
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        args.putString("courseTitle", courseTitle);
        // Copied into an ArrayList so it can be stored as Serializable.
        args.putSerializable("percentList", new ArrayList<>(percentList));
        args.putBoolean("isMe", details.isMe());
        args.putString("liveId", liveId);
        args.putInt("joinStatus", joinStatus);
        setArguments(args);
    }

    /**
     * Leaves details null. A restored copy reads its other values back from its arguments in
     * initView.
     */
    public CourseLiveDetailsFragment() {
    }


    @Override
    public void initData() {
        // Requests the session list, handing over percentList.
        loadLiveList(percentList);
    }


    @Override
    public void addListener() {
        bindItemListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_fragment_details;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        // Restores every value except details, which is not in the bundle.
        if (getArguments() != null) {
            courseId = getArguments().getInt("courseId");
            courseTitle = getArguments().getString("courseTitle");
            percentList = (List<PercnetBean>) getArguments().getSerializable("percentList");
            liveId = getArguments().getString("liveId");
            joinStatus = getArguments().getInt("joinStatus");
        }
        loadingDialog = new PermissionHelper(getActivity());
        loadingDialog.requestMediaPermissions("示例学院");

        // The database is created before restoreDownloadState reads stored records from it.
        DatabaseManager.getInstance().createDataBase(getActivity());
        // Downloads go into a folder per user name, created when it does not exist yet.
        String saveDir = ALYConstants.COURSE_DIR + File.separator + AppPreferences.getUserName();
        File file = new File(saveDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Uses the application context for the shared manager and allows at most 3 downloads at a
        // time.
        downloadManager = AliyunDownloadManager.getInstance(getActivity().getApplicationContext());
        downloadManager.setEncryptFilePath(ALYConstants.ENCRYPTED_APP_FILE);
        downloadManager.setDownloadDir(saveDir);
        downloadManager.setMaxNum(3);
        dataProvider = DownloadDataProvider.getSingleton(getActivity().getApplicationContext());
        // The isMe flag comes from the arguments, so it is also present in a recreated copy.
        downloadAdapter = new CourseLiveDownloadAdapter(getActivity(), sectionList, mediaInfoMap, AppPreferences.getLogin(), getArguments().getBoolean("isMe"));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        downloadAdapter.setHasStableIds(true);
        recyclerView.setAdapter(downloadAdapter);

        //请求列表中已经下载的视频
        restoreDownloadState(this);
    }

    /**
     * 初始化的时候需要读取数据库中状态，已经下载，正在下载，和停止的视频要恢复成对应的下载状态
     */
    private void restoreDownloadState(CourseLiveDetailsFragment fragment) {
        // Runs when the provider returns the stored records, then fills mediaInfoList and
        // mediaInfoMap from them.
        dataProvider.restoreMediaInfo(aliyunDownloadMediaInfos2 -> {
            for (int i = 0; i < aliyunDownloadMediaInfos2.size(); i++) {
                AlivcDownloadMediaInfo alivcDownloadMediaInfo = new AlivcDownloadMediaInfo();
                alivcDownloadMediaInfo.setAliyunDownloadMediaInfo(aliyunDownloadMediaInfos2.get(i));
                alivcMediaInfoList.add(0, alivcDownloadMediaInfo);
                // A record is kept if it is complete, or if its userId equals the current user's
                // id. getUserId() on the record must not be null for the second test.
                if (aliyunDownloadMediaInfos2.get(i).getStatus() == AliyunDownloadMediaInfo.Status.Complete ||
                        aliyunDownloadMediaInfos2.get(i).getUserId().equals(AppPreferences.getUserId())
                ) {
                    mediaInfoList.add(aliyunDownloadMediaInfos2.get(i));
                }
            }
            if (mediaInfoList.size() != 0) {
                for (AliyunDownloadMediaInfo info : mediaInfoList) {
                    mediaInfoMap.put(info.getVideoItemId() + "", info);
                }
            }

            // The listener is attached only here, after the map has been filled from stored
            // records.
            downloadManager.setDownloadInfoListener(new DownloadInfoListener(fragment));
        });
    }

    //请求播放凭证
    private void requestPlayAuthFor(AliyunDownloadMediaInfo info, final int type) {
        // The video id comes from sectionList at selectedIndex, not from info. The type value is
        // passed to the callback: the click handler sends 1 for a started download and 0
        // otherwise.
        final HashMap<String, String> params = new HashMap<>();
        params.put("videoId", sectionList.get(selectedIndex).getVideoId());
        HttpManager.getInstance().postRequest(UrlPaths.getVideoPlayAuth, this, params, new LiveQualityDownloadCallback(this, info, type));
    }

    //请求播放凭证，用来直接下载视频
    private void requestPlayAuth() {
        // Used when no record exists yet for the clicked video; the callback starts a new
        // download.
        final HashMap<String, String> params = new HashMap<>();
        params.put("videoId", sectionList.get(selectedIndex).getVideoId());
        HttpManager.getInstance().postRequest(UrlPaths.getVideoPlayAuth, this, params, new LiveVideoDownloadCallback(this));
    }

    public void loadLiveList(final List<PercnetBean> preList) {
        // GET request for the course's live sessions for the current user; the response goes to
        // LiveSectionListCallback.
        final HashMap<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("userId", AppPreferences.getUserId());
        HttpManager.getInstance().getRequest(UrlPaths.getCourseLiveBroadcastList, this, params, new LiveSectionListCallback(this, preList));
    }

    /**
     * Called after a network error to fetch course info again for the failed item, passing info on
     * to the callback.
     */
    private void fetchCourseInfo(AliyunDownloadMediaInfo info) {
        //下载失败后重新获取课程信息
        ClassInfoUtil.getClassInfo(getActivity(), info.getCourseItemId(), new LiveVideoPrepareCallback(this,info));
    }

    /**
     * 开始下载准备好的第一个视频
     */
    private void startFirstDownload(List<AliyunDownloadMediaInfo> mediaInfos) {
        // Copies the prepared list, then starts only its first entry. The list must not be empty,
        // because get(0) throws on an empty list.
        pendingMediaInfos = new ArrayList<>();
        pendingMediaInfos.addAll(mediaInfos);

        if (downloadManager != null) {
            if (pendingMediaInfos != null) {
                AliyunDownloadMediaInfo info = pendingMediaInfos.get(0);
                downloadManager.startDownload(info);
            }
        }
    }

    /**
     * Static class with a weak reference, so the manager's hold on this listener does not keep the
     * fragment reachable. Each event is dropped once the fragment has been collected.
     */
    private static class DownloadInfoListener implements AliyunDownloadInfoListener {
        public WeakReference<CourseLiveDetailsFragment> fragmentRef;

        public DownloadInfoListener(CourseLiveDetailsFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo info) {
            CourseLiveDetailsFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.dataProvider != null) {
                // Saves the new task through the data provider.
                fragment.dataProvider.addDownloadMediaInfo(info);
            }
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            CourseLiveDetailsFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // The manager reports prepared entries, and only the first one is started.
                fragment.startFirstDownload(infos);
            }
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            CourseLiveDetailsFragment fragment = fragmentRef.get();
            if (fragment != null) {

                // Start, stop, progress and wait events all just update the map entry and refresh
                // the list.
                fragment.updateMediaInfo(info);
            }
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {
            CourseLiveDetailsFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.updateMediaInfo(info);
            }
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int percent) {
            CourseLiveDetailsFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.updateMediaInfo(info);
            }
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            CourseLiveDetailsFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Updating the map and saving the record happen together under the fragment's
                // lock.
                synchronized (fragment) {
                    fragment.onDownloadCompleted(info);
                    if (fragment.dataProvider != null) {
                        fragment.dataProvider.addDownloadMediaInfo(info);
                    }
                }
            }
        }


        @Override
        public void onWait(AliyunDownloadMediaInfo info) {
            CourseLiveDetailsFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.updateMediaInfo(info);
            }
        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId) {
            CourseLiveDetailsFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Shows the message and the error code together, then records the failure.
                ToastUtils.showTextWithDuration(msg + ",,," + code, 1);
                fragment.onDownloadError(info);
                // Error codes are compared by their numeric value. Only the unknown-network error
                // triggers a new fetch of course info.
                if (code.getValue() == ErrorCode.ERROR_NETWORK_UNKNOWN.getValue()) {
                    loadCourseInfo(fragment, info);
                }
            }
        }

        /**
         * Delete events are ignored.
         */
        @Override
        public void onDelete(AliyunDownloadMediaInfo infos) {
        }

        @Override
        public void onDeleteAll() {
        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

        }
    }

    /**
     * Static bridge so the static listener class can reach the private fetchCourseInfo.
     */
    public static void loadCourseInfo(CourseLiveDetailsFragment fragment, AliyunDownloadMediaInfo info) {
        fragment.fetchCourseInfo(info);
    }


    public void onDownloadCompleted(AliyunDownloadMediaInfo info) {
        // The finished record replaces any earlier entry for the same video.
        mediaInfoMap.put(info.getVideoItemId() + "", info);
        downloadAdapter.refreshData(sectionList, mediaInfoMap);
    }

    public void onDownloadError(AliyunDownloadMediaInfo info) {
        if (info != null) {
            // Only records whose status is Error are written to the map; other statuses and null
            // are ignored.
            if (info.getStatus() == AliyunDownloadMediaInfo.Status.Error) {
                mediaInfoMap.put(info.getVideoItemId() + "", info);
                downloadAdapter.refreshData(sectionList, mediaInfoMap);
            }
        }
    }


    //开始直播
    public void startCourseLive(String channelId, String liveId) {
        // Opens the live session, then finishes any running PolyvCloudClassHomeActivity instance.
        new ClassStartUtil().startLiveCheck(getActivity(), channelId, "0", liveId, 1);//直播跳转

        if (PolyvCloudClassHomeActivity.instance != null) {
            PolyvCloudClassHomeActivity.instance.finish();
        }
    }

    /**
     * A null info still refreshes the list. Otherwise the record replaces the map entry under its
     * videoItemId key.
     */
    public void updateMediaInfo(AliyunDownloadMediaInfo info) {
        if (info != null) {
            info.setProgress(info.getProgress());
            info.setStatus(info.getStatus());
            mediaInfoMap.put(info.getVideoItemId() + "", info);
        }
        downloadAdapter.refreshData(sectionList, mediaInfoMap);
    }

    private void bindItemListeners() {
        // Users who have not joined (joinStatus 0) are told to join. Otherwise the session at the
        // clicked position is opened using its channel id and id.
        downloadAdapter.setOnItemClickListener((view, channelId, positon) -> {
            if (initViewModel() == 0) {
                ToastUtils.showText("请先加入课程");
            } else {
                startCourseLive(String.valueOf(sectionList.get(positon).getChannelid()), String.valueOf(sectionList.get(positon).getId()));//直播跳转
            }
        });

        downloadAdapter.setOnLiveEventListener((view, videoItemId, position, type, videoId) -> {
            // The media permission check comes first; when it returns false the click does
            // nothing.
            if (loadingDialog.requestMediaPermissions("示例学院")) {
                if (initViewModel() == 0) {
                    ToastUtils.showText("请先加入课程后下载");
                } else {
                    // Only type "4" starts the download flow.
                    if (type.equals("4")) {
                        // selectedIndex is stored before the quick-click check, so a repeated tap
                        // within 1000 ms still moves the index.
                        this.selectedIndex = position;
                        if (AppUtil.isFastClick(1000)) {
                            return;
                        }

                        AliyunDownloadMediaInfo downloadMediaInfo = mediaInfoMap.get(videoItemId);
                        if (downloadMediaInfo != null) {
                            //要下载的任务状态
                            AliyunDownloadMediaInfo.Status status = downloadMediaInfo.getStatus();
                            updateMediaInfo(downloadMediaInfo);
                            // A record still marked Start at 100% progress is treated as complete.
                            // For example, Start at 100 shows "already downloaded" instead of
                            // resuming.
                            if (status == AliyunDownloadMediaInfo.Status.Start && downloadMediaInfo.getProgress() == 100) {
                                downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
                                status = AliyunDownloadMediaInfo.Status.Complete;
                            }
                            // Start asks for a credential with type 1; Stop and any status not
                            // listed ask with type 0; the File status only shows a notice.
                            if (status == AliyunDownloadMediaInfo.Status.Start) {
                                requestPlayAuthFor(downloadMediaInfo, 1);
                            } else if (status == AliyunDownloadMediaInfo.Status.Stop) {
                                requestPlayAuthFor(downloadMediaInfo, 0);
                            } else if (status == AliyunDownloadMediaInfo.Status.Complete) {
                                ToastUtils.showText("视频已经下载完成");
                            } else if (status == AliyunDownloadMediaInfo.Status.File) {
                                ToastUtils.showText("视频文件正在合成");
                            } else {
                                requestPlayAuthFor(downloadMediaInfo, 0);
                            }
                        } else {
                            //开始下载
                            updateKcUserVideoIsdownload(AppPreferences.getUserId(), String.valueOf(sectionList.get(selectedIndex).getId()), String.valueOf(courseId));
                            // No stored record exists: the download is recorded for this user, the
                            // row's progress view is set to loading at 0, and a fresh credential
                            // is requested.
                            view.setStatus(CircleProgressBar.ProgressState.Loading);
                            view.setProgress(0);
                            requestPlayAuth();
                        }
                    }
                }
            }
        });
    }


    /**
     * Returns joinStatus unchanged; 0 means not joined.
     */
    public int initViewModel() {
        return joinStatus;
    }

    /**
     * Keeps the field and the bundle in step. getArguments() must not be null.
     */
    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
        getArguments().putInt("joinStatus", joinStatus);
    }


    /**
     * Returns null for a recreated fragment, because details is not restored.
     */
    public static LiveDetailsBean getDetails(CourseLiveDetailsFragment fragment) {
        return fragment.details;
    }

    public static AliyunDownloadManager getDownloadManager(CourseLiveDetailsFragment fragment) {
        return fragment.downloadManager;
    }

    public static List<CourseLiveSectionBean> getSectionList(CourseLiveDetailsFragment fragment) {
        return fragment.sectionList;
    }

    /**
     * Replaces the fragment's list and returns the same list that was passed in.
     */
    public static List setSectionList(CourseLiveDetailsFragment fragment, List sectionList) {
        fragment.sectionList = sectionList;
        return sectionList;
    }

    /**
     * Static bridge to the private startFirstDownload, with the same rule that the list must not
     * be empty.
     */
    public static void startPreparedDownload(CourseLiveDetailsFragment fragment, List list) {
        fragment.startFirstDownload(list);
    }

    public static int getSelectedIndex(CourseLiveDetailsFragment fragment) {
        return fragment.selectedIndex;
    }

    public static DownloadDataProvider getDataProvider(CourseLiveDetailsFragment fragment) {
        return fragment.dataProvider;
    }

    public static HashMap<String, AliyunDownloadMediaInfo> getMediaInfoMap(CourseLiveDetailsFragment fragment) {
        return fragment.mediaInfoMap;
    }

    public static CourseLiveDownloadAdapter getDownloadAdapter(CourseLiveDetailsFragment fragment) {
        return fragment.downloadAdapter;
    }

    public static String getLiveId(CourseLiveDetailsFragment fragment) {
        return fragment.liveId;
    }


}
