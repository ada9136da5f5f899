// Stand-in for Play services vision's BarcodeDetector (not served): decodes the codes in a frame's
// grey levels with zxing, limited to the formats asked for.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes the frame's grey levels with zxing, restricted to QR whenever the QR bit is requested.
 * The Vision detector can report several codes in one frame, but this stub returns at most one,
 * always under key 0. A code other than QR gets the requested formats mask as its format rather
 * than its own kind.
 */
public class BarcodeDetector extends Detector<Barcode> {
    private final MultiFormatReader reader = new MultiFormatReader();
    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if ((formats & Barcode.QR_CODE) != 0) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        reader.setHints(hints);
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        ByteBuffer buffer = frame.getGrayscaleImageData();
        byte[] data = new byte[buffer.remaining()];
        buffer.duplicate().get(data);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, frame.getWidth(), frame.getHeight(),
            0, 0, frame.getWidth(), frame.getHeight(), false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            Barcode barcode = new Barcode();
            barcode.format = result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Barcode.QR_CODE : formats;
            barcode.rawValue = result.getText();
            barcode.displayValue = result.getText();
            found.put(0, barcode);
        } catch (ReaderException e) {
            // No code in this frame.
        } finally {
            reader.reset();
        }
        return found;
    }

    public static class Builder {
        private int formats;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
