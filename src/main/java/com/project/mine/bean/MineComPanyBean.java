/*
 * Holds either a course row or a shop-order row; whichever kind is not sent keeps its fields null
 * or 0. Only the order-related getters exist, so the course fields are read directly.
 */
package com.project.mine.bean;

import java.io.Serializable;

/**
 * One row of the company lists under "mine": a platform course (course fields), or a shop order
 * (order fields).
 */
public class MineComPanyBean implements Serializable {
    public int id;
    public String courseImg;
    public String courseName;
    public String labelName;
    public long createTime;
    public int clickCount;
    public String lecturerName;
    public String orderNo;
    public String itemName;
    public int itemPrice;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemPrice() {
        return itemPrice;
    }

    public long getCreateTime() {
        return createTime;
    }
}
