package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.mirotra.customer.core.history.View.RatingBarView
import com.mirotra.customer.R
import com.mirotra.customer.core.homescreen.models.HomeScreenModel
import com.mirotra.customer.core.order.network.dtos.OrderReviewQuestionDto

/**
 * Builds the review screen as one lazy list: a header item, one row per question, then the submit
 * button, in that order.
 */
class ReviewQuestionsListBuilder(
    private val spacing: Float,
    private val onItemClick: (Int) -> Unit,
    private val ratingState: MutableState<Float>,
    private val textState: MutableState<String>,
    private val sheetRatingState: MutableState<Float>,
    private val sheetTextState: MutableState<String>,
    private val visibleState: MutableState<Boolean>,
    private val questionsState: State<List<OrderReviewQuestionDto>>,
    private val ratingsState: State<Map<String, Int>>,
    private val model: HomeScreenModel,
    private val onSubmit: () -> Unit,
    private val keyboard: SoftwareKeyboardController?
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            ReviewQuestionItemContent(
                spacing = spacing,
                onItemClick = onItemClick,
                ratingState = ratingState,
                textState = textState,
                sheetRatingState = sheetRatingState,
                sheetTextState = sheetTextState,
                visibleState = visibleState,
            )
        }
        // The list is read once per invoke, so the rows only change when the lazy list content is
        // rebuilt with a new value.
        val questions = questionsState.value
        scope.itemsIndexed(questions) { _, question ->
            val rating = ratingsState.value[question.questionId] ?: 0
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = dimensionResource(R.dimen._15sdp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = question.text,
                    color = colorResource(R.color.color_label),
                    style = TextStyle(
                        fontSize = with(LocalDensity.current) {
                            // The dimension is converted to sp through the current density, so
                            // text size follows the dimension resource.
                            dimensionResource(R.dimen.text_size_practically_large).toSp()
                        },
                        fontWeight = FontWeight.Bold
                    ),
                )
                // Each row gets its own change handler bound to its question, so a rating change
                // is recorded against that question's id.
                RatingBarView(
                    rating = rating,
                    onRatingChanged = ReviewRatingChangeHandler(model, question)
                )
            }
        }
        // The submit button is always the last item, after every question row, even when there are
        // no questions.
        scope.item {
            ReviewSubmitButtonContent(
                model = model,
                onSubmit = onSubmit,
                keyboard = keyboard,
                ratingState = ratingState,
                textState = textState,
                sheetTextState = sheetTextState,
            )
        }
    }
}
