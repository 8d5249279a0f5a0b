/*
 * A read-only model of a card list reply. Each entry has a card id, an avatar, and a nested
 * userCompany holding the holder's user id and name.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * The business cards of the user's company.
 */
public class CardListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The card's own id, which is separate from userCompany's userId.
         */
        private int id;
        private String avatar;
        private UserCompanyBean userCompany;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public UserCompanyBean getUserCompany() {
            return userCompany;
        }

        /**
         * A separate type from CardDetailsBean's nested class of the same name.
         */
        public static class UserCompanyBean {
            private int userId;
            private String userName;

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
