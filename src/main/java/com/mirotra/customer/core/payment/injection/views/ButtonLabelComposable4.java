package com.mirotra.customer.core.payment.injection.views;

import C.K_2;

import M0.i_2;

import P.W0_2;

import W.k_2;
import W.u_2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Button content that draws a single text label. It is the same as ButtonLabelComposable2 apart
 * from its key.
 */
final class ButtonLabelComposable4 extends Lambda implements ma.Lambda {
    public static final ButtonLabelComposable4 INSTANCE = new ButtonLabelComposable4();

    ButtonLabelComposable4() {
        super(3);
    }

    public final void render(K_2 $this$Button, k_2 $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // When nothing has changed and the composer can skip, the label is not redrawn.
        if (($changed & 0x51) == 16 && $composer.t()) {
            $composer.A();
        } else {
            if (u_2.L()) {
                u_2.U(-867127568, $changed, -1, "com.mirotra.customer.core.payment.injection.views.ComposableSingletons$SbpPaymentViewKt.lambda-4.<anonymous> (SbpPaymentView.kt:250)");
            }
            // Uses the same string resource as the other button labels.
            W0_2.b(i_2.a(2131951871, $composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (u_2.L()) {
                u_2.T();
            }
        }
    }

    @Override
    public Object invoke(Object $this$Button, Object $composer, Object $changed) {
        render((K_2) $this$Button, (k_2) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }
}
