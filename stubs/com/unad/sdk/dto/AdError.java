/*
 * Stand-in for the ad SDK (com.unad.sdk), which is not rebuilt here: no ad is ever loaded.
 */
package com.unad.sdk.dto;

/**
 * Why an ad or the ad SDK failed.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message='" + message + "'}";
    }
}
