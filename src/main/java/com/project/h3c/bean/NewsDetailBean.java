/*
 * Holds one news item as plain fields; being final it cannot be subclassed, and being Serializable
 * it can travel in an Intent or a Bundle.
 */
package com.project.h3c.bean;

import java.io.Serializable;

/**
 * 资讯 (首页资讯列表、热门搜索、搜索联想).
 */
public final class NewsDetailBean implements Serializable {
    private int id;
    private String name;
    private int index;
    private String courseName;
    /**
     * A long here, while StudyingBean and TeacherHistoryBean keep updateTime as a String, so the
     * two kinds of item are formatted from different types.
     */
    private long updateTime;
    private String courseImg;
    private int clickCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }
}
