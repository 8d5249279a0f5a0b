/*
 * Parsed list of earlier storage-offer batches. Each batch has its id, the posting company's id
 * and its publish date kept as a string.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * Batches of storage offers posted before.
 */
public class StorageRecordsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int companyId;
        private String publishDate;

        public int getId() {
            return id;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getPublishDate() {
            return publishDate;
        }
    }
}
