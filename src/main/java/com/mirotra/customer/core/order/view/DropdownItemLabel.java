package com.mirotra.customer.core.order.view;

import C.K_2;

import Q0.TextStyle;

/* compiled from: DropDownSelectorView.kt */
final class DropdownItemLabel extends na.Lambda implements ma.Function3 {
            /**
             * Content of one menu row: the item text in the body style of the current
             * MaterialTheme, using a fixed colour resource.
             */
            final String val$itemLabel;

            DropdownItemLabel(String $itemLabel) {
                super(3);
                this.val$itemLabel = $itemLabel;
            }

            public final void invoke(K_2 $this$DropdownMenuItem, W.Composer composer, int changed) {
                na.Intrinsics.checkNotNullParameter($this$DropdownMenuItem, "$this$DropdownMenuItem");
                // Mask 81 checks the changed bits of both parameters. A value of 16 means
                // unchanged, so the row is skipped when the composer allows it.
                if ((changed & 81) == 16 && composer.t()) {
                    composer.A();
                    return;
                }
                if (W.ComposerKt.L()) {
                    W.ComposerKt.U(-1870064234, changed, -1, "com.mirotra.customer.core.order.view.DropdownMenuSelectorView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DropDownSelectorView.kt:103)");
                }
                TextStyle style$iv$iv$iv$iv = P.MaterialTheme.a.c(composer, P.MaterialTheme.b).b();
                long textColor = M0.b_2.a(2131100932, composer, 6);
                P.TextKt.b(this.val$itemLabel, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style$iv$iv$iv$iv, composer, 0, 0, 65530);
                if (W.ComposerKt.L()) {
                    W.ComposerKt.T();
                }
            }

            @Override // ma.Function3
            public Object invoke(Object obj, Object obj2, Object obj3) {
                invoke((K_2) obj, (W.Composer) obj2, ((Number) obj3).intValue());
                return aa.Unit.a;
            }
        }
