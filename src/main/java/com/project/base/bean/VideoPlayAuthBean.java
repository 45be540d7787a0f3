/*
 * Pairs a video id with its play credential, getters only; absent values stay null.
 */
package com.project.base.bean;

/** 阿里云视频播放凭证 */
public class VideoPlayAuthBean {
    private String aliyunVideoId;
    private String playAuth;

    public String getAliyunVideoId() {
        return aliyunVideoId;
    }

    public String getPlayAuth() {
        return playAuth;
    }
}
