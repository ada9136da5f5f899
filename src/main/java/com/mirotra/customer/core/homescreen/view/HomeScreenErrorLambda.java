/*
 * Renders the body of a button row by passing the localized retry string to TextKt.b. The body is
 * skipped when the change flags and the composer allow it, and trace events wrap it only while
 * tracing is active.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

import P.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.mirotra.customer.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class HomeScreenErrorLambda extends Lambda implements Function3 {
    public static final HomeScreenErrorLambda INSTANCE = new HomeScreenErrorLambda();

    HomeScreenErrorLambda() {
        super(3);
    }

    /**
     * The receiver check fails fast on a null RowScope before any composer call is made.
     */
    public final void invoke(RowScope Button, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // The body is skipped only when (i & 81) equals 16 and the composer permits skipping: i =
        // 16 gives 16 and skips, while i = 17 gives 17 and runs the body.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1689417855, i, -1, "com.mirotra.customer.core.homescreen.view.ComposableSingletons$HomeScreenErrorViewKt.lambda-1.<anonymous> (HomeScreenErrorView.kt:49)");
        }
        // Only the string, the composer and the trailing masks carry values here; every other
        // argument is null, zero or false.
        TextKt.b(StringResources_androidKt.stringResource(R.string.retry, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * This is the untyped Function3 entry point. It casts each argument, unboxes the flag Number,
     * delegates to the typed invoke and returns Unit.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
