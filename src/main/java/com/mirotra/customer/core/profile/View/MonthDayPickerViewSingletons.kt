package com.mirotra.customer.core.profile.View

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The Kotlin face of the picker's composable singletons (ComposableSingletons$MonthDayPickerViewKt):
 * hands on to the lambdas held by MonthDayPickerSingletons.
 */
internal object MonthDayPickerViewSingletons {
    /** The confirm button's label (MonthDayPickerButtonLambda). */
    val confirmButtonContent: @Composable RowScope.() -> Unit
        get() = composableLambdaAs(MonthDayPickerSingletons.monthDayPickerButtonLambda)
}
