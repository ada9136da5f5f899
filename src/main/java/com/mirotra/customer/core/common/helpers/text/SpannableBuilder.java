/*
 * Accumulates text in one SpannableStringBuilder and applies spans through a stack: openSpan
 * records the current buffer length with a span object, and closeSpan pops the newest entry and
 * sets that span from its start to the current end. Nested spans therefore close in reverse order
 * of opening. build closes whatever is still open and returns the buffer field itself.
 */
package com.mirotra.customer.core.common.helpers.text;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.ArrayDeque;
import java.util.Deque;

public class SpannableBuilder {
    private final SpannableStringBuilder buffer = new SpannableStringBuilder();
    private final Deque<OpenSpan> openSpans = new ArrayDeque<>();

    public SpannableBuilder appendChar(char ch) {
        buffer.append(ch);
        return this;
    }

    public SpannableBuilder appendInt(int value) {
        buffer.append(String.valueOf(value));
        return this;
    }

    public SpannableBuilder appendCharSequence(CharSequence text) {
        buffer.append(text);
        return this;
    }

    public SpannableBuilder appendString(String text) {
        buffer.append(text);
        return this;
    }

    public SpannableBuilder append(CharSequence text) {
        return appendCharSequence(text);
    }

    /** Opens a span over the text appended until popSpan (see openSpan). */
    public SpannableBuilder pushSpan(Object span) {
        return openSpan(span);
    }

    public SpannableBuilder popSpan() {
        return closeSpan();
    }

    public SpannableStringBuilder build() {
        while (!openSpans.isEmpty()) {
            closeSpan();
        }

        return buffer;
    }

    public boolean isEmpty() {
        return buffer.length() == 0;
    }
    public int length() {
        // Goes through build, so asking for the length also closes every open span; text appended
        // afterwards falls outside them.
        return build().length();
    }

    public SpannableBuilder closeSpan() {
        // ArrayDeque.removeLast throws NoSuchElementException when nothing is open, so every close
        // needs an earlier open.
        OpenSpan openSpan = openSpans.removeLast();
        // INCLUSIVE_EXCLUSIVE covers text later inserted at the span's start but not at its end.
        // Example: open at length 3, append "abc", close, and the span covers 3 to 6.
        buffer.setSpan(openSpan.span, openSpan.start, buffer.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableBuilder openSpan(Object span) {
        openSpans.addLast(new OpenSpan(buffer.length(), span));
        return this;
    }

    private static final class OpenSpan {
        final int start;
        final Object span;

        public OpenSpan(int start, Object span) {
            this.start = start;
            this.span = span;
        }
    }
}
