/*
 * Strings come from Application.getInstance(), and format has three aliases that forward to it
 * unchanged. Density and screen size are static cached state. They are filled lazily by
 * refreshDialogState on the first scaleDp, dpToPx or getScreenSize call, and are read again by
 * updateConfiguration. The other checks read the configuration of the context passed in. The
 * remaining helpers dispatch to the UI thread, shake a view, fit a plan into an area and draw a QR
 * bitmap.
 */
package com.mirotra.customer.core.common.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mirotra.customer.core.common.application.Application;

import java.util.Locale;

/**
 * App-wide access to strings and display metrics, read from the application context.
 */
public final class StringResources {

    /**
     * Set by BaseActivity from the platform's status_bar_height dimension.
     */
    public static int statusBarHeight;

    /**
     * Bound to the main looper when the class loads, so runnables posted from any thread run on
     * the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Zero means the metrics have not been read yet; scaleDp and getScreenSize treat it as the
     * signal to load them.
     */
    private static float density;
    /**
     * The same Point is handed to every caller, so a caller that changes it changes what later
     * callers see, until the next refresh overwrites it.
     */
    private static final Point screenSize = new Point();

    private StringResources() {
    }

    public static String getString(int resId) {
        return Application.getInstance().getString(resId);
    }

    public static String format(int resId, Object... args) {
        return Application.getInstance().getString(resId, args);
    }

    /**
     * getFormatted, getFormattedString and formatString all pass their arguments to format without
     * changing them.
     */
    public static String getFormatted(int resId, Object... args) {
        return format(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return format(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return format(resId, args);
    }

    public static String getQuantityString(int resId, int quantity, Object... args) {
        // quantity picks the plural form, and args fill that form's format specifiers.
        return Application.getInstance().getResources().getQuantityString(resId, quantity, args);
    }

    /**
     * Dates are written the British way when the app runs in the United Kingdom.
     */
    public static boolean useUkLocale(Context context) {
        // Only the first locale in the configuration's list is checked.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "GB".equals(locale.getCountry());
    }

    public static boolean isLargeLayout(Context context) {
        // The mask isolates the size bucket; XLARGE has a higher constant than LARGE, so both
        // buckets pass.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isDarkMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int dpToPx(float dp) {
        // Rounded up: at a density of 1.5, 3 dp is 4.5, which becomes 5 px.
        return (int) Math.ceil(scaleDp(dp));
    }

    public static float scaleDp(float dp) {
        if (density == 0f) {
            refreshDialogState();
        }
        // If the application did not exist yet, density stays 0 and the factor falls back to 1, so
        // dp pass through as pixels.
        return (density == 0f ? 1f : density) * dp;
    }

    public static Point getScreenSize() {
        if (density == 0f) {
            refreshDialogState();
        }
        return screenSize;
    }

    /**
     * Re-reads the display metrics (density and screen size) the helpers above use.
     */
    public static void refreshDialogState() {
        Application app = Application.getInstance();
        // Before the application instance exists, the cached values are left as they were.
        if (app == null) {
            return;
        }
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        density = metrics.density;
        // widthPixels and heightPixels follow the current orientation, so they change on rotation;
        // updateConfiguration reads them again.
        screenSize.set(metrics.widthPixels, metrics.heightPixels);
    }

    public static void updateConfiguration(Context context, Configuration newConfig) {
        // Both arguments are ignored; only the application's display metrics are read again.
        refreshDialogState();
    }

    public static void hideKeyboard(Context context) {
        // Only an activity has a current focus to take the keyboard from, so other contexts are
        // ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard against, so nothing
        // is done.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once and synchronously; from any other thread it
        // is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Shakes the view sideways, e.g. after a wrong code: amplitude in dp, for the given number of
     * swings past the first.
     */
    public static void shake(View view, float amplitudeDp, int extraSwings) {
        // The amplitude is multiplied by 4 before dp scaling: amplitudeDp 2 at a density of 2
        // gives a 16 px swing.
        float x = scaleDp(amplitudeDp * 4);
        // With extraSwings 1 there are 6 values, x, -x, x, -x, x, 0: alternating swings that end
        // back at rest.
        float[] values = new float[4 + extraSwings * 2];
        for (int i = 0; i < values.length - 1; i++) {
            values[i] = (i % 2 == 0) ? x : -x;
        }
        values[values.length - 1] = 0f;
        // All swings share 400 ms, so more swings make each one quicker.
        ObjectAnimator.ofFloat(view, "translationX", values).setDuration(400).start();
    }

    /**
     * The scale that fits a width x height plan into the available area, times zoom.
     */
    public static float calculateZoomRatio(int width, int height, int availableWidth, int availableHeight, float zoom) {
        // A plan with no size can't be fitted, so the zoom alone is returned.
        if (width <= 0 || height <= 0) {
            return zoom;
        }
        // The smaller ratio keeps both sides inside the area: 1000×500 into 500×500 gives min(0.5,
        // 1.0) = 0.5, times zoom.
        return Math.min(availableWidth / (float) width, availableHeight / (float) height) * zoom;
    }

    /**
     * A QR code of the text, 512 px square; with a quiet zone of one module when margin is true.
     */
    public static Bitmap generateQrCode(String text, boolean margin) {
        try {
            java.util.Map<com.google.zxing.EncodeHintType, Object> hints = new java.util.HashMap<>();
            // The margin is counted in modules; 0 lets the code reach the bitmap's edges.
            hints.put(com.google.zxing.EncodeHintType.MARGIN, margin ? 1 : 0);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512, hints);
            // Sized from the matrix rather than from the requested 512.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // Light modules are opaque white, unlike QrCodeGenerator's transparent ground.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            // Text that the writer cannot encode gives null.
            return null;
        }
    }
}
