/*
 * A model of a reply listing the user's verification requests. Each request has the company's
 * name, address, detail address and licence image, the requester's avatar, name and id number, the
 * request time, and an int status. Only companyAddress can be changed after parsing.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * The user's company verification requests.
 */
public class AuthenticationsListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * Kept as a raw int, and this class gives no names to its values.
         */
        private int status;
        private String companyName;
        private String companyAddress;
        private String companyDetailAddress;
        private String companyLicenseImage;
        private String requestTime;
        private String userAvatar;
        private String userName;
        private String userIdNum;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        /**
         * This is the only setter in the class, so companyAddress can be rewritten after the reply
         * is read. Every other field keeps the value from the reply.
         */
        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyDetailAddress() {
            return companyDetailAddress;
        }

        public String getCompanyLicenseImage() {
            return companyLicenseImage;
        }

        public String getRequestTime() {
            return requestTime;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserIdNum() {
            return userIdNum;
        }
    }
}
