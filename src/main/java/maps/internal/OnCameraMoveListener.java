/*
 * Declares the single no-argument callback that CameraMoveListenerStub runs for code 1.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraMoveListener extends IInterface {
    void onCameraMove();
}
