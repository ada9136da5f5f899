package app.sdk;

import android.os.Build;

/**
 * Holds SDK-level constants; abstract with no members but a static field, so it is never
 * instantiated.
 */
public abstract class SdkFlags {
    // PendingIntent.FLAG_MUTABLE on API 31 and later
    public static final int MUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
