/*
 * Supplies a lazy list item whose whole body is HomeScreenLoginView. It uses the usual skip check
 * on the change flags, and trace events are recorded only while tracing runs.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class HomeScreenMainContentLambda extends Lambda implements Function3 {
    public static final HomeScreenMainContentLambda INSTANCE = new HomeScreenMainContentLambda();

    HomeScreenMainContentLambda() {
        super(3);
    }

    /**
     * The untyped Function3 bridge casts the scope and the composer, unboxes the flags and returns
     * Unit.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The LazyItemScope receiver is checked for null first, but the body never uses it.
     */
    public final void invoke(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The body is skipped only when (i & 81) equals 16 and skipping is allowed; for example, i
        // = 0 gives 0 and always runs.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1072126993, i, -1, "com.mirotra.customer.core.homescreen.view.ComposableSingletons$HomeScreenMainContentViewKt.lambda-1.<anonymous> (HomeScreenMainContentView.kt:119)");
        }
        // 0 is passed as HomeScreenLoginView's changed flags.
        HomeScreenLoginViewKt.HomeScreenLoginView(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
