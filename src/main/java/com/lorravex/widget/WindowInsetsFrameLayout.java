/*
 * FrameLayout subclass that adds only the two-argument constructor used when inflating from XML,
 * and changes no behaviour.
 */
package com.lorravex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 主页面放Fragment的容器
 */
public class WindowInsetsFrameLayout extends FrameLayout {

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
