/*
 * Each row is fixed once built, having no setters; progress is a boxed Float, so it may be null
 * and must be checked before unboxing.
 */
package com.project.base.bean;

/** 标题 + 文字 + 进度, e.g. one row of the study data bars. */
public class NameBean {
    private String header;
    private String text;
    private Float progress;

    public NameBean(String header, String text, Float progress) {
        this.header = header;
        this.text = text;
        this.progress = progress;
    }

    public String getHeader() {
        return header;
    }

    public String getText() {
        return text;
    }

    public Float getProgress() {
        return progress;
    }
}
