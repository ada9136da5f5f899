/*
 * Supplies a TextButton's content: one label styled with the theme's titleMedium and padded only
 * at its start. The shared INSTANCE is stateless, and invoke unpacks the three untyped arguments
 * into render.
 */
package com.mirotra.customer.core.order.compose;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.MaterialTheme;
import U.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import C.PaddingKt;
import androidx.compose.ui.Modifier;

/**
 * Text button label in the theme's text style, indented at the start by the same dimension the
 * spacer in the icon button uses.
 */
final class OrderHistoryCancelButtonLambda extends Lambda implements Function3 {
    public static final OrderHistoryCancelButtonLambda INSTANCE = new OrderHistoryCancelButtonLambda();

    OrderHistoryCancelButtonLambda() {
        super(3);
    }

    public final void render(RowScope buttonScope, Composer composer, int i) {
        // A null TextButton scope fails here, before anything is composed.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
        // Skipping jumps to the group's end and leaves the previously emitted label in place.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-998165922, i, -1, "com.mirotra.customer.core.order.compose.ComposableSingletons$OrderHistoryScreenKt.lambda-4.<anonymous> (OrderHistoryScreen.kt:393)");
        }
        // The typography is read from MaterialTheme on each composition, so the label follows
        // whichever theme wraps this content.
        TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium();
        // Only start padding is set; the mask 14 leaves the other three sides at their defaults.
        TextKt.a(StringResources_androidKt.stringResource(2131951845, composer, 6), PaddingKt.m(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(2131166100, composer, 6), 0.0F, 0.0F, 0.0F, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The Number cast unboxes changed, so a null or non-numeric value fails here rather than
        // in render.
        render((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
