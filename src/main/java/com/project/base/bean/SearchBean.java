/*
 * Holds one search result as a plain mutable value: every field has a getter and a setter, so it
 * can be filled by parsing or by hand. type is the String kind and itemType the int row layout,
 * and the two number the same kinds differently. One must therefore be mapped to the other through
 * a table, not copied: "1" gives 1, "5" gives 2, "2" gives 3 and "3" gives 4. Fields that a kind
 * does not use stay null or 0.
 */
package com.project.base.bean;

/**
 * 搜索结果: one result of a search; type says what it is ("1" 课程, "5" 直播, "2" 讲师, "3" 资讯)
 * and itemType the row layout it shows with (1 课程, 2 直播, 3 讲师, 4 资讯).
 */
public class SearchBean {
    /**
     * Defaults to 0, which is none of the layouts 1 to 4, so it needs setting before the item is
     * shown.
     */
    private int itemType;
    private String img;
    private String name;
    /**
     * createtime and updateTime are primitive longs, so an absent time reads 0 rather than null.
     */
    private long createtime;
    private String lecturerName;
    private String liveBroadcastStatus;
    private int readcnt;
    private String labelname;
    private String remark;
    private long updateTime;
    private int id;
    private String type;
    private String content;
    /**
     * userid and lecturerType are Strings here while id is an int, so they are compared as text.
     */
    private String userid;
    private String lecturerType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getLiveBroadcastStatus() {
        return liveBroadcastStatus;
    }

    public void setLiveBroadcastStatus(String liveBroadcastStatus) {
        this.liveBroadcastStatus = liveBroadcastStatus;
    }

    public int getReadcnt() {
        return readcnt;
    }

    public void setReadcnt(int readcnt) {
        this.readcnt = readcnt;
    }

    public String getLabelname() {
        return labelname;
    }

    public void setLabelname(String labelname) {
        this.labelname = labelname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLecturerType() {
        return lecturerType;
    }

    public void setLecturerType(String lecturerType) {
        this.lecturerType = lecturerType;
    }
}
