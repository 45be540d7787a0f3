/*
 * Holds one download's state as a plain record: it is built either from a FileDownloader task,
 * copying the task's id, status, byte counts, URL and file name, or from a status alone, and is
 * then read and changed through its getters and setters. Extending LitePalSupport lets LitePal
 * store it as a row, and Serializable lets an instance be serialized whole.
 */
package com.project.courses.bean;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal row that is also Serializable. courseName is the one field the task constructor leaves
 * unset.
 */
public class FileInfo extends LitePalSupport implements Serializable {
    /**
     * Filled from the task's id by the task constructor; the status-only constructor leaves it at
     * 0.
     */
    public int id;
    public byte status; //下载状态
    public int soFarBytes;  //已下载字节
    public int totalBytes;  //总字节
    public String url;  //文件下载地址
    public String fileName;  //文件名
    public String courseName;


    /**
     * Builds a record that carries only a status; id and both byte counts stay 0, and url,
     * fileName and courseName stay null.
     */
    public FileInfo(byte status) {
        this.status = status;
    }
    /**
     * Takes a snapshot of the task at the time of the call, so later progress on the task only
     * shows here if the setters are called again. Byte counts come from the task's int-sized
     * small-file getters.
     */
    public FileInfo(BaseDownloadTask task) {
        this.id = task.getId();
        this.status = task.getStatus();
        this.soFarBytes = task.getSmallFileSoFarBytes();
        this.totalBytes = task.getSmallFileTotalBytes();
        this.url = task.getUrl();
        this.fileName = task.getFilename();
    }
    public String getCourseName() {
        return courseName;
    }

    public String getFileName() {
        return fileName;
    }

    public int getId() {
        return id;
    }

    public int getSoFarBytes() {
        return soFarBytes;
    }

    public byte getStatus() {
        return status;
    }

    public int getTotalBytes() {
        return totalBytes;
    }

    public String getUrl() {
        return url;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSoFarBytes(int soFarBytes) {
        this.soFarBytes = soFarBytes;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setTotalBytes(int totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
