/*
 * Data holder for one recorded-course video. Only index and percent can change after parsing; the
 * other fields have getters only.
 */
package com.project.base.bean;

/** 录播课程章节 (one video of a course); index and percent are filled in on the phone. */
public class CourseSectionBean {
    private int id;
    private String videoName;
    private String videoId;
    private int duration;
    /**
     * Stays 0 until setIndex is called.
     */
    private int index;
    /**
     * An int, so any progress stored here is a whole number.
     */
    private int percent;

    public int getId() {
        return id;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getDuration() {
        return duration;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
