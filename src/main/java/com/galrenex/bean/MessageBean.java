/*
 * Parsed page of the user's messages. Each message carries an id, a source type and URL, a title,
 * content, a receive date and an unread flag. All values are read-only, and dates stay as the
 * reply's strings.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * A page of the user's messages.
 */
public class MessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        // 0 = article, 1 = system notice, 2 = feedback.
        private int sourceType;
        private String sourceUrl;
        private String title;
        private String content;
        private String receiveDate;
        /**
         * A primitive boolean, so a message whose reply omits the flag counts as read, because the
         * field is false.
         */
        private boolean unread;

        public int getId() {
            return id;
        }

        public int getSourceType() {
            return sourceType;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getReceiveDate() {
            return receiveDate;
        }

        public boolean isUnread() {
            return unread;
        }
    }
}
