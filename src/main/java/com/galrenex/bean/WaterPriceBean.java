package com.galrenex.bean;

import java.util.List;

/**
 * Water bills; each row has the same fields as an electricity bill.
 */
public class WaterPriceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ElectricPriceBean.DataBean {
    }
}
