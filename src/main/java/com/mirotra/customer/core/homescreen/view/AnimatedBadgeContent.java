/*
 * Draws the notification count badge as the content of an AnimatedVisibility block.
 * NotificationsTopBarContent creates it with its Box scope and the count. It aligns the badge to
 * that box's top-end corner and hands a BadgeCountText lambda holding the same count to
 * P.BadgeKt.a as the badge body. The untyped invoke unboxes its three arguments and forwards them
 * to the typed one.
 */
package com.mirotra.customer.core.homescreen.view;

import r0.Color;

/* compiled from: HomeScreenTopBar.kt */
final class AnimatedBadgeContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Scope of the Box that NotificationsTopBarContent emits; the badge is aligned inside this
     * box, not inside the AnimatedVisibility scope it receives.
     */
    final androidx.compose.foundation.layout.BoxScope boxScope;
    final int count;

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        invoke((androidx.compose.animation.AnimatedVisibilityScope) scopeArg, (androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.animation.AnimatedVisibilityScope animatedVisibilityScope, androidx.compose.runtime.Composer composer, int changedFlags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1574561119, changedFlags, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTopBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreenTopBar.kt:165)");
        }
        // Alignment comes from the captured boxScope, so the badge sits at the top end of the
        // notifications icon's box.
        androidx.compose.ui.Modifier modifier = C.OffsetKt.b(boxScope.align(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.Alignment.Companion.getTopEnd()), d1.Dp.l(12), d1.Dp.l(-4));
        long color = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099673, composer, 6);
        long contentColor = Color.b.h();
        // The group key 243149454 is the same key BadgeCountText passes to traceEventStart. A new
        // BadgeCountText holding the current count is built on every run of this body.
        kotlin.jvm.functions.Function3 badgeContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(243149454, true, new BadgeCountText(this.count), composer, 54);
        P.BadgeKt.a(modifier, color, contentColor, badgeContent, composer, 3456, 0);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    AnimatedBadgeContent(androidx.compose.foundation.layout.BoxScope boxScope, int count) {
        super(3);
        this.boxScope = boxScope;
        this.count = count;
    }
}
