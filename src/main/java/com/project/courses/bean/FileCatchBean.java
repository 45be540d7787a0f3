/*
 * Holds one row of the file cache list as public fields, each with a plain getter and setter that
 * neither checks nor converts the value. It is Serializable, so a row can be stored with Java
 * serialization, for example in a Bundle.
 */
package com.project.courses.bean;

import java.io.Serializable;

/**
 * 文件缓存列表的一行: the file's name in its folder, its progress in percent and its
 * FileDownloader status (-3 completed).
 */
public class FileCatchBean implements Serializable {
    public int id;
    public String name;
    public int percent;
    public byte status;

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

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }
}
