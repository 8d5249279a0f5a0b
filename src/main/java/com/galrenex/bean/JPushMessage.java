package com.galrenex.bean;

/**
 * The extras of a push notification: what the tap should open.
 */
public class JPushMessage {
    private int sourceType;
    private String sourceUrl;
    private String sourceId;

    public int getSourceType() {
        return sourceType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getSourceId() {
        return sourceId;
    }
}
