package com.mirotra.customer.core.payment.injection.views;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import ma.p_2;
import ma.q_2;

/**
 * Holds one shared instance of each label composable, created once when the class loads.
 */
public final class SbpPaymentComposables {
    public static final SbpPaymentComposables INSTANCE;

    public static p_2 searchLabelLambda;

    public static q_2 buttonLabelLambda2;

    public static q_2 buttonLabelLambda3;

    public static q_2 buttonLabelLambda4;

    static {
        INSTANCE = new SbpPaymentComposables();
        // Each key must match the key used inside its composable's trace call below.
        searchLabelLambda = ComposableLambdaKt.composableLambdaInstance(206330627, false, SearchLabelComposable.INSTANCE);
        buttonLabelLambda2 = ComposableLambdaKt.composableLambdaInstance(-1764993319, false, ButtonLabelComposable2.INSTANCE);
        buttonLabelLambda3 = ComposableLambdaKt.composableLambdaInstance(-905038854, false, ButtonLabelComposable3.INSTANCE);
        buttonLabelLambda4 = ComposableLambdaKt.composableLambdaInstance(-867127568, false, ButtonLabelComposable4.INSTANCE);
    }

    public final p_2 getSearchLabelLambda() {
        return searchLabelLambda;
    }

    public final q_2 getButtonLabelLambda2() {
        return buttonLabelLambda2;
    }

    public final q_2 getButtonLabelLambda3() {
        return buttonLabelLambda3;
    }

    public final q_2 getButtonLabelLambda4() {
        return buttonLabelLambda4;
    }
}
