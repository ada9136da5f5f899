/*
 * A single shared component factory that assembles a BarcodeScanner from three parts in the
 * container. It needs a BarcodeDetectorFactory, a ProxyHolder and an MlKitContext to be registered
 * there.
 */
package barcode.scanning;

import app.mlkit.MlKitContext;
import app.mlkit.ProxyHolder;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class BarcodeScannerRegistrar implements ComponentFactory {
    public static final BarcodeScannerRegistrar INSTANCE = new BarcodeScannerRegistrar();

    private BarcodeScannerRegistrar() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        return new BarcodeScanner((BarcodeDetectorFactory) container.get(BarcodeDetectorFactory.class), (ProxyHolder) container.get(ProxyHolder.class), (MlKitContext) container.get(MlKitContext.class));
    }
}
