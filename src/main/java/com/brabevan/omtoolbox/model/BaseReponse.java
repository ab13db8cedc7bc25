/*
 * Plain holder filled by Gson from the server's JSON; any field absent from the answer keeps its
 * default.
 */
package com.brabevan.omtoolbox.model;

/**
 * Envelope of every answer of the toolbox's server: a status code (0 is success), a message and
 * the payload; filled from JSON by field name.
 */
public class BaseReponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * A missing code reads as 0 and therefore counts as success.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "BaseReponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
