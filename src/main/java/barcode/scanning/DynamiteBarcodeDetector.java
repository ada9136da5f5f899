/*
 * Detector variant backed by a dynamically loaded module. It keeps the context and logger, and
 * offers the static presence check that the factory and BarcodeScanningModule use.
 */
package barcode.scanning;

import vision.ModuleLogger;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

import com.google.android.gms.dynamite.DynamiteModule;

final class DynamiteBarcodeDetector implements BarcodeDetector {
    private static final List REQUIRED_MODULES = Arrays.asList("com.google.android.gms.vision.barcode", "com.google.android.gms.tflite_dynamite");
    private final Context context;
    private final ModuleLogger modelSource;

    DynamiteBarcodeDetector(Context context, BarcodeScannerOptions options, ModuleLogger modelSource) {
        this.context = context;
        this.modelSource = modelSource;
    }

    static boolean hasDynamiteModule(Context context) {
        // getLocalVersion returns 0 when the module is not installed locally, so any positive
        // version means it is present.
        return DynamiteModule.getLocalVersion(context, "com.google.mlkit.dynamite.barcode") > 0;
    }
}
