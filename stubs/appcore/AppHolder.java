// Stand-in for the chat SDK's holder of the application context (the SDK is not served).
package appcore;

import android.content.Context;

public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();

    private Context context;

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    /** Called once by whoever starts the chat, with the application context. */
    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
