/*
 * Supplies label content for a row-scoped button. When run, it takes a string from
 * StringResources.getString and hands it to TextKt.b together with the composer, passing null,
 * zero or false for the other arguments. AlertDialogComposables.buttonLabel wraps the single
 * INSTANCE, and invoke converts the untyped Function3 call into renderButtonText.
 */
package com.mirotra.customer.core.common.helpers;

import androidx.compose.foundation.layout.RowScope;

import P.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import com.mirotra.customer.core.common.utils.StringResources;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

final class ButtonTextLambda extends Lambda implements Function3 {
    public static final ButtonTextLambda INSTANCE = new ButtonTextLambda();

    ButtonTextLambda() {
        super(3);
    }

    public final void renderButtonText(RowScope Button, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // The body is skipped when changed masked with 81 equals 16 and the composer allows
        // skipping. For example, changed 16 gives 16 and may skip, while changed 17 gives 17 and
        // always runs. The test comes before traceEventStart, so a skip never leaves a trace end
        // without its start.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(792625581, changed, -1, "com.mirotra.customer.core.common.helpers.ComposableSingletons$AlertDialogHelperKtKt.lambda-1.<anonymous> (AlertDialogHelperKt.kt:46)");
        }
        String str = StringResources.getString(2131952582);
        // Throws if StringResources.getString returned null, before anything reaches TextKt.b.
        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        TextKt.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public /* bridge */ /* synthetic */ Object invoke(Object scope, Object composer, Object changed) {
        // Casts the untyped arguments. A null or non-Number changed fails here with
        // NullPointerException or ClassCastException. Unit.INSTANCE is returned because Function3
        // needs an Object result.
        renderButtonText((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
