/*
 * Holds five composable lambdas as shared static fields: three take a row scope plus composer and
 * changed flags, and two take only composer and changed flags. Each is wrapped once by
 * ComposableLambdaKt.composableLambdaInstance when the class initializes. Callers read them
 * through the getters on INSTANCE or the fields directly. The fields are not final, so a
 * reassignment is seen by every later reader.
 */
package com.mirotra.customer.core.common.helpers;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AlertDialogComposables {
    public static final AlertDialogComposables INSTANCE = new AlertDialogComposables();

    /**
     * The key 792625581 is the same number ButtonTextLambda passes to traceEventStart, and each
     * field below pairs its key with the id its lambda traces in the same way; all five pass false
     * as the tracked flag.
     */
    public static Function3 buttonLabel = ComposableLambdaKt.composableLambdaInstance(792625581, false, ButtonTextLambda.INSTANCE);

    public static Function2 emptyContent = ComposableLambdaKt.composableLambdaInstance(1344692055, false, EmptyContentLambda.INSTANCE);

    public static Function3 secondButtonLabel = ComposableLambdaKt.composableLambdaInstance(1487175737, false, SecondButtonTextLambda.INSTANCE);

    public static Function3 thirdButtonLabel = ComposableLambdaKt.composableLambdaInstance(-257456286, false, ThirdButtonTextLambda.INSTANCE);

    public static Function2 messageContent = ComposableLambdaKt.composableLambdaInstance(712493162, false, MessageContentLambda.INSTANCE);

    /**
     * Each getter returns a static field, so a call through INSTANCE yields the same object as
     * reading the field.
     */
    public final Function3 getButtonLabel() {
        return buttonLabel;
    }

    public final Function2 getEmptyContent() {
        return emptyContent;
    }

    public final Function3 getSecondButtonLabel() {
        return secondButtonLabel;
    }

    public final Function3 getThirdButtonLabel() {
        return thirdButtonLabel;
    }

    public final Function2 getMessageContent() {
        return messageContent;
    }
}
