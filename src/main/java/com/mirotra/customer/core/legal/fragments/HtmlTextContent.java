/*
 * Composable body used by TextHtml. It parses the captured string as HTML with
 * HtmlCompat.fromHtml, converts the Spanned result into an AnnotatedString through
 * SpannedConverter, and draws it as text with a color resource and a 16 dp value applied to its
 * modifier. TextHtml wraps it in DisableSelection.
 */
package com.mirotra.customer.core.legal.fragments;

import P.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import com.mirotra.customer.core.common.helpers.SpannedConverter;

import d1.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/* compiled from: ShowLegalInfoFragment.kt */
final class HtmlTextContent extends Lambda implements Function2 {
    final String $text;

    HtmlTextContent(String str) {
        super(2);
        this.$text = str;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // This uses the same skip rule as the other restartable bodies: masked flags of 2, with
        // skipping allowed, keep the text that was drawn earlier.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-634653754, i, -1, "com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment.TextHtml.<anonymous> (ShowLegalInfoFragment.kt:104)");
        }
        // fromHtml flag 0 is legacy mode, which separates block elements with blank lines. The
        // null image getter and null tag handler mean that no custom image loading or tag handling
        // takes place.
        TextKt.c(SpannedConverter.INSTANCE.toAnnotatedString(androidx.core.text.HtmlCompat.fromHtml(this.$text, 0, null, null)), C.PaddingKt.i(Modifier.Companion, Dp.l(16)), androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 262136);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
