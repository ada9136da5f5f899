/*
 * A plain Button that moves its canvas right before drawing so that its left drawable and its text
 * sit centered together within the padding.
 */
package com.mirotra.customer.core.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.Button;

public class CenteredButton extends Button {
    public CenteredButton(Context context) {
        super(context);
        // The same gravity value is set in all three constructors, so XML and code creation behave
        // alike.
        setGravity(8388627);
    }

    public CenteredButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(8388627);
    }

    public CenteredButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(8388627);
    }

    @Override // android.widget.TextView, android.view.View
    protected void onDraw(Canvas canvas) {
        // Shift the canvas so that the left drawable and the text are centered together.
        float availableWidth = (getWidth() - getPaddingLeft()) - getPaddingRight();
        TransformationMethod transform = getTransformationMethod();
        CharSequence displayedText = transform != null ? transform.getTransformation(getText(), this) : getText();
        String text = displayedText.toString();
        float textWidth = getPaint().measureText(text);
        // Only the left drawable (index 0) is measured; drawables on other sides are not counted.
        Drawable drawable = getCompoundDrawables()[0];
        float iconWidth = drawable != null ? drawable.getIntrinsicWidth() : 0.0f;
        float iconPadding = (textWidth <= 0.0f || drawable == null) ? 0.0f : getCompoundDrawablePadding();
        // Half the leftover width; for example, 200 available minus 80 text, 20 icon and 10
        // padding gives a shift of 45.
        float textLeft = (availableWidth - (textWidth + iconWidth + iconPadding)) / 2.0f;
        canvas.translate(textLeft, 0.0f);
        super.onDraw(canvas);
    }
}
