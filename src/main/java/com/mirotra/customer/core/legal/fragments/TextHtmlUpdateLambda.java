/*
 * Restart callback that TextHtml registers with its recompose scope. It calls TextHtml again with
 * the captured text and the flags of the original call, so recomposing that scope alone redraws
 * the same text.
 */
package com.mirotra.customer.core.legal.fragments;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/* compiled from: ShowLegalInfoFragment.kt */
final class TextHtmlUpdateLambda extends Lambda implements Function2 {
    final ShowLegalInfoFragment this$0;
    final String $text;
    final int $changed;

    TextHtmlUpdateLambda(ShowLegalInfoFragment showLegalInfoFragment, String text, int changed) {
        super(2);
        this.this$0 = showLegalInfoFragment;
        this.$text = text;
        this.$changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Bit 0 stays set, so (flags & 11) cannot equal 2 inside TextHtml, and a restart always
        // runs the body instead of skipping it.
        this.this$0.TextHtml(this.$text, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
    }
}
