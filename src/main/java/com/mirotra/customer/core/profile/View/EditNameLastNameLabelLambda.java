/*
 * Draws one list item holding a text whose start padding is read from a dimension resource. The
 * generic invoke casts the item scope, composer and flags, then calls the typed invoke. The typed
 * invoke skips when allowed, and otherwise reads the string, builds the padded modifier and draws
 * the text between optional trace calls. A single stateless instance is shared.
 */
package com.mirotra.customer.core.profile.View;

import U.TextKt;

import r0.Color;

final class EditNameLastNameLabelLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final EditNameLastNameLabelLambda instance = new EditNameLastNameLabelLambda();

    EditNameLastNameLabelLambda() {
        super(3);
    }

    /**
     * Item content: one text whose start padding comes from a dimension resource, with the other
     * three sides left at zero.
     */
    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope item, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$item");
        // Changed 16 masks to 16 and may skip; changed 18 also masks to 16, because 2 falls
        // outside 81.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-950917092, changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$EditNameViewKt.lambda-2.<anonymous> (EditNameView.kt:208)");
        }
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952574, composer, 6);
        // The color comes from Color rather than a color resource, unlike the other texts here.
        long textColor = Color.b.e();
        // This text gets a modifier, while every other text in this package passes null in that
        // position.
        TextKt.a(text, C.PaddingKt.m(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166095, composer, 6), 0.0f, 0.0f, 0.0f, 14, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131064);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
