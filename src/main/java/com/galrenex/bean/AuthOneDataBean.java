package com.galrenex.bean;

/**
 * Step one of the verification form: the person's name and id number, and their photo.
 */
public class AuthOneDataBean {
    private String name;
    private String number;
    private String urlImg;
    private String pathImg;

    public AuthOneDataBean(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public String getPathImg() {
        return pathImg;
    }

    public void setPathImg(String pathImg) {
        this.pathImg = pathImg;
    }
}
