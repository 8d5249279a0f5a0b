/*
 * Holds one district's full name from the reply, with a getter only.
 */
package com.galrenex.bean;

/**
 * One administrative district.
 */
public class DistrictsDetailsBean {
    private String fullName;

    public String getFullName() {
        return fullName;
    }
}
