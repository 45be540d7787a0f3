/*
 * Converts a data-less answer to the common wrapper by copying code and message; data stays null,
 * and the raw type drops T.
 */
package com.project.base.core.model;

import java.io.Serializable;

/** 不带数据的返回 */
public class SimpleResponse implements Serializable {
    public int code;
    public String message;

    public LzyResponse toLzyResponse() {
        LzyResponse lzyResponse = new LzyResponse();
        lzyResponse.code = code;
        lzyResponse.message = message;
        return lzyResponse;
    }
}
