/*
 * Shows a dialog for picking a month and day within the year of the given date, starting from that
 * date's month and day. The selected month and day live in two remembered int states. These are
 * handed, with the month names and two lazy list states, to the dialog content, where the column
 * builders and the confirm action read and write them. Month names come from the first locale in
 * the device configuration.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mirotra.customer.R
import kotlinx.coroutines.delay
import java.text.DateFormatSymbols
import java.time.LocalDate
import java.time.YearMonth

@Composable
fun MonthDayPickerDialog(
    date: LocalDate = LocalDate.now(),
    onDateSelected: (LocalDate) -> Unit,
    onDismissRequest: () -> Unit,
) {
    val locale = LocalConfiguration.current.locales[0]

    val monthNumberState = remember { mutableIntStateOf(date.monthValue) }
    val dayNumberState = remember { mutableIntStateOf(date.dayOfMonth) }

    // DateFormatSymbols returns thirteen month entries, the last one empty for the Gregorian
    // calendar. Dropping empty names leaves twelve, so a list index equals the month number minus
    // one.
    val months = remember { DateFormatSymbols.getInstance(locale).months.filter { it.isNotEmpty() } }

    val monthsListState = rememberLazyListState(initialFirstVisibleItemIndex = date.monthValue - 1)
    val daysListState = rememberLazyListState(initialFirstVisibleItemIndex = date.dayOfMonth - 1)

    // After a short delay, scroll both columns to the initial month and day.
    LaunchedEffect(true) {
        // The key true never changes, so this repositioning runs only once each time the dialog
        // enters composition.
        delay(300)
        monthsListState.scrollToItem(date.monthValue - 1)
        daysListState.scrollToItem(date.dayOfMonth - 1)
    }

    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier.padding(16.dp),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dialog_corner_radius)),
            color = colorResource(id = R.color.background),
            content = MonthDayPickerDialogContent(
                monthsListState,
                months,
                monthNumberState,
                dayNumberState,
                date,
                daysListState,
                onDateSelected,
                onDismissRequest,
            ),
        )
    }
}

/**
 * YearMonth.of throws for a month outside 1..12. The receiver's year decides February's length,
 * for example 29 for 2024.
 */
internal fun LocalDate.monthLength(month: Int): Int =
    YearMonth.of(year, month).lengthOfMonth()
