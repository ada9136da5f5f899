/*
 * Holds the composable contents of the new-car form's back and add buttons as shared static
 * Function3 instances, created once when the class loads. The back-button content is returned by
 * both getLambda1 and getBackButtonContent. The add-button content is returned by both getLambda2
 * and getAddButtonContent.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class AddNewCarViewSingletons {
    public static final AddNewCarViewSingletons INSTANCE = new AddNewCarViewSingletons();
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1140765373, false, AddNewCarViewBackButtonLambda.INSTANCE);
    public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(391561964, false, AddNewCarViewAddButtonLambda.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }

    /** The back and add buttons' contents of the new-car form. */
    public final Function3 getBackButtonContent() {
        return lambda1;
    }

    public final Function3 getAddButtonContent() {
        return lambda2;
    }
}
