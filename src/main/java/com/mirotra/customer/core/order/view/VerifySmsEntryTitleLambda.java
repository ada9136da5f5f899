/*
 * Provides the SMS entry title as a two-argument composable lambda without a receiver. invoke
 * resolves a string and a color resource and passes the color through Color.m with 0.5f. It then
 * hands the text, a modifier from SizeKt.g and an alignment from b1.TextAlign to TextKt.b.
 * VerifySmsEntrySingletons wraps INSTANCE under key -948476508, which matches the trace key here.
 */
package com.mirotra.customer.core.order.view;

import P.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import C.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import r0.Color;

final class VerifySmsEntryTitleLambda extends Lambda implements Function2 {

    public static final VerifySmsEntryTitleLambda INSTANCE = new VerifySmsEntryTitleLambda();

    VerifySmsEntryTitleLambda() {
        super(2);
    }

    public final void invoke(Composer $composer, int $changed) {
        // The mask is 11 with target 2. For $changed of 2 the result is 2 and the body can be
        // skipped. For 3 the result is 3 and the body runs.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-948476508, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerifySmsEntryViewKt.lambda-1.<anonymous> (VerifySmsEntryView.kt:154)");
            }

            // Same string and color ids as VerificationPhoneCallTitleLambda, whose body matches
            // this one apart from tracing.
            String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952797, $composer, 6);
            long color = Color.m(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100947, $composer, 6), 0.5f, 0.0f, 0.0f, 0.0f, 14, (Object) null);
            int alignment = b1.TextAlign.b.a();
            // Unlike the button labels, a modifier and a wrapped alignment are passed instead of
            // null.
            TextKt.b(text, SizeKt.g(Modifier.Companion, 0.0F, 1, (Object) null), color, 0L, null, null, null, 0L, null, b1.TextAlign.h(alignment), 0L, 0, false, 0, 0, null, null, $composer, 48, 0, 130552);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Bridge for generic Function2 callers. It casts p1, unboxes p2 and returns Unit.INSTANCE.
        this.invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
