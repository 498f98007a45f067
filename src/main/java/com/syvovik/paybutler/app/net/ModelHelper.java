package com.syvovik.paybutler.app.net;

/**
 * The server's envelope around every answer. success tells whether the call went through; code
 * "2007" means logged in but not yet registered.
 */
public class ModelHelper<T> {
    private boolean success;
    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
