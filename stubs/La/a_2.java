// Stand-in for dm7's ZXingScannerView under its minified name (La.a_2; h = stopCamera, g = startCamera(id), f = startCamera, n = resumeCameraPreview): hands on to the dm7 stand-in.
package La;

import android.content.Context;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class a_2 extends ZXingScannerView {

    public a_2(Context context) {
        super(context);
    }

    /** stopCamera(). */
    public void h() {
        stopCamera();
    }

    /** startCamera(cameraId). */
    public void g(int cameraId) {
        startCamera(cameraId);
    }

    /** startCamera(). */
    public void f() {
        startCamera();
    }

    /** resumeCameraPreview(handler). */
    public void n(ResultHandler resultHandler) {
        resumeCameraPreview(resultHandler);
    }
}
