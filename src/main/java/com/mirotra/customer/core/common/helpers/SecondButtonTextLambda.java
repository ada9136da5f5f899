/*
 * Supplies label content for a row-scoped button. It resolves string resource 2131951846 and color
 * resource 2131100940 through Compose resource lookups and passes both to TextKt.b. Unlike
 * ButtonTextLambda, it passes a color in the third position instead of 0L and does not go through
 * StringResources. AlertDialogComposables.secondButtonLabel wraps its INSTANCE.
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

final class SecondButtonTextLambda extends Lambda implements Function3 {
    public static final SecondButtonTextLambda INSTANCE = new SecondButtonTextLambda();

    SecondButtonTextLambda() {
        super(3);
    }

    public final void renderSecondButtonText(RowScope Button, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Skipping needs both the 81-masked flags equal to 16 and composer.getSkipping(); changed
        // 0 gives 0 and always renders.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Trace id 1487175737 matches the key AlertDialogComposables uses when wrapping this
            // lambda.
            ComposerKt.traceEventStart(1487175737, changed, -1, "com.mirotra.customer.core.common.helpers.ComposableSingletons$AlertDialogHelperKtKt.lambda-3.<anonymous> (AlertDialogHelperKt.kt:141)");
        }
        // The color id is the same one MessageContentLambda uses for its message text, and both
        // resource lookups pass 6 as changed flags. The last argument is 131066 here, while the
        // uncolored label in ButtonTextLambda passes 131070.
        TextKt.b(StringResources_androidKt.stringResource(2131951846, composer, 6), null, ColorResources_androidKt.colorResource(2131100940, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public /* bridge */ /* synthetic */ Object invoke(Object scope, Object composer, Object changed) {
        // Converts the generic call; passing anything but a RowScope, Composer and Number throws a
        // ClassCastException.
        renderSecondButtonText((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
