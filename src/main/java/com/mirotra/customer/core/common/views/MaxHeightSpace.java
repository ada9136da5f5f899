/*
 * An empty spacer that measures itself as a square. It picks a side from the incoming width and
 * height specs, then caps that side at an optional maximum height.
 */
package com.mirotra.customer.core.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.legacy.widget.Space;

public class MaxHeightSpace extends Space {
    /**
     * Cap for the square side in pixels; the default 0, or any negative value, turns the cap off.
     */
    private int maxHeight;

    public MaxHeightSpace(Context context) {
        super(context);
    }

    public MaxHeightSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightSpace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specModeW = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeW = MeasureSpec.getSize(widthMeasureSpec);
        int specModeH = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeH = MeasureSpec.getSize(heightMeasureSpec);

        // Square side: an exact width wins, then an exact height, else the smaller of both
        int size;
        if (specModeW == MeasureSpec.EXACTLY && specSizeW > 0) {
            size = specSizeW;
        } else if (specModeH == MeasureSpec.EXACTLY && specSizeH > 0) {
            size = specSizeH;
        } else if(specSizeW < specSizeH) {
            size = specSizeW;
        }else{
            size = specSizeH;
        }

        // Both dimensions get the same exact spec, so width and height come out equal.
        int finalSize = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);

        // Example: width AT_MOST 300 and height AT_MOST 500 give size 300; with maxHeight 200 the
        // side is cut to 200, so the view measures 200 by 200.
        if (getMaxHeight() > 0 && size > getMaxHeight()) {
            finalSize = MeasureSpec.makeMeasureSpec(getMaxHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(finalSize, finalSize);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
