/*
 * Data holder for one live-course section. The server fields are read-only; only index and playper
 * have setters, so they are the only values the app changes after parsing.
 */
package com.project.base.bean;

/**
 * 直播课程章节: a live session with its channel; status 1 is live now, 2 not started, 3 ended with a
 * replay (videoId), 4 ended and downloadable. index and playper are filled in on the phone.
 */
public class CourseLiveSectionBean {
    private int id;
    private String name;
    private String videoId;
    /**
     * channelid is an int here, while HomeLiveBean keeps its channel id as a String.
     */
    private int channelid;
    private int status;
    private String liveTime;
    /**
     * Stays 0 until setIndex is called.
     */
    private int index;
    private int playper;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getChannelid() {
        return channelid;
    }

    public int getStatus() {
        return status;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPlayper() {
        return playper;
    }

    public void setPlayper(int playper) {
        this.playper = playper;
    }
}
