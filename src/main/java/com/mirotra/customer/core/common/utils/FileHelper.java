package com.mirotra.customer.core.common.utils;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;

import java.io.File;
import java.io.IOException;

/**
 * Files the app writes for itself: photos taken or cropped for the profile picture.
 */
public final class FileHelper {

    private FileHelper() {
    }

    /**
     * A new empty JPEG file in the app's cache; null when it cannot be created.
     */
    public static File createTempImageFile() {
        try {
            // Creates a unique, empty "image_….jpg" file on disk now. Nothing here deletes it.
            return File.createTempFile("image_", ".jpg", Application.getInstance().getCacheDir());
        } catch (IOException e) {
            Logger.logException(e);
            return null;
        }
    }
}
