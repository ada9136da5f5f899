/*
 * Draws one review question item: a centered title and star rating bar, then an outlined comment
 * field, with spacers between. Whether viewModel.reviewItems is empty picks the mode. When it is
 * empty, the bar and field read and write the shared sheetRating and text states, and rating
 * changes go out through onRatingChanged. Otherwise the first review item, cast to
 * UserReviewAnswerItem, supplies the rating and comment shown. isFocused is written by the field's
 * focus listener and read for colors and the hint, while visible decides whether the field is
 * enabled.
 */
package com.mirotra.customer.core.history.View

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel
import com.mirotra.customer.core.history.ViewModel.reviewItems
import com.mirotra.customer.core.homescreen.view.getSheetRating
import com.mirotra.customer.core.homescreen.view.getText
import com.mirotra.customer.core.homescreen.view.isTextFieldEnabled
import com.mirotra.customer.core.homescreen.view.setSheetRating
import com.mirotra.customer.core.homescreen.view.setText

/**
 * Review question item: the rating bar and the comment field. When the order
 * already has review items, both show the saved answer.
 */
class QuestionItemContent(
	private val viewModel: OrderDetailViewModel,
	private val sheetRating: MutableState<Float>,
	private val onRatingChanged: (Float) -> Unit,
	private val isFocused: MutableState<Boolean>,
	private val text: MutableState<String>,
	private val visible: MutableState<Boolean>,
) {
	@Composable
	operator fun invoke(lazyItemScope: LazyItemScope) {
		// --- Rating bar ---
		Column(
			modifier = Modifier
				.fillMaxWidth(),
			horizontalAlignment = Alignment.CenterHorizontally,
			) {
			// The title resource changes with the mode, and its size comes from a dimension
			// resource converted to sp with the current density.
			Text(
				text = if (viewModel.reviewItems.isNotEmpty())
					stringResource(R.string.order_details_empty_start_desc)
				else
					stringResource(R.string.order_detais_empty_star_questions),
				style = TextStyle(
					color = colorResource(R.color.text_primary),
					fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.review_title_text_size).toSp() },
					fontWeight = FontWeight.SemiBold
				)
			)
			Spacer(modifier = Modifier.height(8.dp))
			// The float state is truncated for the bar, so 3.7 shows as 3.
			RatingBarView(
				rating = getSheetRating(sheetRating).toInt(),
				onRatingChanged = { newRating ->
					if (viewModel.reviewItems.isNotEmpty()) {
						// User already rated — show old rating locked
						val oldRating = (viewModel.reviewItems.firstOrNull() as OrderDetailViewModel.OrderDetailItem.UserReviewAnswerItem?)?.rating?.toFloat()

						// Here the tapped value is discarded: sheetRating is set back to the saved
						// rating and onRatingChanged is not called, so the bar stays on the stored
						// answer.
						setSheetRating(sheetRating, oldRating!!)
					} else {
						// Fresh review flow — update live
						setSheetRating(sheetRating, newRating)
						// This is called only after the local state has been updated.
						onRatingChanged(newRating)
					}
				}
			)
		}
		Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_19)))
		// --- Description box ---
		Column(
			modifier = Modifier
				.fillMaxWidth()
		) {
			// The same color is used for the typed text, the cursor and the hint, not only the
			// border.
			val borderColor = if (isFocused.value)
				colorResource(R.color.text_primary)
			else
				colorResource(R.color.text_secondary)
			// In saved mode the field shows the stored comment. Typing still writes to text
			// through setText, but it does not change what is displayed.
			val currentText = if (viewModel.reviewItems.isNotEmpty()) {
				(viewModel.reviewItems.firstOrNull() as OrderDetailViewModel.OrderDetailItem.UserReviewAnswerItem?)?.comment.toString()
			} else {
				getText(text)
			}
			val fieldShape = RoundedCornerShape(dimensionResource(R.dimen.dimen_5))
			val textFieldModifier = Modifier
				.fillMaxWidth()
				.height(100.dp)
				.onFocusChanged { focusState ->
					isFocused.value = focusState.isFocused
				}
				.focusable()
			// visible, which KeyboardHidingSubmitAction clears for 50 ms and then sets again, goes
			// through isTextFieldEnabled to decide whether the field accepts input.
			OutlinedTextField(
				value = currentText,
				onValueChange = { setText(text, it) },
				modifier = textFieldModifier,
				enabled = isTextFieldEnabled(visible),
				textStyle = TextStyle(color = borderColor),
				label = {
					// Hint only while the field is empty and unfocused
					if (getText(text).isEmpty() && !isFocused.value) {
						// The hint test reads text, not currentText. In saved mode the label text
						// is empty, so no hint shows.
						Text(
							text = if (viewModel.reviewItems.isEmpty())
								stringResource(R.string.order_details_empty_description_hint)
							else
								"",
							color = borderColor
						)
					}
				},
				shape = fieldShape,
				colors = TextFieldDefaults.outlinedTextFieldColors(
					backgroundColor = colorResource(R.color.secondary_bg),
					cursorColor = borderColor,
					focusedBorderColor = colorResource(R.color.primary_btn_bg)
				)
			)
		}
		Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_19)))
	}


}
