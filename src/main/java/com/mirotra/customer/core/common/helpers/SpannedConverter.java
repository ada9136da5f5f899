package com.mirotra.customer.core.common.helpers;

import Q0.B_2;
import Q0.d_2;
import Q0.u_2;

import V0.n_2;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import b1.TextAlign;
import b1.k_2;
import b1.l_2;
import b1.q_2;

import d1.v_2;

import na.p_2;

import r0.t0_2;

public final class SpannedConverter {
    private SpannedConverter() {
    }

    public static final SpannedConverter INSTANCE = new SpannedConverter();

    /**
     * Copies the plain text once, then maps each span onto the same [start, end) range. Alignment
     * spans go through a.
     */
    public final d_2 toAnnotatedString(Spanned spanned) {
        p_2.h(spanned, "<this>");
        d_2.a_2 builder = new d_2.a_2(0, 1, null);
        builder.h(spanned.toString());
        Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
        p_2.g(spans, "getSpans(...)");
        for (Object span : spans) {
            // Ranges are taken from the Spanned itself, so overlapping or nested spans keep their
            // own extents.
            int spanStart = spanned.getSpanStart(span);
            int spanEnd = spanned.getSpanEnd(span);
            Layout.Alignment align;
            if (span instanceof AlignmentSpan) {
                AlignmentSpan alignmentSpan = (AlignmentSpan) span;
                // Alignment spans always end with continue, so they never fall through to the
                // character-style checks below.
                if ((align = alignmentSpan.getAlignment()) != null) {
                    switch (align) {
                        case ALIGN_NORMAL:
                            builder.a(new u_2(TextAlign.b.f(), l_2.b.a(), v_2.b.a(), q_2.c.a(), null, null, 0, 0, null, 496, null), spanStart, spanEnd);
                            break;

                        case ALIGN_CENTER:
                            builder.a(new u_2(TextAlign.b.a(), l_2.b.a(), v_2.b.a(), q_2.c.a(), null, null, 0, 0, null, 496, null), spanStart, spanEnd);
                            break;

                        case ALIGN_OPPOSITE:
                            builder.a(new u_2(TextAlign.b.b(), l_2.b.a(), v_2.b.a(), q_2.c.a(), null, null, 0, 0, null, 496, null), spanStart, spanEnd);
                            break;
                    }
                }
                continue;
            }
            if (span instanceof StyleSpan) {
                StyleSpan styleSpan = (StyleSpan) span;
                // Style values 1, 2 and 3 are Typeface BOLD, ITALIC and BOLD_ITALIC. Any other
                // value, including 0, adds no style.
                switch (styleSpan.getStyle()) {
                    case 1:
                        builder.b(new B_2(0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null), spanStart, spanEnd);
                        break;

                    case 2:
                        builder.b(new B_2(0L, 0L, null, n_2.c(n_2.b.a()), null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65527, null), spanStart, spanEnd);
                        break;

                    case 3:
                        builder.b(new B_2(0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), n_2.c(n_2.b.a()), null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65523, null), spanStart, spanEnd);
                        break;
                }
                continue;
            }
            // Each span type is handled only by the first branch that matches. A span implementing
            // several of these types is converted once.
            if (span instanceof UnderlineSpan) {
                builder.b(new B_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, k_2.b.d(), null, null, null, 61439, null), spanStart, spanEnd);
                continue;
            }
            if (span instanceof ForegroundColorSpan) {
                ForegroundColorSpan colorSpan = (ForegroundColorSpan) span;
                // The color int is passed through t0_2.b before being used as the first B_2
                // argument.
                builder.b(new B_2(t0_2.b(colorSpan.getForegroundColor()), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null), spanStart, spanEnd);
            }
        }
        // Spans of other types are skipped without error.
        return builder.i();
    }

}
