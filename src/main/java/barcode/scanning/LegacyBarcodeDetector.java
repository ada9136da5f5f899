/*
 * Detector variant the factory picks when the dynamite module is neither installed nor expected
 * from a new enough Play services APK. It holds a LegacyDetectorOptions helper and the context.
 */
package barcode.scanning;

import vision.LegacyDetectorOptions;
import vision.ModuleLogger;

import android.content.Context;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

final class LegacyBarcodeDetector implements BarcodeDetector {
    private final LegacyDetectorOptions helper = new LegacyDetectorOptions();
    private final Context context;

    LegacyBarcodeDetector(Context context, BarcodeScannerOptions options, ModuleLogger modelSource) {
        this.context = context;
        throw null;
    }
}
