/*
 * Supplies the badge body: it turns the count captured at construction into a String with
 * String.valueOf and passes it to TextKt.b as the only non-default argument. The generic invoke
 * casts and unboxes its arguments, then forwards them to the typed invoke.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.foundation.layout.RowScope;

import P.TextKt;

/* compiled from: HomeScreenTopBar.kt */
final class BadgeCountText extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Copied from AnimatedBadgeContent and shown as is, with no clamping, so 0 or a negative value
     * appears unchanged.
     */
    final int count;

    public final void invoke(RowScope badgeScope, androidx.compose.runtime.Composer composer, int changedFlags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(badgeScope, "$this$Badge");
        // 81 is bits 0, 4 and 6, so the body is skipped only when bit 0 is clear, bit 4 is set,
        // bit 6 is clear and the composer also reports it may skip.
        if (((changedFlags & 81) ^ 16) != 0 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(243149454, changedFlags, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTopBar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreenTopBar.kt:172)");
            }
            TextKt.b(String.valueOf(this.count), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        invoke((RowScope) scopeArg, (androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
        return kotlin.Unit.INSTANCE;
    }

    BadgeCountText(int count) {
        super(3);
        this.count = count;
    }
}
