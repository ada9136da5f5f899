/*
 * Draws the auto-mirrored filled back-arrow icon. ShowMessageViewComposables wraps the single
 * INSTANCE, and the toolbar uses it as the content of its back IconButton.
 */
package com.mirotra.customer.core.messages.views;

import P.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class TextLambda extends Lambda implements Function2 {
    public static final TextLambda INSTANCE = new TextLambda();

    TextLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the changed flags from a Number and delegates; the icon is drawn only in the
        // typed overload.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the changed flags report nothing new and the composer is skipping, the icon from
        // the last run is kept and nothing is emitted.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1237441592, changed, -1, "com.mirotra.customer.core.messages.views.ComposableSingletons$ShowMessageViewKt.lambda-2.<anonymous> (ShowMessageView.kt:146)");
        }
        // The icon comes from Icons.AutoMirrored.Filled, with an empty string passed as its
        // content description.
        IconKt.b(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), "", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
