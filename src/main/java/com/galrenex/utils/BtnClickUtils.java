package com.galrenex.utils;

/**
 * Guards buttons against double taps: a click less than a second after the last accepted one
 * counts as fast.
 */
public class BtnClickUtils {

    private static final long MIN_CLICK_INTERVAL = 1000;

    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
