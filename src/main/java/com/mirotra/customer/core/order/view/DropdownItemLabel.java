/*
 * Label content for one menu entry, created by the menu body for each item and wrapped by
 * rememberComposableLambda. It stores the entry text in val$itemLabel. When run, it hands that
 * text to P.TextKt.b together with a colorResource color and the MaterialTheme body2 style. The
 * untyped invoke overload casts its three arguments and delegates to the typed one, which is the
 * form the menu item calls.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.text.TextStyle;

/* compiled from: DropDownSelectorView.kt */
final class DropdownItemLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            final String val$itemLabel;

            DropdownItemLabel(String $itemLabel) {
                super(3);
                this.val$itemLabel = $itemLabel;
            }

            public final void invoke(RowScope menuItemScope, androidx.compose.runtime.Composer composer, int changed) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItemScope, "$this$DropdownMenuItem");
                // Skips the body and keeps the last output when the flags masked by 81 equal 16
                // and the composer is skipping. With changed 16 the body is skipped; with changed
                // 0 the masked value is 0, so it runs.
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-1870064234, changed, -1, "com.mirotra.customer.core.order.view.DropdownMenuSelectorView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DropDownSelectorView.kt:103)");
                }
                TextStyle style$iv$iv$iv$iv = androidx.compose.material.MaterialTheme.INSTANCE.getTypography(composer, androidx.compose.material.MaterialTheme.$stable).getBody2();
                // Same color resource as the menu dividers and the unselected placeholder text in
                // the selector Box.
                long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100932, composer, 6);
                P.TextKt.b(this.val$itemLabel, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style$iv$iv$iv$iv, composer, 0, 0, 65530);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            }

            @Override // kotlin.jvm.functions.Function3
            public Object invoke(Object obj, Object obj2, Object obj3) {
                invoke((RowScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
