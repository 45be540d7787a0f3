/*
 * Lists a course's sections and downloads their videos through the Aliyun download manager,
 * tracking each download's state for the list adapter. initView copies the encrypt assets,
 * prepares a per-user download directory and the shared manager, then restores saved downloads.
 * The restore callback builds the adapter and registers a DownloadListener. initData posts the
 * section request. Download events reach the fragment through DownloadListener, which stores the
 * latest AliyunDownloadMediaInfo in mediaInfoMap by video item id and redraws the adapter. The
 * host activity must implement FragmentListener.
 */
package com.project.courses.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.project.base.base.BaseFragment;
import com.project.base.bean.CourseSectionBean;
import com.project.base.bean.PercnetBean;
import com.project.base.config.UrlPaths;
import com.project.base.constants.ALYConstants;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.ClassInfoUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.R;
import com.project.courses.R2;
import com.project.courses.adapter.CourseDownloadAdapter;

import app.user.PermissionHelper;
import app.user.AppPreferences;
import app.courses.callback.CourseVideoPrepareCallback;
import app.courses.callback.DownloadPathCallback;
import app.courses.callback.CourseVideoDownloadCallback;
import app.courses.callback.QualityDownloadCallback;
import app.courses.callback.CourseSectionListCallback;
import app.courses.callback.CourseDownloadItemListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CourseDetailsFragment extends BaseFragment {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    public LinearLayout empty_view;

    /**
     * Released in onDestroy when non-null.
     */
    public Common common;
    public PermissionHelper loadingDialog;
    public FragmentListener listener;

    /**
     * Set from the host activity in onAttach; the static getListener exposes it.
     */
    public interface FragmentListener {
        void onFragment(Object bean);

        void onFragmentOnList(Object object);

    }

    /**
     * Handed to the adapter when it is built in initDownloads.
     */
    public List<PercnetBean> percents;
    public AliyunDownloadManager downloadManager;
    /**
     * Backs the adapter. setSections can replace it, and selectedIndex is an index into it.
     */
    public List<CourseSectionBean> sections = new ArrayList<>();
    public CourseDownloadAdapter adapter;
    public String courseTitle = "";
    public DownloadDataProvider dataProvider;
    /**
     * Restored downloads that are complete or belong to the current user; their entries seed
     * mediaInfoMap.
     */
    public List<AliyunDownloadMediaInfo> downloadedMedia = new ArrayList<>();
    public String cacheDir;
    /**
     * Latest download info per video, keyed by video item id as a string (id 42 becomes "42").
     * Each update replaces the earlier entry for that id, and the adapter receives this map
     * itself.
     */
    public HashMap<String, AliyunDownloadMediaInfo> mediaInfoMap = new HashMap<>();

    //下载选中的位置
    public int selectedIndex = 0;

    /**
     * Every restored download in wrapped form, newest first because each one is inserted at index
     * 0.
     */
    public ArrayList<AlivcDownloadMediaInfo> mediaInfos = new ArrayList<>();
    /**
     * Copy of the last list passed to startPendingDownloads; null until the first onPrepared.
     */
    public List<AliyunDownloadMediaInfo> pendingMediaInfos = null;


    public int courseId;
    public String userId;
    public String courseImage;
    public String courseDesc;

    public CourseDetailsFragment() {
    }

    /**
     * percents is copied into an ArrayList so the Bundle can hold it as Serializable, and a null
     * percents throws here. After the system recreates the fragment through the empty constructor,
     * only the Bundle values come back.
     */
    public CourseDetailsFragment(int courseId, String userId, String cacheDir, String courseTitle, List<PercnetBean> percents, String courseImage, String courseDesc) {
        this.courseId = courseId;
        this.userId = userId;
        this.cacheDir = cacheDir;
        this.courseTitle = courseTitle;
        this.percents = percents;
        this.courseImage = courseImage;
        this.courseDesc = courseDesc;
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        args.putString("userId", userId);
        args.putString("cacheDir", cacheDir);
        args.putString("courseTitle", courseTitle);
        args.putSerializable("percents", new ArrayList<>(percents));
        args.putString("courseImage", courseImage);
        args.putString("courseDesc", courseDesc);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_fragment_details;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            courseId = getArguments().getInt("courseId");
            userId = getArguments().getString("userId");
            cacheDir = getArguments().getString("cacheDir");
            courseTitle = getArguments().getString("courseTitle");
            // Unchecked cast back from the ArrayList the constructor stored.
            percents = (List<PercnetBean>) getArguments().getSerializable("percents");
            courseImage = getArguments().getString("courseImage");
            courseDesc = getArguments().getString("courseDesc");
        }
        //进入详情
        loadingDialog = new PermissionHelper(getActivity());
        loadingDialog.requestMediaPermissions("示例学院");

        DatabaseManager.getInstance().createDataBase(getActivity());
        copyEncryptAssets();
        // Downloads go into a subdirectory per user name under COURSE_DIR, created with any
        // missing parents.
        String downloadDir = ALYConstants.COURSE_DIR + File.separator + AppPreferences.getUserName();
        File downloadDirFile = new File(downloadDir);
        if (!downloadDirFile.exists()) {
            downloadDirFile.mkdirs();
        }
        downloadManager = AliyunDownloadManager.getInstance(getActivity().getApplicationContext());
        //加密文件路径
        downloadManager.setEncryptFilePath(ALYConstants.ENCRYPTED_APP_FILE);
        // The encrypt path and download directory are set before initDownloads registers the
        // listener. The manager then runs up to three downloads at once.
        downloadManager.setDownloadDir(downloadDir);
        //设置同时下载个数
        downloadManager.setMaxNum(3);
        dataProvider = DownloadDataProvider.getSingleton(getActivity().getApplicationContext());

        // The adapter and download listener are only created inside the restore callback, so every
        // method below that touches adapter needs that callback to have run.
        initDownloads(this);
    }

    @Override
    public void initData() {
        //接口请求数据
        initViewModel();
    }

    @Override
    public void addListener() {

    }

    /**
     * 请求课程列表
     */
    public void initViewModel() {
        // The body is the JSON object of courseId (sent as a string) and userId, and the reply
        // goes to a CourseSectionListCallback bound to this fragment.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("courseId", String.valueOf(courseId));
        hashMap.put("userId", userId);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.KcCourseVideoList, this, new JSONObject(hashMap).toString(), new CourseSectionListCallback(this));

    }

    /**
     * 点击下载
     */
    private void setAdapterEventListener() {
        adapter.setOnEventListener(new CourseDownloadItemListener(this));

    }

    //查看阿里云拷贝密钥路径
    private void copyEncryptAssets() {
        // Copies the "encrypt" asset folder to "h3c" on storage and reports the result to
        // DownloadPathCallback.
        Common.getInstance(getActivity()).copyAssetsToSD("encrypt", "h3c")
                .setFileOperateCallback(new DownloadPathCallback(this));

    }

    public void refreshAdapter(int position) {
        adapter.refreshItem(position);
    }

    /**
     * 根据选中章节的id获取课程信息
     *
     * @param item
     */
    private void fetchDownloadUrl(AliyunDownloadMediaInfo item, int selectIndex) {

        // The section is chosen by the field selectedIndex, while selectIndex is only forwarded
        // with item to QualityDownloadCallback.
        ClassInfoUtil.getClassInfo(getActivity(), sections.get(selectedIndex).getId(), new QualityDownloadCallback(this, item, selectIndex));

    }


    /**
     * 下载课程列表监听
     */
    private static class DownloadListener implements AliyunDownloadInfoListener {

        /**
         * The download manager keeps this listener, and the reference is weak, so every callback
         * below does nothing once the fragment has been collected.
         */
        public WeakReference<CourseDetailsFragment> fragmentRef;

        public DownloadListener(CourseDetailsFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            // A prepared list goes to startPendingDownloads.
            CourseDetailsFragment fragment = fragmentRef.get();
            if (fragment != null)
                CourseDetailsFragment.onMediaPrepared(fragment, infos);
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            CourseDetailsFragment fragment = fragmentRef.get();
            if (fragment != null) {
                Log.e("MyDownloadInfoListener", "onStart: " + info);
                fragment.updateMediaInfo(info);
            }
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int progress) {
            CourseDetailsFragment fragment = fragmentRef.get();
            if (fragment != null) {
                Log.e("MyDownloadInfoListener", "onDownloadingProgress: " + progress);
                fragment.updateMediaInfo(info);
            }
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {
            CourseDetailsFragment fragment = fragmentRef.get();
            if (fragment != null)
                fragment.updateMediaInfo(info);
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            CourseDetailsFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Locks on the fragment object, so this block cannot overlap other code
                // synchronized on the same fragment. The finished info is stored for the adapter
                // and then saved through the data provider.
                synchronized (fragment) {
                    ToastUtils.showText("下载完成!");
                    fragment.onMediaCompleted(info);

                    if (CourseDetailsFragment.getDataProvider(fragment) != null)
                        CourseDetailsFragment.getDataProvider(fragment).addDownloadMediaInfo(info);

                }
            }
        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId) {
            CourseDetailsFragment fragment = fragmentRef.get();
            if (fragment != null) {
                ToastUtils.showTextWithDuration(msg + ",,," + code, Toast.LENGTH_LONG);
                fragment.onMediaError(info);

                // An unknown network error starts a fresh class-info lookup for the same item;
                // other codes only get the row update from onMediaError.
                if (code.getValue() == ErrorCode.ERROR_NETWORK_UNKNOWN.getValue()) {
                    CourseDetailsFragment.loadMediaClassInfo(fragment, info);

                } else if (code.getValue() == ErrorCode.DOWNLOAD_ERROR_ENCRYPT_FILE_NOT_MATCH.getValue()) {
                }

            }

        }

        @Override
        public void onWait(AliyunDownloadMediaInfo info) {
            CourseDetailsFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.updateMediaInfo(info);
            }
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo info) {
            CourseDetailsFragment fragment = fragmentRef.get();
            // Newly added downloads are saved in the data provider when one exists.
            if (fragment != null && CourseDetailsFragment.getDataProvider(fragment) != null) {
                CourseDetailsFragment.getDataProvider(fragment).addDownloadMediaInfo(info);
            }
        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onDeleteAll() {
        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo info) {
        }
    }


    private void initDownloads(CourseDetailsFragment fragment) {
        // Each restored entry is wrapped and prepended to mediaInfos. It is also kept in
        // downloadedMedia if it is complete or belongs to the current user.
        dataProvider.restoreMediaInfo(mediaInfoList -> {

            for (int i = 0; i < mediaInfoList.size(); i++) {
                AlivcDownloadMediaInfo alivcDownloadMediaInfo = new AlivcDownloadMediaInfo();
                alivcDownloadMediaInfo.setAliyunDownloadMediaInfo(mediaInfoList.get(i));
                mediaInfos.add(0, alivcDownloadMediaInfo);
                if (mediaInfoList.get(i).getStatus() == AliyunDownloadMediaInfo.Status.Complete || mediaInfoList.get(i).getUserId().equals(AppPreferences.getUserId())) {
                    downloadedMedia.add(mediaInfoList.get(i));
                }
            }


            // For example, kept items with video item ids 7 and 9 put keys "7" and "9" into
            // mediaInfoMap before the adapter reads it.
            if (downloadedMedia.size() != 0) {
                for (AliyunDownloadMediaInfo info : downloadedMedia)
                    mediaInfoMap.put(info.getVideoItemId() + "", info);
            }

            adapter = new CourseDownloadAdapter(getActivity(), sections, mediaInfoMap, cacheDir, percents);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(manager);
            // RecyclerView requires setHasStableIds before the adapter is attached, so it comes
            // ahead of setAdapter.
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);

            // Registered only after the adapter exists; start, progress, stop, wait and completion
            // events all redraw through it.
            downloadManager.setDownloadInfoListener(new DownloadListener(fragment));

            setAdapterEventListener();

        });

    }

    private void loadClassInfo() {

        // Looks up the selected section's class info; the result goes to
        // CourseVideoDownloadCallback.
        ClassInfoUtil.getClassInfo(getActivity(), sections.get(selectedIndex).getId(), new CourseVideoDownloadCallback(this));
    }

    private void fetchClassInfoForMedia(AliyunDownloadMediaInfo info) {

        // Uses the item's own course item id rather than selectedIndex; the result goes with info
        // to CourseVideoPrepareCallback.
        ClassInfoUtil.getClassInfo(getActivity(), info.getCourseItemId(), new CourseVideoPrepareCallback(this, info));
    }


    public static void onMediaPrepared(CourseDetailsFragment fragment, List<AliyunDownloadMediaInfo> infos) {

        fragment.startPendingDownloads(infos);
    }

    @Override
    public void onDestroy() {
        // Releases common before the base class's teardown runs.
        if (common != null) {
            common.onDestroy();
            common = null;
        }
        super.onDestroy();
    }


    /**
     * strorageId arrives in fetchDownloadUrl as selectIndex.
     */
    public static void startMediaDownload(CourseDetailsFragment fragment, AliyunDownloadMediaInfo info, int strorageId) {
        fragment.fetchDownloadUrl(info, strorageId);
    }

    public static void loadMediaClassInfo(CourseDetailsFragment fragment, AliyunDownloadMediaInfo info) {
        fragment.fetchClassInfoForMedia(info);
    }

    private void startPendingDownloads(List<AliyunDownloadMediaInfo> infoList) {
        // Only the first item of the prepared list is started. get(0) needs at least one item, so
        // onPrepared is expected to deliver a non-empty list.
        pendingMediaInfos = new ArrayList<>();
        pendingMediaInfos.addAll(infoList);
        if (downloadManager != null) {
            if (pendingMediaInfos != null) {
                AliyunDownloadMediaInfo mediaInfo = pendingMediaInfos.get(0);
                downloadManager.startDownload(mediaInfo);
            }
        }
    }


    public void updateMediaInfo(AliyunDownloadMediaInfo info) {
        // A non-null info is stored under its video item id. The adapter is refreshed in every
        // case, so it must already exist.
        if (info != null) {
            info.setProgress(info.getProgress());
            info.setStatus(info.getStatus());
            mediaInfoMap.put(info.getVideoItemId() + "", info);
        }
        adapter.updateDownloadInfo(sections, mediaInfoMap, 0);
    }

    public void onMediaCompleted(AliyunDownloadMediaInfo info) {
        mediaInfoMap.put(info.getVideoItemId() + "", info);
        adapter.updateDownloadInfo(sections, mediaInfoMap, 0);
    }

    public void onMediaError(AliyunDownloadMediaInfo info) {
        // Only infos whose status is Error are stored and redrawn; null and other statuses are
        // ignored.
        if (info != null) {
            if (info.getStatus() == AliyunDownloadMediaInfo.Status.Error) {
                mediaInfoMap.put(info.getVideoItemId() + "", info);
                adapter.updateDownloadInfo(sections, mediaInfoMap, 0);
            }
        }
    }

    public void updatePercent(int percent, int selectedIndex) {
        // Does nothing when no sections are loaded. Values above 100 are clamped, so 130 is stored
        // as 100 while 45 stays 45. The selectedIndex parameter shadows the field.
        if (sections.size() != 0) {
            if (percent > 100) {
                sections.get(selectedIndex).setPercent(100);
            } else {
                sections.get(selectedIndex).setPercent(percent);
            }
            adapter.updateSectionPercent(sections, selectedIndex, 1);
        }

    }


    public static DownloadDataProvider getDataProvider(CourseDetailsFragment fragment) {
        return fragment.dataProvider;
    }

    public static AliyunDownloadManager getDownloadManager(CourseDetailsFragment fragment) {
        return fragment.downloadManager;
    }

    public static CourseDownloadAdapter getAdapter(CourseDetailsFragment fragment) {
        return fragment.adapter;
    }

    public static List<CourseSectionBean> getSections(CourseDetailsFragment fragment) {
        return fragment.sections;
    }

    public static void triggerLoadClassInfo(CourseDetailsFragment fragment) {
        fragment.loadClassInfo();
    }

    public static HashMap<String, AliyunDownloadMediaInfo> getMediaInfoMap(CourseDetailsFragment fragment) {
        return fragment.mediaInfoMap;
    }


    public static int getSelectedIndex(CourseDetailsFragment fragment) {
        return fragment.selectedIndex;
    }


    public static int setSelectedIndex(CourseDetailsFragment fragment, int selectedIndex) {
        // Assigns the field and returns the new index.
        return fragment.selectedIndex = selectedIndex;
    }

    public static String getCourseImage(CourseDetailsFragment fragment) {
        return fragment.courseImage;
    }

    public static String getCourseDesc(CourseDetailsFragment fragment) {
        return fragment.courseDesc;
    }

    public static CourseDetailsFragment.FragmentListener getListener(CourseDetailsFragment fragment) {
        return fragment.listener;
    }

    @Override
    public void onAttach(Context context) {
        // Throws IllegalArgumentException when the host context does not implement
        // FragmentListener, so this fragment can only attach to such a host.
        super.onAttach(context);
        //传递数据
        if (context instanceof FragmentListener) {
            listener = (FragmentListener) context;
        } else {
            throw new IllegalArgumentException("Activity must implements FragmentListener");
        }
    }

    public static List setSections(CourseDetailsFragment fragment, List<CourseSectionBean> sections) {
        // The adapter was built with the earlier list object; update calls such as
        // updateDownloadInfo and updateSectionPercent pass the current field. Returns the list it
        // was given.
        fragment.sections = sections;
        return sections;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }
}
