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
}
