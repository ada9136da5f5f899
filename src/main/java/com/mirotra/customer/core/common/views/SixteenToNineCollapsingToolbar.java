/*
 * A collapsing toolbar layout whose height is forced to nine sixteenths of its measured width.
 */
package com.mirotra.customer.core.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class SixteenToNineCollapsingToolbar extends CollapsingToolbarLayout {
    public SixteenToNineCollapsingToolbar(Context context) {
        super(context);
    }

    public SixteenToNineCollapsingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SixteenToNineCollapsingToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base class measures first to fix the width, and the height it picked is then
        // replaced. For example, width 1080 gives 1080 × 0.5625 = 607.5, rounded to 608.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        float heightFactor = 1.0f / (16.0f / 9.0f);
        int measuredHeight = Math.round(measuredWidth * heightFactor);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
