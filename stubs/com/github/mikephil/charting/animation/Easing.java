// Stand-in for MPAndroidChart v3.0: easing names for the chart animations (this stand-in draws without animating).
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseOutBack,
        EaseOutBounce
    }
}
