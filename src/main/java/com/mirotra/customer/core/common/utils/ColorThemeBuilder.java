/*
 * Turns app colour resources into a query string: each addColor call appends one name=value pair,
 * and build joins them with '&' in the order they were added, or returns an empty string when none
 * were added.
 */
package com.mirotra.customer.core.common.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's colours as query parameters for a web page that styles itself with them: name=%23RRGGBB joined by '&'.
 */
public class ColorThemeBuilder {
    private final Context context;
    private final List<String> params = new ArrayList<>();

    public ColorThemeBuilder(Context context) {
        this.context = context;
    }

    public ColorThemeBuilder addColor(String name, int colorRes) {
        // Masks off the alpha byte; for example, 0xFF3366CC becomes "#3366CC". The US locale keeps
        // the hex digits in ASCII.
        String color = String.format(Locale.US, "#%06X", ContextCompat.getColor(context, colorRes) & 0xFFFFFF);
        try {
            // The '#' is encoded, giving "%233366CC", so it is not read as a URL fragment.
            params.add(name + "=" + URLEncoder.encode(color, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Not expected to happen, since UTF-8 support is required on the platform.
            throw new IllegalStateException(e);
        }
        return this;
    }

    public String build() {
        return String.join("&", params);
    }
}
