/*
 * A single shared component factory that builds a BarcodeDetectorFactory from the MlKitContext
 * held in the component container.
 */
package barcode.scanning;

import app.mlkit.MlKitContext;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class BarcodeRegistrar implements ComponentFactory {
    public static final BarcodeRegistrar INSTANCE = new BarcodeRegistrar();

    private BarcodeRegistrar(){
    }

    @Override
    public final Object create(ComponentContainer container) {
        return new BarcodeDetectorFactory((MlKitContext) container.get(MlKitContext.class));
    }
}
