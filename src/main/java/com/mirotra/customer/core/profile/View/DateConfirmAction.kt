package com.mirotra.customer.core.profile.View

import androidx.compose.runtime.MutableIntState
import java.time.LocalDate

// Builds the picked date in the original year, reports it and closes the dialog.
internal class DateConfirmAction(
    private val date: LocalDate,
    private val onDateSelected: (LocalDate) -> Unit,
    private val onDismissRequest: () -> Unit,
    private val monthNumberState: MutableIntState,
    private val dayNumberState: MutableIntState,
) : () -> Unit {

    /**
     * The date is reported before the dialog is dismissed.
     */
    override fun invoke() {
        // Throws if the day is past the month's end; the clamp in the month list keeps this from
        // happening when the year is date's year.
        val selectedDate = LocalDate.of(date.year, monthNumberState.intValue, dayNumberState.intValue)
        onDateSelected(selectedDate)
        onDismissRequest()
    }
}
