/*
 * Provides a button row's label content as a stateless singleton. invoke resolves a string
 * resource and a color resource through the composer and hands them to TextKt.b, inside an
 * optional trace section. VerificationPhoneCallSingletons wraps INSTANCE with
 * composableLambdaInstance using key 2133259009. That key is repeated in traceEventStart below and
 * has to match it.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.foundation.layout.RowScope;

import P.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VerificationPhoneCallConfirmButtonLambda extends Lambda implements Function3 {

    public static final VerificationPhoneCallConfirmButtonLambda INSTANCE = new VerificationPhoneCallConfirmButtonLambda();

    VerificationPhoneCallConfirmButtonLambda() { super(3); }

    public final void invoke(RowScope rowScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // Same skip rule as the cancel label. With $changed of 16 and getSkipping() true, the
        // label is not recomposed. Any other masked value, such as 17, runs the body.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2133259009, $changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$VerificationPhoneCallViewKt.lambda-2.<anonymous> (VerificationPhoneCallView.kt:408)");
            }

            // The string id matches VerifySmsEntryConfirmButtonLambda, so that resource is shared
            // by both screens.
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951801, $composer, 6), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100947, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Generic Function3 entry. It casts the arguments, unboxes p3 through Number.intValue and
        // returns Unit.INSTANCE. A null or non-Number p3 throws here.
        this.invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
