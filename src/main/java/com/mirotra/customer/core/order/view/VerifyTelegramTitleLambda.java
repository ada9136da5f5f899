/*
 * Provides the VerifyTelegram title as a two-argument composable lambda without a receiver. invoke
 * resolves a string and a color resource and passes them, with a modifier from SizeKt.g and an
 * alignment from b1.TextAlign, to TextKt.b. VerifyTelegramSingletons wraps INSTANCE under key
 * -365094957, which matches the trace key here.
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

final class VerifyTelegramTitleLambda extends Lambda implements Function2 {

    public static final VerifyTelegramTitleLambda INSTANCE = new VerifyTelegramTitleLambda();

    VerifyTelegramTitleLambda() { super(2); }

    public final void invoke(Composer $composer, int $changed) {
        // The mask is 11 with target 2. $changed of 2 gives 2 and allows skipping, while 3 gives 3
        // and composes the body.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-365094957, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerifyTelegramViewKt.lambda-2.<anonymous> (VerifyTelegramView.kt:126)");
            }

            String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953204, $composer, 6);
            // The resolved color is passed directly, whereas the other two title lambdas first
            // pass it through Color.m with 0.5f.
            long color = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100947, $composer, 6);
            int alignment = b1.TextAlign.b.a();
            // As in the other titles, a modifier and a wrapped alignment are passed where the
            // button labels pass null.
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
