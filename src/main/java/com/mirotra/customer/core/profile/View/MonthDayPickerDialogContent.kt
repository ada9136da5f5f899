/*
 * Draws a dialog body for picking a month and a day: a title, two bordered scrolling lists side by
 * side, and a centred confirm button. The month list, the day list and the confirm action are all
 * given the same monthState and dayState objects and the same reference date. Selection therefore
 * moves between the list builders and the button through those shared states, not through return
 * values. The class itself is a composable function value, so an instance can be passed wherever a
 * `@Composable () -> Unit` slot is expected.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import androidx.compose.ui.Alignment
import androidx.compose.foundation.border

/**
 * All inputs arrive as constructor values and invoke remembers nothing itself, so any state that
 * has to survive recomposition must be created and kept by the caller.
 */
internal class MonthDayPickerDialogContent(
    private val monthListState: LazyListState,
    private val monthNames: List<String>,
    private val monthState: MutableIntState,
    private val dayState: MutableIntState,
    private val date: LocalDate,
    private val dayListState: LazyListState,
    private val onDateSelected: (LocalDate) -> Unit,
    private val onConfirm: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(2131951809),
                modifier = Modifier.padding(bottom = 16.dp),
                color = colorResource(2131100940),
                style = MaterialTheme.typography.titleLarge,
            )
            // After the 16 dp spacer, the weights 3 and 2 split the remaining width into fifths.
            // On a 300 dp row, for example, the month box gets 284 × 3/5 = 170.4 dp and the day
            // box 113.6 dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Month column takes the wider share of the row
                Box(
                    modifier = Modifier
                        .weight(3.0f)
                        .height(105.dp)
                        .background(
                            colorResource(2131100988),
                            RoundedCornerShape(dimensionResource(2131165319)),
                        )
                        .border(
                            0.5.dp,
                            colorResource(2131100932),
                            RoundedCornerShape(dimensionResource(2131165319)),
                        )
                        .padding(dimensionResource(2131166100)),
                ) {
                    // Scroll position lives in the caller's monthListState. The items come from
                    // MonthNameListBuilder, which gets the day state as well as the month state.
                    LazyColumn(
                        modifier = Modifier.fillMaxHeight(),
                        state = monthListState,
                        content = MonthNameListBuilder(monthNames, monthState, dayState, date),
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                Box(
                    modifier = Modifier
                        .weight(2.0f)
                        .height(105.dp)
                        .background(
                            colorResource(2131100988),
                            RoundedCornerShape(dimensionResource(2131165319)),
                        )
                        .border(
                            0.5.dp,
                            colorResource(2131100932),
                            RoundedCornerShape(dimensionResource(2131165319)),
                        )
                        .padding(dimensionResource(2131166100)),
                ) {
                    // This builder receives the same monthState and dayState instances as the
                    // month list builder, so both lists work on one shared pair of values rather
                    // than on copies.
                    LazyColumn(
                        modifier = Modifier.fillMaxHeight(),
                        state = dayListState,
                        content = DayListBuilder(monthState, date, dayState),
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The same corner shape is used for the button's shape and for the background drawn
            // behind it, so the painted background and the button outline match.
            val buttonShape = RoundedCornerShape(dimensionResource(2131165319))
            val buttonModifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(120.dp)
                .height(48.dp)
                .background(
                    colorResource(2131099673),
                    RoundedCornerShape(dimensionResource(2131165319)),
                )
            // The container colour repeats the colour of the modifier background, so the two
            // layers show as one fill.
            val buttonColors = ButtonDefaults.buttonColors(containerColor = colorResource(2131099673))
            // The action receives the state objects themselves, not their current values, so it
            // can see selections made after this composition ran.
            Button(
                onClick = DateConfirmAction(date, onDateSelected, onConfirm, monthState, dayState),
                modifier = buttonModifier,
                shape = buttonShape,
                colors = buttonColors,
                // Static button label shared from the view's composable singletons
                content = MonthDayPickerViewSingletons.confirmButtonContent,
            )
        }
    }

    /**
     * Function2.invoke(composer, changed) as Compose calls this content through its erased type: the
     * Compose compiler gives a class implementing a composable function type only a bridge typed
     * (Composer, int), so the erased one is written here and composes the content with the caller's
     * composer.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Any?, changed: Any?): Any? {
        // Wrapping the zero-argument invoke in a composable lambda lets the cast below reach the
        // two-argument form that Compose gives composable lambdas. The changed flags are ORed with
        // 1 so their lowest bit is always set, turning 0 into 1 and 6 into 7.
        val content: @Composable () -> Unit = { this@MonthDayPickerDialogContent.invoke() }
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, (changed as Int) or 1)
        // Unit is returned because the erased two-argument signature returns Any?.
        return Unit
    }
}
