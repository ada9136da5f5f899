/*
 * Holds the payment screen's composable lambdas as static wrappers. When the class loads, the
 * static block wraps each Lambda's INSTANCE in composableLambdaInstance once, and the getters hand
 * those wrappers out. The integer key given with each wrapper is the one that its lambda passes to
 * traceEventStart.
 */
package com.mirotra.customer.core.payment.injection.views;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SbpPaymentComposables {
    public static final SbpPaymentComposables INSTANCE;

    public static Function2 searchLabelLambda;

    public static Function3 buttonLabelLambda2;

    public static Function3 buttonLabelLambda3;

    public static Function3 buttonLabelLambda4;

    static {
        INSTANCE = new SbpPaymentComposables();
        // The false argument makes each wrapper untracked. Each key must stay unique among these
        // wrappers and equal to the trace key in its lambda.
        searchLabelLambda = ComposableLambdaKt.composableLambdaInstance(206330627, false, SearchLabelComposable.INSTANCE);
        buttonLabelLambda2 = ComposableLambdaKt.composableLambdaInstance(-1764993319, false, ButtonLabelComposable2.INSTANCE);
        buttonLabelLambda3 = ComposableLambdaKt.composableLambdaInstance(-905038854, false, ButtonLabelComposable3.INSTANCE);
        buttonLabelLambda4 = ComposableLambdaKt.composableLambdaInstance(-867127568, false, ButtonLabelComposable4.INSTANCE);
    }

    /**
     * The getters return whatever the public static fields hold at call time, so reassigning a
     * field changes what they return.
     */
    public final Function2 getSearchLabelLambda() {
        return searchLabelLambda;
    }

    public final Function3 getButtonLabelLambda2() {
        return buttonLabelLambda2;
    }

    public final Function3 getButtonLabelLambda3() {
        return buttonLabelLambda3;
    }

    public final Function3 getButtonLabelLambda4() {
        return buttonLabelLambda4;
    }
}
