package com.galrenex.bean;

import java.util.List;

/**
 * A page of news articles.
 */
public class ConsultationListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        // Picks the item layout: true for the one with a summary. The list screens clear it for
        // articles whose format flag is set.
        private boolean type = true;
        private boolean format;
        // 1 = own news, 2 = industry news.
        private int level;
        private String title;
        private String summary;
        private String publishDate;
        private String picture;
        private String url;

        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        public boolean isFormat() {
            return format;
        }

        public int getLevel() {
            return level;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getPicture() {
            return picture;
        }

        public String getUrl() {
            return url;
        }
    }
}
