/*
 * A button subclass that shifts its canvas before drawing so that the left compound drawable and
 * the text are centered as one group across the padded width.
 */
package com.mirotra.customer.core.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;

public class CenteredAppButton extends AppButtonBase {
    public CenteredAppButton(Context context) {
        super(context);
        // Every constructor applies the same gravity value, so each creation path draws alike.
        setGravity(8388627);
    }

    public CenteredAppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(8388627);
    }

    public CenteredAppButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(8388627);
    }

    @Override // android.widget.TextView, android.view.View
    protected void onDraw(Canvas canvas) {
        // Shift the canvas so that the left drawable and the text are centered together.
        float availableWidth = (getWidth() - getPaddingLeft()) - getPaddingRight();
        // The transformed text is measured, since a transformation can change the text that is
        // actually drawn.
        TransformationMethod transform = getTransformationMethod();
        CharSequence displayedText = transform != null ? transform.getTransformation(getText(), this) : getText();
        String text = displayedText.toString();
        float textWidth = getPaint().measureText(text);
        Drawable drawable = getCompoundDrawables()[0];
        float iconWidth = drawable != null ? drawable.getIntrinsicWidth() : 0.0f;
        // Padding counts only when there is both text and a left icon. Example: width 260 after
        // padding, text 100, icon 24, padding 8 gives (260-132)/2 = 64.
        float iconPadding = (textWidth <= 0.0f || drawable == null) ? 0.0f : getCompoundDrawablePadding();
        float textLeft = (availableWidth - (textWidth + iconWidth + iconPadding)) / 2.0f;
        canvas.translate(textLeft, 0.0f);
        super.onDraw(canvas);
    }
}
