/*
 * Stores playback progress records. Extending LitePalSupport lets an instance be saved to and
 * loaded from the local LitePal database, and Serializable lets it travel in an Intent or Bundle.
 */
package com.project.base.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class PercnetBean extends LitePalSupport implements Serializable {

    public int currentPosVideo;
    /**
     * LitePal treats a field named id as the table's row id and fills it in when the record is
     * saved.
     */
    public int id;
    public int perCourseId;
    public int percent;
    public int videoId;

    public int getCurrentPosVideo() {
        return currentPosVideo;
    }

    public void setCurrentPosVideo(int currentPosVideo) {
        this.currentPosVideo = currentPosVideo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPerCourseId() {
        return perCourseId;
    }

    public void setPerCourseId(int perCourseId) {
        this.perCourseId = perCourseId;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
