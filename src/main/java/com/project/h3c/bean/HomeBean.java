/*
 * Serves several kinds of home-screen item with one class, so each item fills only the fields it
 * uses and the rest keep Java defaults: 0 for the ints and null for the strings. Being
 * Serializable, a whole item can be put into an Intent or a Bundle and read back.
 */
package com.project.h3c.bean;

import java.io.Serializable;

/**
 * 首页数据: 轮播图、活动、栏目图标共用, 签到状态也用它 (isSign).
 */
public class HomeBean implements Serializable {
    private int id;
    private int columnType;
    private String columnName;
    private String columnIconUrl;
    private String img;
    private int type;
    private int state;
    private String link;
    /**
     * A String, unlike the int id, so it is compared as text.
     */
    private String luserid;
    private int isSign;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColumnType() {
        return columnType;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnIconUrl() {
        return columnIconUrl;
    }

    public void setColumnIconUrl(String columnIconUrl) {
        this.columnIconUrl = columnIconUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLuserid() {
        return luserid;
    }

    public void setLuserid(String luserid) {
        this.luserid = luserid;
    }

    /**
     * Returns the raw int, not a boolean, in spite of the is prefix, so callers compare it with a
     * number.
     */
    public int isSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }
}
