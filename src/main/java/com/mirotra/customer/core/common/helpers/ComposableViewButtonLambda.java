/*
 * Supplies the button label that ComposableViewComposables.buttonLabel wraps. It reads string
 * resource 2131952582 through StringResources.getString and hands it to TextKt.b with the same
 * arguments ButtonTextLambda uses; only the trace id and text differ between the two.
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

final class ComposableViewButtonLambda extends Lambda implements Function3 {
    public static final ComposableViewButtonLambda INSTANCE = new ComposableViewButtonLambda();

    ComposableViewButtonLambda() {
        super(3);
    }

    public final void renderButtonText(RowScope Button, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Masks changed with 81 and compares it with 16. Changed 16 lets a skipping composer jump
        // to the group end, while changed 81 gives 81 and renders.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The id -647868768 matches the key ComposableViewComposables gives
            // composableLambdaInstance for this lambda.
            ComposerKt.traceEventStart(-647868768, changed, -1, "com.mirotra.customer.core.common.helpers.ComposableSingletons$ComposableViewKt.lambda-1.<anonymous> (ComposableView.kt:120)");
        }
        String str = StringResources.getString(2131952582);
        // A null result from getString throws here, so TextKt.b never receives null text.
        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        TextKt.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public /* bridge */ /* synthetic */ Object invoke(Object scope, Object composer, Object changed) {
        // Bridges Function3 to the typed method by casting each argument; changed must be a
        // Number, or the cast or unboxing throws.
        renderButtonText((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
