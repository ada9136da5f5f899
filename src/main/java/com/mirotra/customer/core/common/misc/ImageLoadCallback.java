package com.mirotra.customer.core.common.misc;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Image load callback that hides the placeholder view (the item's initials or an error text) once
 * the image has loaded, and shows it again when loading fails.
 */
public class ImageLoadCallback implements Callback {
    private final View placeholderView;

    /**
     * A null placeholder is allowed, and both callbacks then do nothing.
     */
    public ImageLoadCallback(View placeholderView) {
        this.placeholderView = placeholderView;
    }

    @Override
    public void onSuccess() {
        if (placeholderView != null) {
            placeholderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Exception e) {
        if (placeholderView != null) {
            // Shown again on failure so a reused row does not keep the placeholder hidden.
            placeholderView.setVisibility(View.VISIBLE);
        }
    }
}
