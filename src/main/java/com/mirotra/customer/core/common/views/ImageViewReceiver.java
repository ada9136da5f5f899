package com.mirotra.customer.core.common.views;

import android.widget.ImageView;

import com.mirotra.customer.core.common.helpers.ImageLoader;

/**
 * Loads a photo of the viewer into an ImageView; with circle, the image is cropped round.
 */
public class ImageViewReceiver implements PhotoViewer.ImageReceiver {

    private final ImageView imageView;
    private final boolean circle;

    /**
     * circle is unboxed here, so a null argument throws NullPointerException.
     */
    public ImageViewReceiver(ImageView imageView, Boolean circle) {
        this.imageView = imageView;
        this.circle = circle;
    }

    @Override
    public void setImage(String imageId, boolean crop, int width, boolean useDensity) {
        // The circle flag forces the cropped load even when the caller asks for no crop.
        if (crop || circle) {
            ImageLoader.loadCroppedImageStrict(imageId, width, useDensity).into(imageView);
        } else {
            ImageLoader.loadScaledImage(imageId, width, useDensity).into(imageView);
        }
    }
}
