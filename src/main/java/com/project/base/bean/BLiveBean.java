/*
 * Plain data holder for one live broadcast entry. Every field is public and also has a matching
 * getter and setter, with no checks or derived values, so it can be filled by a JSON mapper or by
 * hand. Reading a field directly or through its getter gives the same value.
 */
package com.project.base.bean;

public class BLiveBean {

    public String aliyunVideoId;
    /**
     * The int fields read 0 when a source leaves them out, so 0 cannot be told apart from an
     * absent value.
     */
    public int channelid;
    public String courseName;
    public int courseid;
    /**
     * isHasSignUp, isSignUp and signUp are three separate ints with no link between them in this
     * class, so setting one leaves the others unchanged.
     */
    public int isHasSignUp;
    public int isHasSubscribe;
    public int isSignUp;
    public int lecturerId;
    public int liveBroadcastId;
    public int liveBroadcastStatus;
    public String logo;
    public String name;
    /**
     * This is a boxed Integer, unlike the other numeric fields, so it stays null when unset.
     * Unboxing it into an int without a null check throws NullPointerException.
     */
    public Integer otherUserId;
    public String shareImg;
    public int signUp;
    public int type;

    public String getAliyunVideoId() {
        return aliyunVideoId;
    }

    public void setAliyunVideoId(String aliyunVideoId) {
        this.aliyunVideoId = aliyunVideoId;
    }

    public int getChannelid() {
        return channelid;
    }

    public void setChannelid(int channelid) {
        this.channelid = channelid;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseid() {
        return courseid;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
    }

    public int getIsHasSignUp() {
        return isHasSignUp;
    }

    public void setIsHasSignUp(int isHasSignUp) {
        this.isHasSignUp = isHasSignUp;
    }

    public int getIsHasSubscribe() {
        return isHasSubscribe;
    }

    public void setIsHasSubscribe(int isHasSubscribe) {
        this.isHasSubscribe = isHasSubscribe;
    }

    public int getIsSignUp() {
        return isSignUp;
    }

    public void setIsSignUp(int isSignUp) {
        this.isSignUp = isSignUp;
    }

    public int getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(int lecturerId) {
        this.lecturerId = lecturerId;
    }

    public int getLiveBroadcastId() {
        return liveBroadcastId;
    }

    public void setLiveBroadcastId(int liveBroadcastId) {
        this.liveBroadcastId = liveBroadcastId;
    }

    public int getLiveBroadcastStatus() {
        return liveBroadcastStatus;
    }

    public void setLiveBroadcastStatus(int liveBroadcastStatus) {
        this.liveBroadcastStatus = liveBroadcastStatus;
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

    public Integer getOtherUserId() {
        return otherUserId;
    }

    /**
     * Accepts null, which clears the value.
     */
    public void setOtherUserId(Integer otherUserId) {
        this.otherUserId = otherUserId;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public int getSignUp() {
        return signUp;
    }

    public void setSignUp(int signUp) {
        this.signUp = signUp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
