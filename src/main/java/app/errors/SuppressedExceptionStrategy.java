/*
 * Sends suppressed-exception bookkeeping to the JVM's Throwable.addSuppressed and getSuppressed
 * when the Android SDK level is at least 19, or when no SDK level can be read. Otherwise it defers
 * to the PlatformImplementations superclass. The level is read once, by reflection on
 * android.os.Build$VERSION.SDK_INT, when the nested holder class first initializes, and every call
 * shares it.
 */
package app.errors;

import kotlin.collections.ArraysKt;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

/**
 * A SuppressionStrategy that uses `Throwable.addSuppressed()` and `Throwable.getSuppressed()`
 * if they are available.
 */
public abstract class SuppressedExceptionStrategy extends PlatformImplementations {
    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    @Override
    public List getSuppressed(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (isSdkAtLeast(19)) {
            Throwable[] throwableArray = exception.getSuppressed();
            Intrinsics.checkNotNullExpressionValue(throwableArray, "getSuppressed(...)");
            return ArraysKt.asList(throwableArray);
        } else {
            return super.getSuppressed(exception);
        }
    }

    /**
     * A null level means reflection failed or gave no positive Integer, and it is treated as a JVM
     * where the Throwable methods exist, so this returns true. For example, level 18 against 19
     * returns false.
     */
    private boolean isSdkAtLeast(int apiLevel) {
        Integer sdkInt = SdkIntHolder.sdkInt;
        return sdkInt == null || sdkInt >= apiLevel;
    }

    private static final class SdkIntHolder {
        public static final SdkIntHolder instance = new SdkIntHolder();
        public static final Integer sdkInt;

        static {
            Integer sdk;
            try {
                Field sdkIntField = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
                Object value = sdkIntField.get(null);
                sdk = (value instanceof Integer) ? (Integer) value : null;
            } catch (Throwable throwable) {
                sdk = null;
            }
            // Zero or negative values become null, so they count as no Android level rather than
            // as an old SDK.
            sdkInt = ((sdk != null) && sdk > 0) ? sdk : null;
        }

        private SdkIntHolder() {}
    }
}
