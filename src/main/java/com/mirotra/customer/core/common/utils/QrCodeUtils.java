package com.mirotra.customer.core.common.utils;

import android.graphics.Bitmap;

/**
 * QR codes for the profile's card dialog: the code of the text (QrCodeGenerator), white on dark
 * when inverted.
 */
public final class QrCodeUtils {

    private QrCodeUtils() {
    }

    public static Bitmap createQrBitmap(String text, Boolean inverted) {
        // A null inverted counts as not inverted.
        return QrCodeGenerator.generateQrCode(text, inverted != null && inverted);
    }
}
