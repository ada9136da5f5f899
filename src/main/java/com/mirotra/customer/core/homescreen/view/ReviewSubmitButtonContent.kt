/*
 * Draws the review sheet's submit button as a lazy-list row. On click it checks the shared
 * sheet-rating state: a zero rating only sets the error flag, which the question row uses to show
 * its message. A rating other than zero sends the typed text and the rating to the home screen
 * model, then runs the caller's callback and hides the keyboard.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.homescreen.models.HomeScreenModel

class ReviewSubmitButtonContent(
    private val homeScreenModel: HomeScreenModel,
    private val onReviewSubmitted: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val sheetRatingState: MutableState<Float>,
    private val errorState: MutableState<Boolean>,
    private val textState: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        composeSubmitButton(item)
    }

    @Composable
    private fun composeSubmitButton(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(dimensionResource(2131166153)))
        Button(
            onClick = {
                if (getSheetRating(sheetRatingState) == 0f) {
                    setRatingErrorVisible(errorState, true)
                    return@Button
                }
                homeScreenModel.submitReview(
                    getText(textState),
                    getSheetRating(sheetRatingState).toInt()
                )
                onReviewSubmitted()
                keyboardController?.hide()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(2131165387)),
            shape = RoundedCornerShape(dimensionResource(2131166088)),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(2131099673))
        ) {
            Text(
                text = stringResource(R.string.yc_rate_order),
                color = Color.White
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
