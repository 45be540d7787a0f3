/*
 * Loads one courseware file's details using the course and courseware ids from the intent, and
 * drives the file's download ring. A tap on the ring asks for the course's details, after which
 * handleDownloadStatus reports a finished or running download or starts a new one and records the
 * course locally. Progress arrives through a receiver that lives from initViews to onDestroy, and
 * updateFileInfo turns each event for this screen's URL into the ring's state. The static methods
 * read and set fileGroup, liveDetails, downloadUrl, fileName, labelName and the per-URL map.
 */
package com.project.courses.student.activity.file;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.project.base.base.BaseActivity;
import com.project.base.bean.FileBean;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.ToastUtils;
import com.project.base.utils.ZoomRecyclerView;
import com.project.base.view.CircleProgressBar;
import com.project.courses.R;
import com.project.courses.bean.CourseFileGroupBean;
import com.project.courses.bean.FileInfo;
import com.project.courses.bean.LiveDetailsBean;
import com.project.courses.utils.MyFileDownLoadUtil;

import org.json.JSONObject;
import org.litepal.LitePal;

import java.util.HashMap;
import java.util.Map;

import app.courses.student.file.CourseFileGroupCallback;
import app.courses.student.file.FileDownloadCallback;
import app.courses.student.file.FileInfoReceiver;
import app.user.AppPreferences;

/**
 * 课件文件: a courseware file's name and pictures; the ring downloads the file (FileDownloader
 * through MyFileDownLoadUtil) into the course's folder, where it is kept encrypted, and shows its
 * progress. Extras as CourseFileFragment sends them: courseId, id (courseware), wareType, speakId,
 * type ("1" lecturer, "0" student), isMap.
 */
public class CourseGroupFileActivity extends BaseActivity {

    public TextView alivcTitleTitle;
    public CircleProgressBar cpProgress;
    public View image;
    public ZoomRecyclerView rv_img;

    public int courseId;
    public int coursewareId;
    public String wareType;
    public int speakId;
    public String type;
    public int mapFlag;

