package com.galrenex.bean;

/**
 * The reply to an image upload: where the image now lives.
 */
public class PostImgBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
