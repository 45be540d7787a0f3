/*
 * Serializable data holder for a lecture or event entry. It is used both for lecture listings and
 * for the user's own registrations, where status and activityLectureid also apply. Every field has
 * a plain getter and setter with no checks.
 */
package com.project.base.bean;

import java.io.Serializable;

/**
 * 活动讲座.
 */
public class EventBean implements Serializable {
    private int id;
    private String title;
    /**
     * createTime, starttime and endtime are longs. This class does no conversion and does not
     * check that start comes before end.
     */
    private long createTime;
    private String address;
    private String img;
    private long starttime;
    private long endtime;
    /** 我的活动讲座: 1 while the lecture still exists (the row opens it), otherwise removed */
    private int status;
    /** 我的活动讲座: the lecture this registration is for */
    private int activityLectureid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * In 我的活动讲座 rows this names the lecture, separately from the row's own id.
     */
    public int getActivityLectureid() {
        return activityLectureid;
    }

    public void setActivityLectureid(int activityLectureid) {
        this.activityLectureid = activityLectureid;
    }
}
