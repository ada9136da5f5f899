/*
 * Converts an Android Spanned string into a Compose AnnotatedString, keeping paragraph alignment,
 * bold and italic, underline and text colour. The plain text is copied first, and each span is
 * then mapped onto a style over the same character range. Span types not handled here are dropped.
 * The class has a private constructor and is used through its single INSTANCE.
 */
package com.mirotra.customer.core.common.helpers;

import androidx.compose.ui.text.AnnotatedString;

import V0.FontStyle;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import b1.TextAlign;
import b1.TextDirection;

import d1.TextUnit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.ColorKt;

public final class SpannedConverter {
    private SpannedConverter() {
    }

    public static final SpannedConverter INSTANCE = new SpannedConverter();

    public final AnnotatedString toAnnotatedString(Spanned spanned) {
        // Throws when spanned is null. Each span adds at most one style, and overlapping spans
        // stack in the builder in the order getSpans returns them.
        Intrinsics.checkNotNullParameter(spanned, "<this>");
        // 16 is the builder's initial capacity, not a limit on the text length.
        AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
        // The text goes in before any style so that span offsets, which index the original string,
        // line up with the builder's text.
        builder.append(spanned.toString());
        // Passing Object.class returns every span over the whole range, whatever its type; the
        // instanceof checks below filter them.
        Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
        Intrinsics.checkNotNullExpressionValue(spans, "getSpans(...)");
        for (Object span : spans) {
            int spanStart = spanned.getSpanStart(span);
            int spanEnd = spanned.getSpanEnd(span);
            Layout.Alignment align;
            if (span instanceof AlignmentSpan) {
                AlignmentSpan alignmentSpan = (AlignmentSpan) span;
                // A null alignment adds no style. Each of the three Layout.Alignment values adds a
                // paragraph style over the span's range, differing only in the TextAlign value
                // passed.
                if ((align = alignmentSpan.getAlignment()) != null) {
                    switch (align) {
                        case ALIGN_NORMAL:
                            builder.addStyle(Q0.ParagraphStyle.a(TextAlign.f(), TextDirection.a(), TextUnit.a(), androidx.compose.ui.text.style.TextIndent.Companion.getNone(), null, null, 0, 0, null, 496, null), spanStart, spanEnd);
                            break;

                        case ALIGN_CENTER:
                            builder.addStyle(Q0.ParagraphStyle.a(TextAlign.a(), TextDirection.a(), TextUnit.a(), androidx.compose.ui.text.style.TextIndent.Companion.getNone(), null, null, 0, 0, null, 496, null), spanStart, spanEnd);
                            break;

                        case ALIGN_OPPOSITE:
                            builder.addStyle(Q0.ParagraphStyle.a(TextAlign.b(), TextDirection.a(), TextUnit.a(), androidx.compose.ui.text.style.TextIndent.Companion.getNone(), null, null, 0, 0, null, 496, null), spanStart, spanEnd);
                            break;
                    }
                }
                continue;
            }
            if (span instanceof StyleSpan) {
                StyleSpan styleSpan = (StyleSpan) span;
                // The cases follow Android's Typeface style constants: 1 bold, 2 italic, 3 bold
                // italic. Style 0 (normal) and any other value add nothing. Case 1 passes a bold
                // FontWeight, case 2 only a FontStyle value, and case 3 both.
                switch (styleSpan.getStyle()) {
                    case 1:
                        builder.addStyle(Q0.SpanStyle.a(0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null), spanStart, spanEnd);
                        break;

                    case 2:
                        builder.addStyle(Q0.SpanStyle.a(0L, 0L, null, (androidx.compose.ui.text.font.FontStyle) FontStyle.c(FontStyle.a()), null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65527, null), spanStart, spanEnd);
                        break;

                    case 3:
                        builder.addStyle(Q0.SpanStyle.a(0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), (androidx.compose.ui.text.font.FontStyle) FontStyle.c(FontStyle.a()), null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65523, null), spanStart, spanEnd);
                        break;
                }
                continue;
            }
            if (span instanceof UnderlineSpan) {
                // Underline becomes a TextDecoration argument, with the other style arguments
                // passed as null or 0.
                builder.addStyle(Q0.SpanStyle.a(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline(), null, null, null, 61439, null), spanStart, spanEnd);
                continue;
            }
            // Any other span type, such as link or size spans, matches none of these checks and
            // leaves no style.
            if (span instanceof ForegroundColorSpan) {
                ForegroundColorSpan colorSpan = (ForegroundColorSpan) span;
                // The color int is packed by ColorKt.Color before being used as the span colour.
                builder.addStyle(Q0.SpanStyle.a(ColorKt.Color(colorSpan.getForegroundColor()), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null), spanStart, spanEnd);
            }
        }
        return builder.toAnnotatedString();
    }

}
