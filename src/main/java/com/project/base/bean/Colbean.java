/*
 * Read-only holder; isFirstCollect returns the raw string, not a boolean.
 */
package com.project.base.bean;

/** 收藏结果: firstCollect is "1" the first time a user collects the course. */
public class Colbean {
    private String firstCollect;

    public String isFirstCollect() {
        return firstCollect;
    }
}
