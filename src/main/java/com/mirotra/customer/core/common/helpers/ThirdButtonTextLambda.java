/*
 * Supplies label content for a row-scoped button. It resolves string resource 2131952582, the same
 * id ButtonTextLambda reads through StringResources, together with color resource 2131100943, and
 * passes both to TextKt.b. AlertDialogComposables.thirdButtonLabel wraps its INSTANCE, and invoke
 * forwards to renderThirdButtonText.
 */
package com.mirotra.customer.core.common.helpers;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import P.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

final class ThirdButtonTextLambda extends Lambda implements Function3 {
    public static final ThirdButtonTextLambda INSTANCE = new ThirdButtonTextLambda();

    ThirdButtonTextLambda() {
        super(3);
    }

    public final void renderThirdButtonText(RowScope Button, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Changed 16 with a skipping composer jumps to the group end; changed 20 gives 16 after
        // masking with 81 and may also skip; changed 1 renders.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Trace id -257456286 matches the key AlertDialogComposables gives this lambda.
            ComposerKt.traceEventStart(-257456286, changed, -1, "com.mirotra.customer.core.common.helpers.ComposableSingletons$AlertDialogHelperKtKt.lambda-4.<anonymous> (AlertDialogHelperKt.kt:158)");
        }
        // Differs from SecondButtonTextLambda only in the string and color ids; the argument
        // layout, including the final 131066, is the same.
        TextKt.b(StringResources_androidKt.stringResource(2131952582, composer, 6), null, ColorResources_androidKt.colorResource(2131100943, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public /* bridge */ /* synthetic */ Object invoke(Object scope, Object composer, Object changed) {
        // Unboxes changed from a Number; a null there throws NullPointerException before rendering
        // starts.
        renderThirdButtonText((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
