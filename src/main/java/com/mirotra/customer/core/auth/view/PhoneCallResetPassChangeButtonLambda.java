/*
 * Button content that resolves R.string.change_password_title and R.color.white through the
 * composer and passes them to TextKt.b. The Function3 invoke casts the scope and composer, unboxes
 * the flags and forwards them. The typed invoke throws on a null receiver and returns after
 * skipToGroupEnd when skipping is allowed. Otherwise it runs the text call between optional trace
 * events.
 */
package com.mirotra.customer.core.auth.view;

import androidx.compose.foundation.layout.RowScope;

import P.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.res.StringResources_androidKt;

import com.mirotra.customer.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

/**
 * Change-password button label in white inside the row scope.
 */
final class PhoneCallResetPassChangeButtonLambda extends Lambda implements Function3 {
    /**
     * A reused instance; the class has no other fields to vary between calls.
     */
    public static final PhoneCallResetPassChangeButtonLambda INSTANCE = new PhoneCallResetPassChangeButtonLambda();

    PhoneCallResetPassChangeButtonLambda() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object scope, Object composer, Object changed) {
        // Wrong argument types fail in these casts before anything is composed.
        invoke((RowScope) scope, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope Button, androidx.compose.runtime.Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // The 81 mask applies to Function3 content with a row scope; this skips when nothing
        // changed.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace key and label identify this lambda; the start pairs with the end below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(631393648, changed, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$PhoneCallResetPassViewKt.lambda-4.<anonymous> (PhoneCallResetPassView.kt:509)");
        }
        TextKt.b(StringResources_androidKt.stringResource(R.string.change_password_title, composer, 6), null, ColorResources_androidKt.colorResource(R.color.white, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
