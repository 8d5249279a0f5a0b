package com.galrenex.bean;

/**
 * An error reply from the OAuth token endpoint.
 */
public class LoginErrorBean {
    private String error_description;

    public String getError_description() {
        return error_description;
    }
}
