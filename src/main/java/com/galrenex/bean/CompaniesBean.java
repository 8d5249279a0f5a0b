/*
 * Holds the parsed list of user-company links. Each entry pairs one user with one company and also
 * carries the user's name, avatar and position, so the same shape works for a company's members
 * and for a user's companies. There are no setters, so every value comes from the parsed reply.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * User-company links: the members of a company, or the companies of a user.
 */
public class CompaniesBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int userId;
        private int companyId;
        private String userName;
        private String userAvatar;
        private String position;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getPosition() {
            return position;
        }
    }
}
