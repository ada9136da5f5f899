/*
 * Declares the single no-argument callback that CameraIdleListenerStub dispatches code 1 to.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraIdleListener extends IInterface {
    void onCameraIdle();
}
