/*
 * Holds one user's profile data as public fields, each with a plain getter and setter, so reading
 * or writing the field directly has the same effect as using its accessor. No method stores
 * anything but its own field, so nothing is checked, derived or defaulted here: an int field that
 * is never set reads 0, and a String field reads null.
 */
package com.project.mine.bean;

public class MineOtherUserBean {

    /**
     * Every String field below starts as null and every int field as 0 until it is set, so a
     * reader cannot tell an unset count from a real zero.
     */
    public String nickname;
    public int type;
    public int praiseCnt;
    public String userStatus;
    public String headimg;
    public String content;
    public int lcredit;
    public int credit;
    public int lecturerStatus;
    public String userLabelName;
    /**
     * isFollow and isPraise are stored as int rather than boolean, so any integer that is set is
     * returned unchanged; no method here maps them to true or false.
     */
    public int isFollow;
    public String gradeRuleName;
    public String gradeRuleImg;
    public String lGradeRuleImg;
    public String lGradeRuleName;
    public int followCnt;
    public int followMeCnt;
    public int isPraise;
    public int lisopen;
    public String lecturerLabelName;
    /**
     * lecturerid is the only field whose setter takes a boxed Integer while its getter returns
     * int.
     */
    public int lecturerid;

    public int getLecturerid() {
        return lecturerid;
    }

    /**
     * The Integer argument is unboxed on assignment, so passing null throws a NullPointerException
     * and stores nothing; a value such as Integer.valueOf(7) is stored as 7.
     */
    public void setLecturerid(Integer lecturerid) {
        this.lecturerid = lecturerid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPraiseCnt() {
        return praiseCnt;
    }

    public void setPraiseCnt(int praiseCnt) {
        this.praiseCnt = praiseCnt;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLcredit() {
        return lcredit;
    }

    public void setLcredit(int lcredit) {
        this.lcredit = lcredit;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getLecturerStatus() {
        return lecturerStatus;
    }

    public void setLecturerStatus(int lecturerStatus) {
        this.lecturerStatus = lecturerStatus;
    }

    public String getUserLabelName() {
        return userLabelName;
    }

    public void setUserLabelName(String userLabelName) {
        this.userLabelName = userLabelName;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getGradeRuleName() {
        return gradeRuleName;
    }

    public void setGradeRuleName(String gradeRuleName) {
        this.gradeRuleName = gradeRuleName;
    }

    public String getGradeRuleImg() {
        return gradeRuleImg;
    }

    public void setGradeRuleImg(String gradeRuleImg) {
        this.gradeRuleImg = gradeRuleImg;
    }

    /**
     * These accessor names use a capital L (getLGradeRuleImg, setLGradeRuleName) while the fields
     * begin with a lowercase l, so tools that match properties by accessor name and tools that
     * match by field name see different names.
     */
    public String getLGradeRuleImg() {
        return lGradeRuleImg;
    }

    public void setLGradeRuleImg(String lGradeRuleImg) {
        this.lGradeRuleImg = lGradeRuleImg;
    }

    public String getLGradeRuleName() {
        return lGradeRuleName;
    }

    public void setLGradeRuleName(String lGradeRuleName) {
        this.lGradeRuleName = lGradeRuleName;
    }

    public int getFollowCnt() {
        return followCnt;
    }

    public void setFollowCnt(int followCnt) {
        this.followCnt = followCnt;
    }

    public int getFollowMeCnt() {
        return followMeCnt;
    }

    public void setFollowMeCnt(int followMeCnt) {
        this.followMeCnt = followMeCnt;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getLisopen() {
        return lisopen;
    }

    public void setLisopen(int lisopen) {
        this.lisopen = lisopen;
    }

    public String getLecturerLabelName() {
        return lecturerLabelName;
    }

    public void setLecturerLabelName(String lecturerLabelName) {
        this.lecturerLabelName = lecturerLabelName;
    }
}
