package com.galrenex.bean;

/**
 * Whether the user administers the current company.
 */
public class CompanyIsAdminBean {
    private boolean isCompanyAdmin;

    public boolean isIsCompanyAdmin() {
        return isCompanyAdmin;
    }
}
