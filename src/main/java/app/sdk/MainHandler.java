/*
 * Android Handler bound to the given looper that also keeps the main looper in a field.
 */
package app.sdk;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    private final Looper mainLooper = Looper.getMainLooper();

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
