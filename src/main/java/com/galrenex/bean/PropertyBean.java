package com.galrenex.bean;

/**
 * What the user owes for power and water in total.
 */
public class PropertyBean {
    private double powerPaymoney;
    private double waterPaymoney;

    public double getPowerPaymoney() {
        return powerPaymoney;
    }

    public double getWaterPaymoney() {
        return waterPaymoney;
    }
}
