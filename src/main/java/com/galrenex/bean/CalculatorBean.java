package com.galrenex.bean;

/**
 * One calculator tile: a steel shape's name and its icon resource.
 */
public class CalculatorBean {
    private String name;
    private int img;

    public CalculatorBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
