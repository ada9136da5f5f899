/*
 * Runs each submitted task on the main thread by posting it to a Handler bound to the main Looper,
 * so it is always queued, even when called from the main thread.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable mainThreadRunnable) {
        mainHandler.post(mainThreadRunnable);
    }
}
