// Stand-in for the AllenVersionChecker library: the title, text and download URL of an offered update.
package com.allenliu.versionchecklib.v2.builder;

/**
 * The setters store the title, text and download URL and return this; package getters read them
 * back.
 */
public class UIData {

    private String mDownloadUrl;
    private String mTitle;
    private String mContent;

    private UIData() {
    }

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.mDownloadUrl = downloadUrl;
        return this;
    }

    public UIData setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public UIData setContent(String content) {
        this.mContent = content;
        return this;
    }

    String getDownloadUrl() {
        return mDownloadUrl;
    }

    String getTitle() {
        return mTitle;
    }

    String getContent() {
        return mContent;
    }
}
