/*
 * Adds no behaviour of its own: the three constructors pass context, attributes and default style
 * straight to AppCompatAutoCompleteTextView. The field therefore behaves exactly like the
 * AppCompat widget.
 */
package com.mirotra.customer.core.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Search field with suggestions, as the search and map-search layouts declare it.
 */
public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public ClearableAutoCompleteTextView(Context context) {
        super(context);
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        // This is the constructor that layout inflation calls.
        super(context, attrs);
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
