/*
 * Holds the detector factory, a ProxyHolder and the ML Kit context as the container supplies them.
 * The package-private constructor keeps creation inside this package.
 */
package barcode.scanning;

import app.mlkit.MlKitContext;
import app.mlkit.ProxyHolder;

public final class BarcodeScanner {
    private final BarcodeDetectorFactory detector;
    private final ProxyHolder options;
    private final MlKitContext mlKitContext;

    BarcodeScanner(BarcodeDetectorFactory detector, ProxyHolder options, MlKitContext mlKitContext) {
        this.detector = detector;
        this.options = options;
        this.mlKitContext = mlKitContext;
    }
}
