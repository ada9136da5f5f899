/*
 * Supplies a button's label: one text whose string and color come from resources. The generic
 * invoke casts its arguments to the receiver, the composer and the change flags, then calls the
 * typed invoke. The typed invoke returns early when skipping applies, or otherwise reads both
 * resources and draws the text inside an optional trace span. The instance has no fields, so one
 * copy is shared.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.foundation.layout.RowScope;

import U.TextKt;

final class EditNameEmailButtonLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final EditNameEmailButtonLambda instance = new EditNameEmailButtonLambda();

    EditNameEmailButtonLambda() {
        super(3);
    }

    /**
     * Button label. It uses the same string and color resources as EditEmailButtonLambda, so change
     * both together if they should stay identical.
     */
    public final void invoke(RowScope button, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "$this$Button");
        // Skips redrawing when nothing changed and skipping is allowed.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // For example, changed 81 masks to 81, not 16, so the label is drawn even if the
            // composer could skip.
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1146165673, changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$EditNameViewKt.lambda-3.<anonymous> (EditNameView.kt:255)");
        }
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951705, composer, 6);
        TextKt.a(text, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100984, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // A null third argument fails on unboxing with NullPointerException before the typed
        // invoke runs.
        invoke((RowScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
