/*
 * Holds one composable lambda wrapper for MonthDayPickerButtonLambda, created once when the class
 * loads under the key its body traces.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class MonthDayPickerSingletons {
    public static final MonthDayPickerSingletons INSTANCE = new MonthDayPickerSingletons();

    /**
     * The field is reassignable, and the getter returns its current value.
     */
    public static Function3 monthDayPickerButtonLambda = ComposableLambdaKt.composableLambdaInstance(
            -1107242651,
            false,
            MonthDayPickerButtonLambda.INSTANCE);

    public final Function3 getMonthDayPickerButtonLambda() {
        return monthDayPickerButtonLambda;
    }
}
