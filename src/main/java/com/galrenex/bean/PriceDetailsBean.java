package com.galrenex.bean;

/**
 * One storage offer in full: the list row's fields, plus when and by whom it was published.
 */
public class PriceDetailsBean extends StoragesListBean.DataBean {
    private String publishDate;
    private UserBean user;

    public String getPublishDate() {
        return publishDate;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
