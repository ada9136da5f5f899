package com.mirotra.customer.core.common.helpers.text;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 *  <p>
 *      A Typeface to use with a string.
 *  </p>
 *  <p>
 *      Styles that the paint's current typeface has but the new typeface lacks are faked
 *      (fake bold, text skew for italic).
 *  </p>
 */


public class TypefaceSpan extends MetricAffectingSpan {
    private final int color;
    private final Typeface typeface;

    /**
     *  @param typeface the typeface applied to the text
     *  @param color    the text color, or {@link Integer#MAX_VALUE} to keep the paint's color
     */
    public TypefaceSpan(Typeface typeface, int color) {
        this.typeface = typeface;
        this.color = color;
    }
    private void applyStyle(Paint paint) {
        Typeface oldTypeface = paint.getTypeface();

        int oldStyle = 0;
        // A paint with no typeface counts as style 0, so nothing is faked.
        if(oldTypeface != null) {
            oldStyle = oldTypeface.getStyle();
        }
        // Styles the paint's current typeface has that the new typeface lacks, e.g. old
        // BOLD_ITALIC (3) over new NORMAL (0) gives 3, so both are faked.
        int fake = (oldStyle & ~typeface.getStyle());

        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        // The fake bold and skew are set before the swap, while the old typeface's style can still
        // be read.
        paint.setTypeface(typeface);
        // Integer.MAX_VALUE means "no color", so the paint keeps the color it already has.
        if (color != Integer.MAX_VALUE) {
            paint.setColor(color);
        }

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyStyle(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyStyle(paint);
    }
}
