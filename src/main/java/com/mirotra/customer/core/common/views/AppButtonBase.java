/*
 * A button that measures itself as a square. onMeasure picks one side length from the incoming
 * width and height specs, caps it at the max height when one is set, and hands the same exact spec
 * to the Button for both dimensions.
 */
package com.mirotra.customer.core.common.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

public class AppButtonBase extends Button {
    public AppButtonBase(Context context) {
        super(context);
    }

    public AppButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppButtonBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AppButtonBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The width wins when it is exact and positive, or when the height is not exact and
        // positive and the width is smaller. Otherwise the height wins. For example, width EXACTLY
        // 200 gives 200, and width AT_MOST 300 with height EXACTLY 100 gives 100.
        int size = ((widthMode == MeasureSpec.EXACTLY && widthSize > 0) ||
                (!(heightMode == MeasureSpec.EXACTLY && heightSize > 0) &&
                (widthSize < heightSize)))
                ? widthSize : heightSize;
        int finalMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);

        // A max height of 0 or less means no cap. For example, size 200 with max height 120 gives
        // a 120 by 120 square.
        if (getMaxHeight() > 0 && size > getMaxHeight())
            finalMeasureSpec = MeasureSpec.makeMeasureSpec(getMaxHeight(), MeasureSpec.EXACTLY);

        super.onMeasure(finalMeasureSpec, finalMeasureSpec);
    }
}
