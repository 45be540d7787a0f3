/*
 * The per-image fields line up by position: the i-th image goes with the i-th entry of each
 * comma-separated list, e.g. img "a,b" with type "1,2" pairs a with 1 and b with 2. The class has
 * getters only; style, hasSkipButton and countDown are ints that read 0 when absent.
 */
package com.project.base.bean;

import java.io.Serializable;

/** 启动页广告; type/typeId/typeName/hdStatus/courseStatus/img 为逗号分隔, 一项对应一张图 */
public class SplashBean implements Serializable {
    private String img;
    private int style;
    private int hasSkipButton;
    private String skipButtonText;
    private int countDown;
    private String type;
    private String typeId;
    private String typeName;
    private String hdStatus;
    private String courseStatus;
    private String luserId;

    public String getImg() { return img; }
    public int getStyle() { return style; }
    public int getHasSkipButton() { return hasSkipButton; }
    public String getSkipButtonText() { return skipButtonText; }
    public int getCountDown() { return countDown; }
    public String getType() { return type; }
    public String getTypeId() { return typeId; }
    public String getTypeName() { return typeName; }
    public String getHdStatus() { return hdStatus; }
    public String getCourseStatus() { return courseStatus; }
    public String getLuserId() { return luserId; }
}
