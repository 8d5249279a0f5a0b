package com.galrenex.fragment.home;

/**
 * One home navigation entry: a drawable resource, its title and whether a red dot is shown.
 */
public class HomeNavigationBean {

    private int img;
    private String title;
    private boolean showRed;

    public HomeNavigationBean(int img, String title, boolean showRed) {
        this.img = img;
        this.title = title;
        this.showRed = showRed;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowRed() {
        return showRed;
    }
}
