package com.galrenex.bean;

/**
 * An error reply from the API.
 */
public class CodeErrorBean {
    private int statusCode;
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
