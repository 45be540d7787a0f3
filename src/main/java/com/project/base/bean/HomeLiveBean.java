/*
 * Plain data holder for one live-course row, with a getter and setter for every field and no
 * logic. Two sets of names overlap: name, logo and lecturer sit beside courseName, courseImg and
 * lecturerName, so check which set a given screen actually reads. Times are kept as longs. The
 * broadcast status is kept as a String, so it must be compared against string codes.
 */
package com.project.base.bean;

/**
 * 直播课程: one live course (id, Polyv channel, cover, name, label, lecturer, times in
 * milliseconds, liveBroadcastStatus "0" 暂无直播 .. "4" 直播回放, learner count).
 */
public class HomeLiveBean {
    private int id;
    private int courseId;
    /**
     * A String here, while CourseLiveSectionBean holds its channel as an int.
     */
    private String channelid;
    private String logo;
    private String name;
    private String lecturer;
    private long starttime;
    /**
     * Compare with equals against the string codes. An absent value stays null rather than
     * becoming "0".
     */
    private String liveBroadcastStatus;
    private String courseImg;
    private String courseName;
    private String courseLabelName;
    private String lecturerName;
    private String nickname;
    /**
     * The long and int fields default to 0 when never set, while the String fields stay null.
     */
    private long createTime;
    private long updateTime;
    private int clickCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLecturer() {
        return lecturer;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public String getLiveBroadcastStatus() {
        return liveBroadcastStatus;
    }

    public void setLiveBroadcastStatus(String liveBroadcastStatus) {
        this.liveBroadcastStatus = liveBroadcastStatus;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseLabelName() {
        return courseLabelName;
    }

    public void setCourseLabelName(String courseLabelName) {
        this.courseLabelName = courseLabelName;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }
}
