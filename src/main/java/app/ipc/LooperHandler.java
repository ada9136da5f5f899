/*
 * Handler bound to the looper passed in, optionally with a Callback; it also records the main
 * looper when constructed.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    private final Looper mainLooper = Looper.getMainLooper();

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
