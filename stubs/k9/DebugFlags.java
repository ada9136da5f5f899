// Stand-in for the chat SDK's debug switch (the chat SDK is not served): log.AppLogger writes debug
// lines only while it is on. It is on where the platform log lets the "CQ" tag log at debug level.
package k9;

import android.util.Log;

public final class DebugFlags {
    private DebugFlags() {
    }

    public static boolean isDebugEnabled() {
        return Log.isLoggable("CQ", Log.DEBUG);
    }
}
