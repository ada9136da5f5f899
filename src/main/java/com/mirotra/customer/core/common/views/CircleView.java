package com.mirotra.customer.core.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round avatar view of the circle card item layout.
 */
public class CircleView extends View {
    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Kept apart from the selected state; isChecked reads only this field.
     */
    private boolean checked;

    /** The checked state of a modifier's check mark; shown through the selected state. */
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Mirrors the flag into the selected state so state_selected drawables show the check
        // mark.
        setSelected(checked);
    }

    public boolean isChecked() {
        return checked;
    }
}
