// Stand-in for the chat SDK's debug switch (the SDK is not served): debug logging stays off unless turned on.
package config;

public final class DebugFlags {
    private static volatile boolean debugEnabled;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
