package com.mirotra.customer.core.common.misc;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Picasso callback for an image shown over a placeholder view (a store's or item's initial): the
 * placeholder is hidden once the image has loaded and shown again when loading fails.
 */
public class ImageLoadCallback implements Callback {
    private final View placeholder;

    public ImageLoadCallback(View placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public void onSuccess() {
        if (placeholder != null) placeholder.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        if (placeholder != null) placeholder.setVisibility(View.VISIBLE);
    }
}
