/*
 * Provides a title as a two-argument composable lambda without a receiver. invoke resolves a
 * string resource and a color resource and passes the color through Color.m with 0.5f. It then
 * hands the text, a modifier from SizeKt.g and an alignment from b1.TextAlign to TextKt.b.
 * VerificationPhoneCallSingletons wraps INSTANCE under key -1625356406, which matches the trace
 * key here.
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

final class VerificationPhoneCallTitleLambda extends Lambda implements Function2 {

    public static final VerificationPhoneCallTitleLambda INSTANCE = new VerificationPhoneCallTitleLambda();

    VerificationPhoneCallTitleLambda() {
        super(2);
    }

    public final void invoke(Composer $composer, int $changed) {
        // Unlike the button lambdas, the mask is 11 and the target is 2. With $changed of 2, 2 &
        // 11 is 2, so the body is skipped if the composer allows it. With 3 the result is 3 and
        // the body runs.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1625356406, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerificationPhoneCallViewKt.lambda-1.<anonymous> (VerificationPhoneCallView.kt:226)");
            }

            // The string and color ids are the same as in VerifySmsEntryTitleLambda, and the body
            // matches it apart from tracing. Changing either resource changes both titles.
            String text  = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952797, $composer, 6);
            long color = Color.m(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100947, $composer, 6), 0.5f, 0.0f, 0.0f, 0.0f, 14, (Object) null);
            int alignment = b1.TextAlign.b.a();
            // Where the button labels pass null, this call passes a modifier and a wrapped
            // alignment, along with different trailing int arguments.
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
        // Bridge for generic Function2 callers. It casts p1 to Composer, unboxes p2 and returns
        // Unit.INSTANCE.
        this.invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
