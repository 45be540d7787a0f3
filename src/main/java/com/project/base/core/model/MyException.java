/*
 * Unchecked, as an IllegalStateException, so throwers and callers need not declare it.
 */
package com.project.base.core.model;

/** 服务器返回非 200 时抛出, message 为 {"Code":..,"Msg":".."} */
public class MyException extends IllegalStateException {
    public MyException(String message) {
        super(message);
    }
}
