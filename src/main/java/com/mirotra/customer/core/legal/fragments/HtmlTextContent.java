package com.mirotra.customer.core.legal.fragments;

import P.W0_2;

import W.k_2;
import W.u_2;

import kotlin.Unit;

import androidx.compose.ui.e_2;

import com.mirotra.customer.core.common.helpers.SpannedConverter;

import d1.h_2;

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
        invoke((k_2) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Parses the HTML in legacy mode (flag 0) and converts the resulting Spanned into an
     * AnnotatedString.
     */
    public final void invoke(k_2 composer, int i) {
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (u_2.L()) {
            u_2.U(-634653754, i, -1, "com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment.TextHtml.<anonymous> (ShowLegalInfoFragment.kt:104)");
        }
        // The text gets 16dp of padding on every side and uses a colour taken from resources.
        W0_2.c(SpannedConverter.INSTANCE.toAnnotatedString(androidx.core.text.b_2.a(this.$text, 0, null, null)), androidx.compose.foundation.layout.q_2.i(e_2.a_5, h_2.l(16)), M0.b_2.a(2131100940, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 262136);
        if (u_2.L()) {
            u_2.T();
        }
    }
}
