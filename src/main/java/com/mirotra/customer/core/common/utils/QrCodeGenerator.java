package com.mirotra.customer.core.common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * Draws a QR code (the customer's card, the app's links) as a bitmap with zxing.
 */
public final class QrCodeGenerator {

    private static final int SIZE = 512;

    private QrCodeGenerator() {
    }

    /**
     * Dark modules on a transparent ground (the views that show it lay it on white or tint its modules), or white on
     * dark when inverted; null when the text can't be encoded.
     */
    public static Bitmap generateQrCode(String content, boolean inverted) {
        try {
            // A margin of one module. The matrix is at least SIZE wide, so every x and y below is
            // in range.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE,
                    Collections.singletonMap(EncodeHintType.MARGIN, 1));
            int dark = inverted ? Color.WHITE : Color.BLACK;
            // The light modules are transparent, not white, unless inverted.
            int light = inverted ? Color.BLACK : Color.TRANSPARENT;
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    pixels[y * SIZE + x] = matrix.get(x, y) ? dark : light;
                }
            }
            // Holds 512 × 512 × 4 bytes, about 1 MiB per code.
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
