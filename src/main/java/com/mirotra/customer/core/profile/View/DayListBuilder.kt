/*
 * Renders one selectable row for each day of the selected month into a lazy list. The day count
 * comes from the year of the given date and the month held in the shared month state, so it
 * follows whichever month the month column has set. Tapping a row writes its number into the
 * shared day state. The highlighted row is the one that matches that state, which keeps the
 * highlight in step with the value the confirm action later reads.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import java.time.LocalDate

// Fills the day column with the days of the currently selected month.
internal class DayListBuilder(
    private val monthNumberState: MutableIntState,
    private val date: LocalDate,
    private val dayNumberState: MutableIntState,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Leap years count because the year comes from date: with year 2024 and month 2 this gives
        // 29 rows, while 2023 gives 28.
        val monthLength = date.monthLength(monthNumberState.intValue)
        val days = (1..monthLength).toList()
        scope.items(days) { dayNumber ->
            Text(
                text = dayNumber.toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 8.dp)
                    .clickable {
                        dayNumberState.intValue = dayNumber
                    }
                    .background(
                        color = if (dayNumberState.intValue == dayNumber) {
                            colorResource(id = R.color.main)
                        } else {
                            Color.Transparent
                        },
                        shape = RoundedCornerShape(dimensionResource(id = 2131165319)),
                    ),
                color = colorResource(id = 2131100940),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
