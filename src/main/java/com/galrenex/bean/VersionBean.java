/*
 * Lists published app versions, each with a type, an integer version code, release notes as
 * separate lines and a download URL.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * Published app versions.
 */
public class VersionBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        // 1 = offer as an update.
        private int type;
        /**
         * An int, so ordering versions is a plain numeric comparison, e.g. 12 > 9, unlike
         * comparing version names as strings.
         */
        private int versionCode;
        private List<String> simpleExplain;
        private String url;

        public int getType() {
            return type;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public List<String> getSimpleExplain() {
            return simpleExplain;
        }

        public String getUrl() {
            return url;
        }
    }
}
