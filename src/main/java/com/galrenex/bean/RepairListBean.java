/*
 * Parsed list of the user's repair requests, one row per request, with its id, name, publish time,
 * remark and a done flag. The rows are read-only, so nothing here can mark a repair done.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * The user's repair requests.
 */
public class RepairListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only key a row carries.
         */
        private int id;
        private String name;
        private String publishTime;
        private String remark;
        // true once the repair is done.
        private boolean status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
