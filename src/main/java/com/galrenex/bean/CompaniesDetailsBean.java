/*
 * Carries a company's profile as parsed from the API: its district, business scope and profile
 * text, a licence image, invoicing and bank details, and a list of image strings. The type has
 * getters only, so nothing in it can change a loaded profile.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * A company's full profile.
 */
public class CompaniesDetailsBean {
    /**
     * As a primitive int, this reads 0 whenever it is never set.
     */
    private int districtId;
    private String businessScope;
    // URL of the business licence image.
    private String business;
    private String companyProfile;
    private String invoiceCompany;
    private String irdNumber;
    private String billPhone;
    private String openBank;
    private String bankAcct;
    private List<String> images;

    public int getDistrictId() {
        return districtId;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getBusiness() {
        return business;
    }

    public String getCompanyProfile() {
        return companyProfile;
    }

    public String getInvoiceCompany() {
        return invoiceCompany;
    }

    public String getIrdNumber() {
        return irdNumber;
    }

    public String getBillPhone() {
        return billPhone;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getBankAcct() {
        return bankAcct;
    }

    public List<String> getImages() {
        return images;
    }
}
