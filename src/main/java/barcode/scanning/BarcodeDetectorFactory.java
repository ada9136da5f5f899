/*
 * Builds a BarcodeScannerImpl for a given BarcodeScannerOptions, around whichever detector variant
 * suits the device. Its logger is named after the module currently in use. The Memoizer base hands
 * the options in as a plain Object, so create casts them back.
 */
package barcode.scanning;

import vision.ModuleLogger;
import vision.ModuleLoggers;

import android.content.Context;

import app.mlkit.Memoizer;
import app.mlkit.MlKitContext;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

public final class BarcodeDetectorFactory extends Memoizer {
    private final MlKitContext mlKitContext;

    public BarcodeDetectorFactory(MlKitContext mlKitContext) {
        this.mlKitContext = mlKitContext;
    }

    @Override
    protected final Object create(Object obj) {
        BarcodeScannerOptions options = (BarcodeScannerOptions) obj;
        Context context = this.mlKitContext.getContext();
        ModuleLogger logger = ModuleLoggers.forModule(BarcodeScanningModule.getModuleName());
        // Dynamite is chosen when the barcode dynamite module is installed locally, or when the
        // Play services APK version is at least 204500000; otherwise the legacy detector is used.
        BarcodeDetector barcodeDetector = (DynamiteBarcodeDetector.hasDynamiteModule(context) || GoogleApiAvailabilityLight.getInstance().getApkVersion(context) >= 204500000) ? new DynamiteBarcodeDetector(context, options, logger) : new LegacyBarcodeDetector(context, options, logger);
        return new BarcodeScannerImpl(this.mlKitContext, options, barcodeDetector, logger);
    }
}
