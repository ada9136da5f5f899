/*
 * Declares the single no-argument callback that CameraMoveCanceledListenerStub runs for code 1.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraMoveCanceledListener extends IInterface {
    void onCameraMoveCanceled();
}
