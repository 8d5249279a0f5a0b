/*
 * Holds one business card: the person's name, phone numbers and avatar next to the company's name,
 * business scope, office phone and address, all read-only through getters. Nothing in the class
 * assigns a field, so each keeps its Java default (0 or null) unless set by reflection. The
 * position is reached only through the nested UserCompanyBean.
 */
package com.galrenex.bean;

/**
 * One business card with its company details.
 */
public class UserCardDataBean {
    private int id;
    private String userName;
    private String surname;
    private String phone;
    private String telephone;
    private String avatar;
    private String companyName;
    private String businessScope;
    private String officePhone;
    private String companyAddress;
    /**
     * May be null because no code here assigns it, so check it before calling getPosition().
     */
    private UserCompanyBean userCompany;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getSurname() {
        return surname;
    }

    public String getPhone() {
        return phone;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public UserCompanyBean getUserCompany() {
        return userCompany;
    }

    public static class UserCompanyBean {
        private String position;

        public String getPosition() {
            return position;
        }
    }
}
