/*
 * A mutable holder built with the default constructor and filled one field at a time through
 * setters, so any field not yet set reads as null.
 */
package com.galrenex.bean;

/**
 * Step two of the verification form: the company's name and address.
 */
public class AuthTwoDataBean {
    /**
     * This is the company's name; the person's name is kept in AuthOneDataBean.
     */
    private String name;
    private String address;
    private String addressID;
    private String addressG;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressID() {
        return addressID;
    }

    public void setAddressID(String addressID) {
        this.addressID = addressID;
    }

    public void setAddressG(String addressG) {
        this.addressG = addressG;
    }
}
