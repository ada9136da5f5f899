/*
 * Frame layout that caps its own height at the height offered by its parent minus a dimension
 * resource; it serves as the scanner dialog's content.
 */
package com.mirotra.customer.core.common.misc.qr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mirotra.customer.R;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Turns the parent's height into an AT_MOST limit of size minus padding, for example 1000 −
     * 100 = 900 px, so children may be shorter but never taller; the width passes through
     * unchanged, so this does not force a square.
     */
    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        int padding = getResources().getDimensionPixelSize(R.dimen.barcode_scanner_square_padding);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec) - padding, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightMeasureSpec);
    }
}
