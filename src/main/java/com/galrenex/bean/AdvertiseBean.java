/*
 * A read-only model of the start-up ad reply. Each entry exposes an image URL, a jump URL and an
 * enabled flag through getters only, with no setters.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * The start-up ad reply: a list of ad entries.
 */
public class AdvertiseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;
        private String jumpUrl;
        private boolean isEnabled;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public boolean getIsEnabled() {
            return isEnabled;
        }
    }
}
