/*
 * Draws one lazy-list row of the review sheet: a heading, a star row with an optional error line
 * under it, then a fixed-height outlined text field for the written review. All row state lives in
 * MutableState objects supplied by the caller and is read and written through the small get/set
 * helpers below, so other handlers can change the same rating, error, text and enabled flags and
 * this row redraws from them. The star row shows the `rating` argument, while taps go into
 * `ratingState` and then to `onRatingChanged`.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirotra.customer.core.history.View.OrderReviewRatingView

class ReviewQuestionItemContent(
    private val rating: Float,
    private val onRatingChanged: (Float) -> Unit,
    private val ratingState: MutableState<Float>,
    private val ratingErrorState: MutableState<Boolean>,
    private val focusState: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val textFieldEnabledState: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // The LazyItemScope receiver is passed through but not used for layout.
        composeItemContent(item)
    }

    @Composable
    private fun composeItemContent(item: LazyItemScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131952938),
                style = TextStyle(
                    color = colorResource(2131100940),
                    fontSize = with(LocalDensity.current) { dimensionResource(2131166169).toSp() },
                    fontWeight = FontWeight.SemiBold
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            val ratingLocal = rating
            // The wrapper is rebuilt only when `onRatingChanged` changes. It writes `ratingState`
            // before calling out, so the check below sees the new value on the next recomposition.
            val onRatingChangedLocal: (Float) -> Unit = remember(onRatingChanged) {
                { value ->
                    setRating(ratingState, value)
                    onRatingChanged(value)
                }
            }
            // The rating is truncated for the star row, so 3.7f shows three stars.
            OrderReviewRatingView(ratingLocal.toInt(), onRatingChangedLocal)
            // Both conditions must hold. For example, once a submit with no rating has set the
            // error flag, tapping the third star sets `ratingState` to 3f, and the message
            // disappears even though the flag stays true.
            if (getTextError(ratingErrorState) && getSheetRating(ratingState) == 0f) {
                Text(
                    text = stringResource(2131952642),
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color.Red,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(2131166153)))
        Column(modifier = Modifier.fillMaxWidth()) {
            // Focus chooses one of two colours, and that colour is reused for the typed text, the
            // label and the cursor.
            val textColor = if (focusState.value) {
                colorResource(2131100940)
            } else {
                colorResource(2131100932)
            }
            // The value comes only from `textState` and each edit is written back there, so the
            // field shows what the state holds, including changes made elsewhere.
            OutlinedTextField(
                value = getText(textState),
                onValueChange = { value -> setText(textState, value) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .onFocusChanged { fState ->
                        focusState.value = fState.isFocused
                    }
                    .focusable(),
                enabled = isTextFieldEnabled(textFieldEnabledState),
                textStyle = TextStyle(color = textColor),
                label = {
                    // Подсказка видна, пока поле пустое и без фокуса
                    if (getText(textState).isEmpty() && !focusState.value) {
                        Text(text = stringResource(2131951906), color = textColor)
                    }
                },
                shape = RoundedCornerShape(dimensionResource(2131166088)),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = colorResource(2131099689),
                    cursorColor = textColor,
                    focusedBorderColor = colorResource(2131099673)
                )
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(2131166153)))
    }
}

// The review sheet's states as its rows and handlers read and write them.

internal fun setRating(state: MutableState<Float>, value: Float) {
    state.value = value
}

/**
 * Shared readers and writers for the sheet's rating, error, text and enabled flags. `setRating`
 * and `setSheetRating` both just assign the value they are given.
 */
internal fun getSheetRating(state: MutableState<Float>): Float = state.value

internal fun setSheetRating(state: MutableState<Float>, value: Float) {
    state.value = value
}

internal fun getTextError(state: MutableState<Boolean>): Boolean = state.value

internal fun setRatingErrorVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

internal fun getText(state: MutableState<String>): String = state.value

internal fun setText(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun isTextFieldEnabled(state: MutableState<Boolean>): Boolean = state.value

internal fun setTextFieldEnabled(state: MutableState<Boolean>, enabled: Boolean) {
    state.value = enabled
}

/**
 * The order's star rating row (five stars, tapping one reports its 1-based position) as the closed-order card
 * and the review sheet draw it: history's RatingBarView.
 */
@androidx.compose.runtime.Composable
fun OrderReviewRatingView(
    rating: Int,
    onRatingChanged: (Float) -> Unit,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
) {
    com.mirotra.customer.core.history.View.RatingBarView(rating, onRatingChanged, modifier)
}
