/*
 * Button row content for a Function3 slot. The generic invoke casts the row scope and composer,
 * unboxes the change flags and forwards to the typed invoke. That method throws on a null receiver
 * and returns through skipToGroupEnd when the flags and the composer allow a skip. Otherwise it
 * resolves R.string.get_pass_button and R.color.white through the composer and passes both to
 * TextKt.b, wrapped in trace events while tracing is on.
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
 * Stateless button content: white get-password label inside a Button row scope.
 */
final class ConfirmOptionsGetCodeButtonLambda extends Lambda implements Function3 {
    /**
     * The class keeps no fields besides this one, so every caller can share the same instance.
     */
    public static final ConfirmOptionsGetCodeButtonLambda INSTANCE = new ConfirmOptionsGetCodeButtonLambda();

    ConfirmOptionsGetCodeButtonLambda() {
        // Arity 3 matches the three Function3 arguments: the receiver scope, the composer and the
        // change flags.
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object scope, Object composer, Object changed) {
        // A non-Number flags argument throws ClassCastException here, and a null one throws
        // NullPointerException, before composition starts.
        invoke((RowScope) scope, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope Button, androidx.compose.runtime.Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // When none of the inputs have changed and the composer can skip, it reuses the previous
        // output and draws nothing new.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace markers are emitted only while composition tracing is on, and each start must be
        // closed by the end call below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(517460489, changed, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$ConfirmOptionsViewKt.lambda-1.<anonymous> (ConfirmOptionsView.kt:199)");
        }
        TextKt.b(StringResources_androidKt.stringResource(R.string.get_pass_button, composer, 6), null, ColorResources_androidKt.colorResource(R.color.white, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
