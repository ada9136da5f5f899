/*
 * Holds six Compose lambdas for order history as static fields. Each is built once when the class
 * loads, by wrapping a lambda singleton with composableLambdaInstance. They are exposed through
 * the getters of the single INSTANCE.
 */
package com.mirotra.customer.core.order.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OrderHistoryComposables {
    public static final OrderHistoryComposables INSTANCE = new OrderHistoryComposables();
    /**
     * The integer is the key given to composableLambdaInstance, and false marks the lambda as not
     * tracked; lambda1 is a Function2, while the other five are Function3 and take one more
     * argument.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(1262673743, false, OrderHistoryEmptyLambda.INSTANCE);
    public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(1643032067, false, OrderHistoryCallButtonLambda.INSTANCE);
    public static Function3 lambda3 = ComposableLambdaKt.composableLambdaInstance(-1630585300, false, OrderHistoryReorderButtonLambda.INSTANCE);
    public static Function3 lambda4 = ComposableLambdaKt.composableLambdaInstance(-998165922, false, OrderHistoryCancelButtonLambda.INSTANCE);
    public static Function3 lambda5 = ComposableLambdaKt.composableLambdaInstance(1629346410, false, OrderHistoryRepeatButtonLambda.INSTANCE);
    public static Function3 lambda6 = ComposableLambdaKt.composableLambdaInstance(-63186232, false, OrderHistorySpacerLambda.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }

    public final Function3 getLambda3() {
        return lambda3;
    }

    public final Function3 getLambda4() {
        return lambda4;
    }

    public final Function3 getLambda5() {
        return lambda5;
    }

    public final Function3 getLambda6() {
        return lambda6;
    }
}
