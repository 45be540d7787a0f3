/*
 * Holds every field any push message may carry; a given message fills only some, so the others
 * stay null, or 0 for typeId. There are getters only, so values come from parsing, and the ids are
 * Strings that callers convert to numbers themselves where needed. Serializable with only String
 * and int fields, so a parsed message can be handed on whole.
 */
package com.project.base.bean;

import java.io.Serializable;

/** 推送消息 extra 中的字段 */
public class PushBean implements Serializable {
    private String type;
    private String courseId;
    private String circleId;
    private String activityLectureId;
    private String coursewareId;
    private String userid;
    private String channelId;
    private String livebroadcastId;
    private String graoupId;
    private String coursewareType;
    private String lecturerId;
    private String luserId;
    private String url;
    /**
     * typeId is the only numeric field, so an absent value cannot be told apart from a real 0.
     */
    private int typeId;
    private String homeworkType;
    private String coursewareCommitId;
    private String headimg;
    private String nickname;

    public String getType() { return type; }
    public String getCourseId() { return courseId; }
    public String getCircleId() { return circleId; }
    public String getActivityLectureId() { return activityLectureId; }
    public String getCoursewareId() { return coursewareId; }
    public String getUserid() { return userid; }
    public String getChannelId() { return channelId; }
    public String getLivebroadcastId() { return livebroadcastId; }
    public String getGraoupId() { return graoupId; }
    public String getCoursewareType() { return coursewareType; }
    public String getLecturerId() { return lecturerId; }
    public String getLuserId() { return luserId; }
    public String getUrl() { return url; }
    public int getTypeId() { return typeId; }
    public String getHomeworkType() { return homeworkType; }
    public String getCoursewareCommitId() { return coursewareCommitId; }
    public String getHeadimg() { return headimg; }
    public String getNickname() { return nickname; }
}
