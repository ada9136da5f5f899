/*
 * Wraps an HTML fragment in a complete page for display. The page has a device-width viewport, and
 * its body uses the given text and background colors, a sans-serif font, 12px padding and no
 * margin. The private constructor leaves INSTANCE as the only instance.
 */
package com.mirotra.customer.core.common.helpers;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class HtmlPageBuilder {
    public static final HtmlPageBuilder INSTANCE = new HtmlPageBuilder();
    public static final int DEFAULT_INT = 0;

    private HtmlPageBuilder() {
    }

    /**
     * The fragment is inserted unchanged between the body tags. trimIndent removes the shared
     * leading indentation along with the blank first and last lines, so the page starts at the
     * doctype.
     */
    public final String buildPage(String html, int textColor, int backgroundColor) {
        Intrinsics.checkNotNullParameter(html, "html");

        String textColorHex = colorToHex(textColor);
        String backgroundColorHex = colorToHex(backgroundColor);

        return StringsKt.trimIndent(
            "\n" +
                "            <!DOCTYPE html>\n" +
                "            <html>\n" +
                "                <head>\n" +
                "                    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "                    <style>\n" +
                "                        body {\n" +
                "                            color: " + textColorHex + ";\n" +
                "                            background-color: " + backgroundColorHex + ";\n" +
                "                            font-family: sans-serif;\n" +
                "                            padding: 12px;\n" +
                "                            margin: 0;\n" +
                "                        }\n" +
                "                    </style>\n" +
                "                </head>\n" +
                "                <body>\n" +
                "                    " + html + "\n" +
                "                </body>\n" +
                "            </html>\n" +
                "        "
        );
    }

    private final String colorToHex(int color) {
        kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
        // Masking with 0xFFFFFF drops the alpha byte and keeps the RGB value as six uppercase hex
        // digits. For example, 0xFF336699 becomes "#336699" and 0x80FF0000 becomes "#FF0000".
        String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(color & 16777215)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
