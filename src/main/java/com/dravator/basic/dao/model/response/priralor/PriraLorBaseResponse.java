package com.dravator.basic.dao.model.response.priralor;

/**
 * Envelope of the PriraLor (government Q&A) service: code, message and a typed data body.
 */
public class PriraLorBaseResponse<T> {

    public static final int CODE_SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    public PriraLorBaseResponse() {
    }

    /**
     * Only code 200 counts as success.
     */
    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
