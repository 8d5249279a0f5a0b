/*
 * Parsed full repair request: company, contact name and phone, remark, publish time as a string, a
 * list of picture strings, and the rating. The type has getters only, so a loaded request cannot
 * be changed through it, not even its rating.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * One repair request in full.
 */
public class RepairEvaluateBean {
    private int companyId;
    private String name;
    private String phone;
    private String remark;
    private String publishTime;
    private List<String> picture;
    /** The rating given, 1 to 3; 0 while the repair is not rated. */
    private int evaluate;

    public int getCompanyId() {
        return companyId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public List<String> getPicture() {
        return picture;
    }

    public int getEvaluate() {
        return evaluate;
    }
}
