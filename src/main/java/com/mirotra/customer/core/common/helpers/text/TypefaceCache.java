/*
 * Caches Typeface objects and TypefaceSpan instances in static maps for the life of the process,
 * so each family, style and color combination is created once and the same instance is returned
 * afterwards. getTypefaceSpan first resolves the typeface through getTypeface, then builds or
 * reuses a span. A failure is logged and yields null without being cached, so the next call
 * retries. createSpan is an alias of getTypefaceSpan.
 */
package com.mirotra.customer.core.common.helpers.text;

import android.content.Context;
import android.graphics.Typeface;

import com.mirotra.customer.core.common.helpers.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Not thread safe.
 */

public class TypefaceCache {
    private static final String TAG = "Typefaces";

    public static final String SANS_SERIF = "sans-serif";
    public static final String SANS_SERIF_LIGHT = "sans-serif-light";
    public static final String SANS_SERIF_MEDIUM = "sans-serif-medium";
    public static final String MONOSPACE = "monospace";

    private static final Map<String, Typeface> typefaces = new HashMap<>();
    private static final Map<String, TypefaceSpan> typefaceSpans = new HashMap<>();


    public static Typeface getTypeface(Context context, String family, int style) {
        // The key joins family and style, e.g. "sans-serif-medium" with style 1 gives
        // "sans-serif-medium1"; context is not used.
        String key = family + style;

        if (!typefaces.containsKey(key)) {
            try {
                Typeface typeface = Typeface.create(family, style);
                typefaces.put(key, typeface);
            } catch (Exception ex) {
                Logger.log(TAG, "Could not get typeface '" + key + "' because " + ex.getMessage());
                return null;
            }
        }
        return typefaces.get(key);
    }

    public static TypefaceSpan createSpan(Context context, String family, int style, int colorId) {
        return getTypefaceSpan(context, family, style, colorId);
    }

    public static TypefaceSpan getTypefaceSpan(Context context, String family, int style, int colorId) {
        Typeface tf = getTypeface(context, family, style);
        // Adds the color resource id to the key, so the uncolored bold sans-serif span is stored
        // under "sans-serif1_color_0".
        String key = family + style + "_color_" + colorId;
        if (!typefaceSpans.containsKey(key)) {
            try {
                // colorId 0 stands for no color resource, and Integer.MAX_VALUE tells the span to
                // keep the paint's color; any other id is resolved to a color int here.
                TypefaceSpan span = new TypefaceSpan(tf, colorId != 0 ? context.getResources().getColor(colorId) : Integer.MAX_VALUE);
                typefaceSpans.put(key, span);
            } catch (Exception ex) {
                Logger.log(TAG, "Could not get TypefaceSpan '" + key + "' because " + ex.getMessage());
                return null;
            }
        }
        return typefaceSpans.get(key);
    }
}
