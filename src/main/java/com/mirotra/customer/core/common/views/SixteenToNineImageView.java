/*
 * An image view that takes its width from normal measuring and sets its height to nine sixteenths
 * of it, whatever the height spec allows.
 */
package com.mirotra.customer.core.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SixteenToNineImageView extends AppCompatImageView {
    public SixteenToNineImageView(Context context) {
        super(context);
    }

    public SixteenToNineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SixteenToNineImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        float heightFactor = 1.0f / (16.0f / 9.0f);
        // Example: width 360 gives 202.5, which Math.round turns into 203; width 0 gives height 0.
        int measuredHeight = Math.round(measuredWidth * heightFactor);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
