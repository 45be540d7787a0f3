/*
 * Serializable holder for one image string, so it can be put into an Intent or Bundle.
 */
package com.project.base.bean;

import java.io.Serializable;

/** 轮播图: one banner page's picture. */
public class BannerBean implements Serializable {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
