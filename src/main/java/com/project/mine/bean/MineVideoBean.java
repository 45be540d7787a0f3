/*
 * Holds either the lecturer's profile or one course or map from the lecturer's lists. Fields the
 * response does not send stay null or 0. Unlike MineBean, this class is not Serializable, so it
 * cannot go through Java serialization as it stands.
 */
package com.project.mine.bean;

/**
 * 讲师信息及讲师的课程、地图: the lecturer's profile (status, counts, follow and praise state,
 * level, introduction) and, in lists, one of the lecturer's courses or maps.
 */
public class MineVideoBean {
    /**
     * The status, count and flag fields are ints that default to 0, so an absent isPraise reads as
     * 未点赞.
     */
    public int status;
    public int followMeCnt;
    public int praiseCnt;
    /** 1 已关注, 0 未关注 */
    public int isFollowLecturer;
    /** 1 已点赞, 0 未点赞 */
    public int isPraise;
    public String nickname;
    public String labelName;
    public String headimg;
    public String lGradeRuleImg;
    public String lGradeRuleName;
    public String content;
    public int speakerUserId;
    public int couresId;
    public String courseImg;
    public String courseName;
    public String courseLabel;
    /**
     * updateTime is a String here, unlike the long updateTime in MineBean, so it has to be shown
     * or parsed as text.
     */
    public String updateTime;
    public int learncnt;

    public int getStatus() {
        return status;
    }

    public int getFollowMeCnt() {
        return followMeCnt;
    }

    public int getPraiseCnt() {
        return praiseCnt;
    }

    /**
     * Returns the raw int rather than a boolean, despite the "is" prefix, so callers compare it
     * with 1.
     */
    public int isFollowLecturer() {
        return isFollowLecturer;
    }

    public int isPraise() {
        return isPraise;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getLGradeRuleImg() {
        return lGradeRuleImg;
    }

    public String getLGradeRuleName() {
        return lGradeRuleName;
    }

    public String getContent() {
        return content;
    }

    public int getSpeakerUserId() {
        return speakerUserId;
    }

    public int getCouresId() {
        return couresId;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseLabel() {
        return courseLabel;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getLearncnt() {
        return learncnt;
    }
}
