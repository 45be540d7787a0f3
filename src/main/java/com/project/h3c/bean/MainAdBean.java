/*
 * Carries one home-screen pop-up ad as plain fields with getters and setters, and being
 * Serializable it can travel whole in an Intent or a Bundle. Its flags are ints while type, typeId
 * and hdStatus are strings, so callers compare each one against the server's values exactly as
 * they arrive, with no conversion here.
 */
package com.project.h3c.bean;

import java.io.Serializable;

/**
 * 首页弹窗广告.
 */
public class MainAdBean implements Serializable {
    private int id;
    private int isTrigger;
    private int style;
    private String img;
    private String skipButtonText;
    private String textTitle;
    private String textContent;
    private String type;
    /**
     * A String, unlike the int id, so it is handed on as text.
     */
    private String typeId;
    private String luserId;
    private String hdStatus;
    private String typeName;
    /**
     * isDelay and delaySecond are stored independently: nothing here ties them together, so
     * delaySecond keeps whatever the server sent even when isDelay is 0.
     */
    private int isDelay;
    private int delaySecond;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the int flag as it is, not a boolean, in spite of the is prefix; isDelay below works
     * the same way.
     */
    public int isTrigger() {
        return isTrigger;
    }

    public void setIsTrigger(int isTrigger) {
        this.isTrigger = isTrigger;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSkipButtonText() {
        return skipButtonText;
    }

    public void setSkipButtonText(String skipButtonText) {
        this.skipButtonText = skipButtonText;
    }

    public String getTextTitle() {
        return textTitle;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getLuserId() {
        return luserId;
    }

    public void setLuserId(String luserId) {
        this.luserId = luserId;
    }

    public String getHdStatus() {
        return hdStatus;
    }

    public void setHdStatus(String hdStatus) {
        this.hdStatus = hdStatus;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int isDelay() {
        return isDelay;
    }

    public void setIsDelay(int isDelay) {
        this.isDelay = isDelay;
    }

    public int getDelaySecond() {
        return delaySecond;
    }

    public void setDelaySecond(int delaySecond) {
        this.delaySecond = delaySecond;
    }
}
