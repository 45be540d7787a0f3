/*
 * Handles taps on rows of the course download list. A row click passes its position to the
 * fragment's listener if the host activity reports getIsHave() == 1, and always does so when the
 * fragment has no activity. A download click must pass a media-permission check and needs
 * getIsHave() other than 0. It records the selected index and then drops fast repeat taps. After
 * that it either drives an existing download through startMediaDownload, or, for a vid with no
 * media info, records the download, resets the progress bar and reloads class info.
 */
package app.courses.callback;

import android.view.View;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.base.view.CircleProgressBar;
import com.project.courses.Fragment.CourseDetailsFragment;
import com.project.courses.activitys.CourseDetailsActivity;
import com.project.courses.adapter.CourseDownloadAdapter;

import app.user.AppPreferences;

public class CourseDownloadItemListener implements CourseDownloadAdapter.OnDownloadListener {
    public final CourseDetailsFragment fragment;

    public CourseDownloadItemListener(CourseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, String vid, int position) {
        // The cast assumes the host is a CourseDetailsActivity; with no activity, the click is
        // forwarded without the getIsHave check.
        if (fragment.getActivity()!=null){
            if (((CourseDetailsActivity)fragment.getActivity()).getIsHave() == 1){
                CourseDetailsFragment.getListener(fragment).onFragment(position);
            }
        }else {
            CourseDetailsFragment.getListener(fragment).onFragment(position);
        }
    }

    @Override
    public void onDownloadClick(final CircleProgressBar progressBar, String vid, int position) {
        // Nothing happens unless requestMediaPermissions returns true.
        if (fragment.loadingDialog.requestMediaPermissions("示例学院")) {
            if (fragment.getActivity() != null){
                // With getIsHave() at 0 only a toast is shown.
                if (((CourseDetailsActivity)fragment.getActivity()).getIsHave() == 0){
                    ToastUtils.showText("请先加入课程后,再下载视频!");
                }else{
                    // The index is stored before the debounce check; QualityDownloadCallback later
                    // reads it to choose the section id and name for a prepared download.
                    CourseDetailsFragment.setSelectedIndex(fragment, position);
                    // Taps for which isFastClick(1000) returns true are ignored.
                    if (!AppUtil.isFastClick(1000)) {
                        AliyunDownloadMediaInfo aliyunDownloadMediaInfo = CourseDetailsFragment.getMediaInfoMap(fragment).get(vid);
                        if (aliyunDownloadMediaInfo != null) {
                            AliyunDownloadMediaInfo.Status status = aliyunDownloadMediaInfo.getStatus();
                            fragment.updateMediaInfo(aliyunDownloadMediaInfo);
                            // A Start item already at progress 100 is relabelled Complete, so the
                            // tap shows the finished message instead of calling startMediaDownload
                            // with 1.
                            if (status == AliyunDownloadMediaInfo.Status.Start && aliyunDownloadMediaInfo.getProgress() == 100) {
                                aliyunDownloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
                                status = AliyunDownloadMediaInfo.Status.Complete;
                            }
                            // Start maps to 1, while Stop and any status not listed map to 0;
                            // Complete and File only show a toast.
                            if (status == AliyunDownloadMediaInfo.Status.Start) {
                                CourseDetailsFragment.startMediaDownload(fragment, aliyunDownloadMediaInfo, 1);
                            } else if (status == AliyunDownloadMediaInfo.Status.Stop) {
                                CourseDetailsFragment.startMediaDownload(fragment, aliyunDownloadMediaInfo, 0);
                            } else if (status == AliyunDownloadMediaInfo.Status.Complete) {
                                ToastUtils.showText("视频已经下载完成");
                            } else if (status == AliyunDownloadMediaInfo.Status.File) {
                                ToastUtils.showText("视频文件正在合成");
                            } else {
                                CourseDetailsFragment.startMediaDownload(fragment, aliyunDownloadMediaInfo, 0);
                            }
                        }else {
                            // No media info exists for this vid, so sections.get(position) must be
                            // in range. The fragment records the download for this user, section
                            // and course, the bar is set to Loading at 0, and class info is
                            // requested again.
                            fragment.updateKcUserVideoIsdownload(AppPreferences.getUserId(),String.valueOf(CourseDetailsFragment.getSections(fragment).get(position).getId()),String.valueOf(fragment.courseId));
                            progressBar.setStatus(CircleProgressBar.ProgressState.Loading);
                            progressBar.setProgress(0);
                            CourseDetailsFragment.triggerLoadClassInfo(fragment);
                        }
                    }
                }
            }
        }

    }

}
