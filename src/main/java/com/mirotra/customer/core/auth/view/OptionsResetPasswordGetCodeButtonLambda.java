/*
 * Supplies Button content whose typed invoke resolves R.string.get_pass_button and R.color.white
 * through the composer and hands them to TextKt.b. Calls arrive through the Function3 bridge,
 * which casts the scope and composer and unboxes the flags. The typed body then validates the
 * receiver, may skip, and runs the text call between paired trace events.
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
 * Button content drawing the white get-password label; it has no captured state, so a single
 * instance serves every caller.
 */
final class OptionsResetPasswordGetCodeButtonLambda extends Lambda implements Function3 {
    public static final OptionsResetPasswordGetCodeButtonLambda INSTANCE = new OptionsResetPasswordGetCodeButtonLambda();

    OptionsResetPasswordGetCodeButtonLambda() {
        // Declares arity 3, so the Lambda reports three parameters to match Function3.
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object scope, Object composer, Object changed) {
        // The flags must arrive boxed as a Number; any other type fails the cast before the typed
        // invoke runs.
        invoke((RowScope) scope, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope Button, androidx.compose.runtime.Composer composer, int changed) {
        // A null RowScope throws here, so a bad receiver never reaches the composer.
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Skips work when the composer reports that nothing changed; the masks are the Function3
        // changed-flag layout.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing start paired with the end call at the bottom; both have to be guarded by the
        // same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(407075683, changed, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$OptionsResetPasswordViewKt.lambda-1.<anonymous> (OptionsResetPasswordView.kt:212)");
        }
        // The modifier argument is null here, unlike the error-text lambdas, which pass one built
        // by SizeKt.g.
        TextKt.b(StringResources_androidKt.stringResource(R.string.get_pass_button, composer, 6), null, ColorResources_androidKt.colorResource(R.color.white, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
