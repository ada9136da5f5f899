/*
 * Renders one selectable row for each month name into a lazy list, numbering the rows from 1 so
 * that list position 0 is the first month. Tapping a row stores its month in the shared month
 * state. If the shared day state no longer fits, it is then pulled down to that month's last day,
 * using the year of the given date. The highlighted row is the one whose number matches the month
 * state.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.mirotra.customer.R
import java.time.LocalDate

// Fills the month column; selecting a month clamps the selected day to that month's length.
internal class MonthNameListBuilder(
    private val months: List<String>,
    private val monthNumberState: MutableIntState,
    private val dayNumberState: MutableIntState,
    private val date: LocalDate,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // itemsIndexed gives zero-based positions, hence the added 1.
        scope.itemsIndexed(months) { index, monthName ->
            val monthNumber = index + 1
            Text(
                text = monthName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = 2131166103),
                        vertical = dimensionResource(id = 2131166100),
                    )
                    .clickable {
                        monthNumberState.intValue = monthNumber

                        // For example, day 31 with April picked becomes 30, and in 2023 picking
                        // February gives 28. Without this, the confirm action would pass an
                        // impossible date such as February 31 to LocalDate.of, which throws.
                        if (dayNumberState.intValue > date.monthLength(monthNumberState.intValue)) {
                            dayNumberState.intValue = date.monthLength(monthNumberState.intValue)
                        }
                    }
                    .background(
                        color = if (monthNumberState.intValue == monthNumber) {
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
