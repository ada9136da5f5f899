/*
 * Draws a label: a single text from a string resource in a color resource, with no receiver scope.
 * The two-argument invoke unboxes the flags and calls the typed invoke. The typed invoke either
 * skips or draws the text between trace calls that run only while tracing is on. The one instance
 * is shared because it holds no state.
 */
package com.mirotra.customer.core.profile.View;

import U.TextKt;

final class EditNameFirstNameLabelLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final EditNameFirstNameLabelLambda instance = new EditNameFirstNameLabelLambda();

    EditNameFirstNameLabelLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Text drawn in the same color resource as the birthday row and the cards icon.
     */
    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Returns early, keeping the previous output, when nothing changed and the composer allows
        // skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // With changed 10, 10 & 11 = 10, so the text is drawn again even if the composer could
            // skip.
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-29473381, changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$EditNameViewKt.lambda-1.<anonymous> (EditNameView.kt:195)");
        }
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952132, composer, 6);
        TextKt.a(text, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
