/*
 * Carries one row of data for many screens at once. Each response fills only the fields it sends,
 * and the rest stay at Java defaults: null for strings and lists, 0 or false for numbers and
 * flags. Because of that, a 0 read from a field cannot be told apart from a field the server left
 * out. The class and both nested classes are Serializable, so a whole row, homework list included,
 * can go through Java serialization.
 */
package com.project.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的: one row of the lists the mine screens show (credit records, shop items, collections,
 * events, homework, knowledge maps), and the counts of the mine page. Each list fills the fields
 * it needs.
 */
public class MineBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing a field makes rows serialized before the change unreadable after it. id is 0 when
     * the response gives none.
     */
    public int id;
    public String name;
    /**
     * Kept as a String and shown as sent, while MineCredit.credit is an int.
     */
    public String credit;
    public String examine;
    /**
     * createTime and updateTime are long values, but beginTime is a String, so each needs its own
     * formatting.
     */
    public long createTime;
    public String shopItemPicture;
    public String itemName;
    public int itemPrice;
    public int state;
    public int visibleState;
    public int courseId;
    public String courseImg;
    public String courseName;
    public String labelName;
    public String nickname;
    public long updateTime;
    public int clickCount;
    public String qzHdDescPic;
    public String title;
    public String beginTime;
    public int type;
    public int cyid;
    public int receiveLearnPoint;
    /**
     * loginDate and nologinDate are plain ints, kept as sent, with no date conversion anywhere in
     * this class.
     */
    public int loginDate;
    public int nologinDate;
    /**
     * The follow, praise and plain counts default to 0 when the response omits them, so a missing
     * count reads the same as none.
     */
    public int followCnt;
    public int followMeCnt;
    public int praiseCnt;
    public int count;
    public int userId;
    public int dtHtId;
    /**
     * Null unless the response sends it. Every element must stay Serializable, or serializing this
     * row fails.
     */
    public List<MyHomeworkListBean> myHomeworkList;
    /**
     * expend and allGroup have setters, so a screen can flip them on a row after it loads; both
     * start false.
     */
    public boolean expend;
    public boolean allGroup;
    /** 知识地图: the lecturer's user id (the signed-in user's own maps open the lecturer's page). */
    public int speakerUserId;
    /** 学分商城: the user who put the item up (only they may edit or delete it). */
    public int createUser;

    /**
     * createUser, headimg, isFollow and speakerUserId have no setters, so they are filled only by
     * direct field writes or by deserialization.
     */
    public int getCreateUser() {
        return createUser;
    }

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

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getExamine() {
        return examine;
    }

    public void setExamine(String examine) {
        this.examine = examine;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getShopItemPicture() {
        return shopItemPicture;
    }

    public void setShopItemPicture(String shopItemPicture) {
        this.shopItemPicture = shopItemPicture;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(int itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVisibleState() {
        return visibleState;
    }

    public void setVisibleState(int visibleState) {
        this.visibleState = visibleState;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** 粉丝的头像 */
    public String headimg;
    /** 是否已回关粉丝: 1 相互关注, 0 未回关 */
    public int isFollow;

    public String getHeadimg() {
        return headimg;
    }

    /**
     * An absent isFollow reads as 0, the same as 未回关, so a missing value shows the fan as not
     * followed back.
     */
    public int getIsFollow() {
        return isFollow;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public String getQzHdDescPic() {
        return qzHdDescPic;
    }

    public void setQzHdDescPic(String qzHdDescPic) {
        this.qzHdDescPic = qzHdDescPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCyid() {
        return cyid;
    }

    public void setCyid(int cyid) {
        this.cyid = cyid;
    }

    public int getReceiveLearnPoint() {
        return receiveLearnPoint;
    }

    public void setReceiveLearnPoint(int receiveLearnPoint) {
        this.receiveLearnPoint = receiveLearnPoint;
    }

    public int getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(int loginDate) {
        this.loginDate = loginDate;
    }

    public int getNologinDate() {
        return nologinDate;
    }

    public void setNologinDate(int nologinDate) {
        this.nologinDate = nologinDate;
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

    public int getPraiseCnt() {
        return praiseCnt;
    }

    public void setPraiseCnt(int praiseCnt) {
        this.praiseCnt = praiseCnt;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDtHtId() {
        return dtHtId;
    }

    public void setDtHtId(int dtHtId) {
        this.dtHtId = dtHtId;
    }

    public List<MyHomeworkListBean> getMyHomeworkList() {
        return myHomeworkList;
    }

    public void setMyHomeworkList(List<MyHomeworkListBean> myHomeworkList) {
        this.myHomeworkList = myHomeworkList;
    }

    public int getSpeakerUserId() {
        return speakerUserId;
    }

    public boolean isExpend() {
        return expend;
    }

    public void setExpend(boolean expend) {
        this.expend = expend;
    }

    public boolean getAllGroup() {
        return allGroup;
    }

    public void setAllGroup(boolean allGroup) {
        this.allGroup = allGroup;
    }

    /** 我的学分 */
    public static class MineCredit implements Serializable {
        /**
         * An int here, unlike the String credit of the outer class, so it can be added or compared
         * as a number.
         */
        public int credit;

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }
    }

    /** 一条作业 */
    public static class MyHomeworkListBean implements Serializable {
        /**
         * Must stay Serializable because myHomeworkList is written out together with its MineBean
         * row. id and courseid default to 0 when absent.
         */
        public int id;
        public String name;
        /**
         * index is a String kept as the server sends it, not derived from the entry's position in
         * myHomeworkList.
         */
        public String index;
        public String homeworkType;
        public String homeworkTypeAlias;
        public int courseid;
        public boolean child;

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

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getHomeworkType() {
            return homeworkType;
        }

        public void setHomeworkType(String homeworkType) {
            this.homeworkType = homeworkType;
        }

        public String getHomeworkTypeAlias() {
            return homeworkTypeAlias;
        }

        public void setHomeworkTypeAlias(String homeworkTypeAlias) {
            this.homeworkTypeAlias = homeworkTypeAlias;
        }

        public int getCourseid() {
            return courseid;
        }

        public void setCourseid(int courseid) {
            this.courseid = courseid;
        }

        public boolean isChild() {
            return child;
        }

        public void setChild(boolean child) {
            this.child = child;
        }
    }
}
