/*
 * A scanner over one chosen detector. Its constructor checks the context and options for null,
 * then keeps the detector, the logger and the context's ModelManager.
 */
package barcode.scanning;

import vision.ModelManager;
import vision.ModuleLogger;

import app.imaging.MlKitImageUtils;
import app.imaging.StreamingFormatChecker;
import app.mlkit.ComponentBase;
import app.mlkit.MlKitContext;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

public final class BarcodeScannerImpl extends ComponentBase {
    private static final MlKitImageUtils logger = MlKitImageUtils.getInstance();
    /**
     * Static and mutable, so all instances share one flag, which starts true.
     */
    static boolean firstRun = true;
    private final StreamingFormatChecker scanCache;
    private final BarcodeDetector detector;
    private final ModuleLogger modelSource;
    private final ModelManager modelManager;


    public BarcodeScannerImpl(MlKitContext mlKitContext, BarcodeScannerOptions options, BarcodeDetector detector, ModuleLogger modelSource) {
        this.scanCache = new StreamingFormatChecker();
        // The checks run before anything reads the context, so a null context fails with this
        // message rather than inside getContext.
        Preconditions.checkNotNull(mlKitContext, "MlKitContext can not be null");
        Preconditions.checkNotNull(options, "BarcodeScannerOptions can not be null");
        this.detector = detector;
        this.modelSource = modelSource;
        this.modelManager = ModelManager.getInstance(mlKitContext.getContext());
    }
}
