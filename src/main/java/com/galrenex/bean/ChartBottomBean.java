/*
 * A mutable model of one row under the price chart, filled through setters. It holds a name, a
 * type, the price, the change and its proportion as text, and two flags, PN and zero.
 */
package com.galrenex.bean;

/**
 * One row under the city price chart: a series' latest price and its change.
 */
public class ChartBottomBean {
    private String name;
    private String type;
    /**
     * Prices and changes are held as ready-made strings, so any arithmetic must parse them first.
     */
    private String allPrice;
    private String increase;
    private String proportion;
    // true when the price went up.
    private boolean PN;
    /**
     * Set independently of PN; nothing in this class ties the two flags together.
     */
    private boolean zero;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public String getIncrease() {
        return increase;
    }

    public void setIncrease(String increase) {
        this.increase = increase;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public boolean isPN() {
        return PN;
    }

    public void setPN(boolean PN) {
        this.PN = PN;
    }

    public boolean isZero() {
        return zero;
    }

    public void setZero(boolean zero) {
        this.zero = zero;
    }
}
