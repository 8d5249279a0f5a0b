/*
 * A read-only model of one business card: the holder's name, avatar and phone, and the company's
 * name, address and business scope. It also holds a list of image strings, and the holder's
 * position in a nested userCompany object.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * One business card in full.
 */
public class CardDetailsBean {
    private int id;
    private String userName;
    /**
     * Only the position is read from this nested object, so a null userCompany must be checked
     * before calling getPosition.
     */
    private UserCompanyBean userCompany;
    private String phone;
    private String companyName;
    private String businessScope;
    private String companyAddress;
    private String avatar;
    private List<String> images;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public UserCompanyBean getUserCompany() {
        return userCompany;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getImages() {
        return images;
    }

    public static class UserCompanyBean {
        private String position;

        public String getPosition() {
            return position;
        }
    }
}
