/*
 * Generic over T so one wrapper fits every endpoint's data shape.
 */
package com.project.base.core.model;

import java.io.Serializable;

/** 服务器返回的统一外壳: code 为 200 时成功, data 为数据. */
public class LzyResponse<T> implements Serializable {
    public int code;
    public String message;
    public T data;
}
