/*
 * A two-argument composable lambda that makes no composer calls beyond the skip test and optional
 * trace start and end. The result is content that adds nothing to the composition.
 * AlertDialogComposables.emptyContent wraps its INSTANCE.
 */
package com.mirotra.customer.core.common.helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class EmptyContentLambda extends Lambda implements Function2 {
    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    EmptyContentLambda() {
        super(2);
    }

    public final void invoke(Composer composer, int changed) {
        // Unlike the 81/16 test in the row-scoped lambdas, this masks with 11 and compares with 2.
        // Changed 2 can skip, while changed 3 gives 3 and runs the empty body.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1344692055, changed, -1, "com.mirotra.customer.core.common.helpers.ComposableSingletons$AlertDialogHelperKtKt.lambda-2.<anonymous> (AlertDialogHelperKt.kt:64)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object composer, Object changed) {
        // Casts the composer and unboxes changed, then returns Unit.INSTANCE for the Function2
        // contract.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
