/*
 * A FrameLayout whose height is measured from its width, so it is always square.
 */
package com.zxing.scanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera frame: as tall as it is wide.
 */
public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as both specs, so the height follows the width: a frame 1080
        // pixels wide is also measured 1080 pixels tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