    /**
     * Set through setFileGroup. onFileGroupLoaded and handleDownloadStatus read its course name,
     * so they require it to be set.
     */
    public CourseFileGroupBean fileGroup;
    /**
     * saveCourseRecord reads the picture and speaker from it, so it must be set before a download
     * starts.
     */
    public LiveDetailsBean liveDetails;
    /**
     * The URL also keys fileInfoMap and filters download events in updateFileInfo; it is null
     * until set.
     */
    public String downloadUrl;
    public String fileName;
    public String labelName;
    /** Download state per file URL, as the last broadcast (or the downloader) told it. */
    public HashMap<String, FileInfo> fileInfoMap = new HashMap<>();
    public FileInfoReceiver fileInfoReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_group_file;
    }

    @Override
    public boolean isActionBarEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        courseId = getIntent().getIntExtra("courseId", 0);
        coursewareId = getIntent().getIntExtra("id", 0);
        wareType = getIntent().getStringExtra("wareType");
        speakId = getIntent().getIntExtra("speakId", 0);
        type = getIntent().getStringExtra("type");
        mapFlag = getIntent().getIntExtra("isMap", 0);
        // Registered here and unregistered in onDestroy, so events reach the activity for its
        // whole life.
        fileInfoReceiver = new FileInfoReceiver(this);
        fileInfoReceiver.registerReceiver(this);
    }

    @Override
    public void initData() {
        // The course id, the courseware id and the current user go up as a JSON body.
        Map<String, String> params = new HashMap<>();
        params.put("courseid", String.valueOf(courseId));
        params.put("id", String.valueOf(coursewareId));
        params.put("loginUserId", AppPreferences.getUserId());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareGroupVideoDetails, this,
                new JSONObject(params).toString(), new CourseFileGroupCallback(this));
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before the activity's own teardown.
        fileInfoReceiver.unregisterReceiver(this);
        super.onDestroy();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.alivc_title_back) {
            finish();
        } else if (id == R.id.cp_progress) {
            // The course's name names the download folder, so its details are fetched first.
            Map<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(courseId));
            params.put("userid", AppPreferences.getUserId());
            // This is a GET with query parameters, unlike the JSON POST in initData.
            HttpManager.getInstance().getRequest(UrlPaths.getLiveBroadcastCourseById, this, params, new FileDownloadCallback(this));
        }
    }

    // ---- for the callbacks ----

    public static CourseFileGroupBean getFileGroup(CourseGroupFileActivity activity) {
        return activity.fileGroup;
    }

    /**
     * Setters return the value they store, so a caller can assign and use it in one expression.
     */
    public static CourseFileGroupBean setFileGroup(CourseGroupFileActivity activity, CourseFileGroupBean fileGroup) {
        activity.fileGroup = fileGroup;
        return fileGroup;
    }

    public static LiveDetailsBean getLiveDetails(CourseGroupFileActivity activity) {
        return activity.liveDetails;
    }

    public static LiveDetailsBean setLiveDetails(CourseGroupFileActivity activity, LiveDetailsBean liveDetails) {
        activity.liveDetails = liveDetails;
        return liveDetails;
    }

    public static String getDownloadUrl(CourseGroupFileActivity activity) {
        return activity.downloadUrl;
    }

    public static String setDownloadUrl(CourseGroupFileActivity activity, String url) {
        activity.downloadUrl = url;
        return url;
    }

    public static String getFileName(CourseGroupFileActivity activity) {
        return activity.fileName;
    }

    public static String setFileName(CourseGroupFileActivity activity, String fileName) {
        activity.fileName = fileName;
        return fileName;
    }

    public static String setLabelName(CourseGroupFileActivity activity, String labelName) {
        activity.labelName = labelName;
        return labelName;
    }

    public static HashMap<String, FileInfo> getFileInfoMap(CourseGroupFileActivity activity) {
        return activity.fileInfoMap;
    }

    /** The file is known: a file already downloaded shows a full ring. */
    public static void onFileGroupLoaded(CourseGroupFileActivity activity) {
        // The path is built from the same URL, course name and file name that handleDownloadStatus
        // later passes to startDownload.
        String path = MyFileDownLoadUtil.buildFilePath(activity.downloadUrl, String.valueOf(activity.fileGroup.getCourseName()), activity.fileName);
        // A file already on disk shows a full ring at once; otherwise the ring is left as it is.
        if (activity.downloadUrl != null && new java.io.File(path).exists()) {
            activity.cpProgress.setStatus(CircleProgressBar.ProgressState.Finish);
        }
    }

    /**
     * Acts on the file's download status: a finished file is only reported, one under way is left
     * running, anything else starts the download into the course's folder and keeps the course in
     * the local list of courses with downloaded files.
     */
    public static void handleDownloadStatus(CourseGroupFileActivity activity, byte status, String url, String path) {
        // A completed status counts only if the file is still on disk. Example: if the status is
        // completed but the file was deleted, the code falls through and downloads it again.
        if (status == FileDownloadStatus.completed && new java.io.File(path).exists()) {
            activity.cpProgress.setStatus(CircleProgressBar.ProgressState.Finish);
            ToastUtils.showText("文件已下载");
            return;
        }
        // isIng is true for FileDownloader's in-progress states, so a tap while a download runs
        // only shows a toast.
        if (FileDownloadStatus.isIng(status)) {
            ToastUtils.showText("文件正在下载");
            return;
        }
        String courseName = activity.fileGroup.getCourseName();
        // The course record is written before the download starts, and only once per course name.
        activity.saveCourseRecord(courseName);
        // Dropping the old entry keeps a stale completed or error state from outliving the new
        // download.
        activity.fileInfoMap.remove(url);
        activity.cpProgress.setStatus(CircleProgressBar.ProgressState.Loading);
        // The ring restarts at 0 until the first progress event arrives.
        activity.cpProgress.setProgress(0);
        MyFileDownLoadUtil.startDownload(url, courseName, activity.fileName);
    }

    /** One FileBean per course folder: the file tab of my downloads lists them. */
    private void saveCourseRecord(String courseName) {
        // The check scans every saved FileBean and compares course names, so two courses with the
        // same name share one record.
        for (FileBean bean : LitePal.findAll(FileBean.class)) {
            if (bean.courseName.equals(courseName)) {
                return;
            }
        }
        FileBean bean = new FileBean();
        bean.setCourseId(courseId);
        bean.setCourseName(courseName);
        // A missing picture, label or speaker is stored as an empty string rather than null.
        bean.setCourseImg(liveDetails.getCourseImg() == null ? "" : liveDetails.getCourseImg());
        bean.setLableName(labelName == null ? "" : labelName);
        bean.setSpeakName(liveDetails.getSpeakerName() == null ? "" : liveDetails.getSpeakerName());
        bean.save();
    }

    /** A download event for this screen's file moves the ring. */
    public static void updateFileInfo(CourseGroupFileActivity activity, FileInfo info) {
        // Events for other URLs are ignored, so other downloads may run while this screen shows
        // only its own.
        if (info == null || !info.getUrl().equals(activity.downloadUrl)) {
            return;
        }
        activity.fileInfoMap.put(info.getUrl(), info);
        if (info.getStatus() == FileDownloadStatus.completed) {
            activity.cpProgress.setStatus(CircleProgressBar.ProgressState.Finish);
            ToastUtils.showText("下载完成");
        } else if (info.getStatus() == FileDownloadStatus.error) {
            activity.cpProgress.setStatus(CircleProgressBar.ProgressState.Error);
            ToastUtils.showText("下载出错");
        } else if (info.getTotalBytes() > 0) {
            activity.cpProgress.setStatus(CircleProgressBar.ProgressState.Loading);
            // Multiplying by 100L first works in long arithmetic, so large files do not overflow.
            // Example: 512 of 2048 bytes gives 51200 / 2048 = 25 percent.
            activity.cpProgress.setProgress((int) (info.getSoFarBytes() * 100L / info.getTotalBytes()));
        }
    }
}
