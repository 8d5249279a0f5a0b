/*
 * Decides in init, from the raw layout attributes, which defaults to apply, then builds a
 * two-state colour background that the setters rebuild whenever a colour changes. Only attributes
 * written in the android namespace on the layout tag count; values coming from styles or themes
 * are not returned by getAttributeValue.
 */
package com.galrenex.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button with a flat background colour that darkens while pressed. Without android:background and
 * android:textColor in the layout it is blue with white text.
 */
public class StateButton extends AppCompatButton {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int mNormalBackgroundColor = Color.parseColor("#1E88E5");
    private int mPressedBackgroundColor = Color.parseColor("#1565C0");

    public StateButton(Context context) {
        super(context);
        init(null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The code-only constructor passes null, so a button made in code always gets white text.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null) {
            setTextColor(Color.WHITE);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "background") == null) {
            // The theme's button background brought its insets as padding; the flat colour has none.
            if (attrs == null || !declaresPadding(attrs)) {
                setPadding(0, 0, 0, 0);
            }
            updateBackground();
        }
    }

    /**
     * True when the tag sets any padding attribute, in which case that layout padding is kept.
     */
    private static boolean declaresPadding(AttributeSet attrs) {
        for (String name : new String[]{"padding", "paddingLeft", "paddingTop", "paddingRight", "paddingBottom",
                "paddingStart", "paddingEnd", "paddingHorizontal", "paddingVertical"}) {
            if (attrs.getAttributeValue(ANDROID_NS, name) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each setter rebuilds the background, which also replaces a background given in the layout.
     */
    public void setNormalBackgroundColor(int normalBackgroundColor) {
        mNormalBackgroundColor = normalBackgroundColor;
        updateBackground();
    }

    public void setPressedBackgroundColor(int pressedBackgroundColor) {
        mPressedBackgroundColor = pressedBackgroundColor;
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(mPressedBackgroundColor));
        // StateListDrawable uses the first matching entry and the empty set matches every state,
        // so the pressed entry has to come first or it would never show.
        drawable.addState(new int[]{}, new ColorDrawable(mNormalBackgroundColor));
        setBackground(drawable);
    }
}
