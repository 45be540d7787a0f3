// Stand-in for the Aliyun player view kit's download record (not served): the fields the app
// reads, plus a JSON form so DownloadDataProvider can keep records in the local database.
package com.aliyun.vodplayerview.utils.download;

import com.aliyun.player.source.VidAuth;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A download record that fromJson rebuilds from its stored text. Every field toJson writes comes
 * back, but vidAuth stays null, so a record read back has its vid but no play auth until
 * setmVidAuth is called again.
 */
public class AliyunDownloadMediaInfo {
    public enum Status {
        Prepare, Wait, Start, Stop, Complete, Error, File
    }

    private String vid;
    private String quality;
    private String title;
    private String savePath;
    private Status status = Status.Prepare;
    private int progress;
    private int courseItemId;
    private String courseName;
    private int videoItemId;
    private String userId;
    private String speakName;
    private String lableName;
    private String downType;
    private String groupType;
    private int itemPos;
    private VidAuth vidAuth;

    /** Sets the course fields given to prepareDownload / prepareDownloadByQuality. */
    void fill(VidAuth vidAuth, int courseItemId, String courseName, int videoItemId, String title,
              String userId, String speakName, String lableName, String downType) {
        setmVidAuth(vidAuth);
        this.courseItemId = courseItemId;
        this.courseName = courseName;
        this.videoItemId = videoItemId;
        this.title = title;
        this.userId = userId;
        this.speakName = speakName;
        this.lableName = lableName;
        this.downType = downType;
    }

    void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    void setItemPos(int itemPos) {
        this.itemPos = itemPos;
    }

    void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getVid() {
        return vid;
    }

    public String getQuality() {
        return quality;
    }

    /** No track (quality) list is ever fetched here, so this is always null. */
    public Object getTrackInfo() {
        return null;
    }

    public void setmVidAuth(VidAuth vidAuth) {
        this.vidAuth = vidAuth;
        if (vidAuth != null) {
            vid = vidAuth.getVid();
            // A null vidAuth changes only the field, and an auth without a quality keeps the
            // quality set earlier, so vid and quality can differ from the auth now held.
            if (vidAuth.getQuality() != null) {
                quality = vidAuth.getQuality();
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getCourseItemId() {
        return courseItemId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getVideoItemId() {
        return videoItemId;
    }

    public String getUserId() {
        return userId;
    }

    public String getSpeakName() {
        return speakName;
    }

    public String getLableName() {
        return lableName;
    }

    public String getDownType() {
        return downType;
    }

    public String getGroupType() {
        return groupType;
    }

    public int getItemPos() {
        return itemPos;
    }

    /** The record as JSON, for the local database (the play auth is not kept). */
    public String toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("vid", vid);
            o.put("quality", quality);
            o.put("title", title);
            o.put("savePath", savePath);
            o.put("status", status.name());
            o.put("progress", progress);
            o.put("courseItemId", courseItemId);
            o.put("courseName", courseName);
            o.put("videoItemId", videoItemId);
            o.put("userId", userId);
            o.put("speakName", speakName);
            o.put("lableName", lableName);
            o.put("downType", downType);
            o.put("groupType", groupType);
            o.put("itemPos", itemPos);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }

    /** Reads a record written by toJson. */
    public static AliyunDownloadMediaInfo fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.vid = o.optString("vid", null);
        info.quality = o.optString("quality", null);
        info.title = o.optString("title", null);
        info.savePath = o.optString("savePath", null);
        // A missing status reads as Prepare, but a name that no Status has makes valueOf throw
        // IllegalArgumentException, which fromJson does not catch.
        info.status = Status.valueOf(o.optString("status", Status.Prepare.name()));
        info.progress = o.optInt("progress");
        info.courseItemId = o.optInt("courseItemId");
        info.courseName = o.optString("courseName", null);
        info.videoItemId = o.optInt("videoItemId");
        info.userId = o.optString("userId", null);
        info.speakName = o.optString("speakName", null);
        info.lableName = o.optString("lableName", null);
        info.downType = o.optString("downType", null);
        info.groupType = o.optString("groupType", null);
        info.itemPos = o.optInt("itemPos");
        return info;
    }
}
