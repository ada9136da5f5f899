/*
 * Builds the lazy list for an order review screen: a header item with the overall rating and
 * comment, one row per review question with its text and a rating bar, and a trailing submit item.
 * The class is a function over LazyListScope, so it can be passed wherever LazyColumn content is
 * expected. The header and trailer receive the same sheetRatingState instance, so a rating set in
 * one is visible to the other. Each question's rating is looked up in questionIds by the
 * question's id.
 */
package com.mirotra.customer.core.history.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.mirotra.customer.core.common.helpers.DeviceHelper
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel
import com.mirotra.customer.core.order.network.dtos.OrderReviewQuestionDto

class OrderReviewQuestionsContent(
    private val questions: List<OrderReviewQuestionDto>,
    private val viewModel: OrderDetailViewModel,
    private val ratingState: MutableState<Float>,
    private val onFocusChanged: (FocusState) -> Unit,
    private val commentState: MutableState<String>,
    private val sheetRatingState: MutableState<Float>,
    private val sheetVisibleState: MutableState<Boolean>,
    private val questionIds: Map<String, Int>,
    private val onRatingSelected: (OrderReviewQuestionDto, Float) -> Unit,
    private val onSubmit: (String) -> Unit,
    private val deviceHelper: DeviceHelper,
    private val keyboardController: SoftwareKeyboardController?
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
        // Add rating content item
        lazyColumn.item {
            // Builds the header content and invokes it at once with this item scope, sharing the
            // rating, comment and sheet states passed in.
            QuestionItemContent(viewModel, ratingState, onFocusChanged, commentState, sheetRatingState, sheetVisibleState)(this)
        }

        // Add questions list
        lazyColumn.items(questions.size) { index ->
            val question = questions[index]

            // Individual Question Item
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(id = R.dimen.margin_period))
            ) {
                // The !! throws if any question arrives without text, which ends composition of
                // the list.
                androidx.compose.material.Text(
                    text = question.text!!,
                    style = TextStyle(
                        fontSize = with(LocalDensity.current) {
                            // Converts the dimension resource to sp through the current density,
                            // so the text size follows the dimension resource.
                            dimensionResource(id = R.dimen.text_small).toSp()
                        },
                        fontWeight = FontWeight.Normal
                    ),
                    color = colorResource(id = R.color.color_text)
                )

                // A question id missing from the map shows as 0, so an unrated question shows an
                // empty bar.
                val rating = questionIds[question.questionId] ?: 0
                // The listener is bound to this question, so onRatingSelected receives both the
                // question and the chosen value.
                RatingBarView(rating, RatingSelectListener(onRatingSelected, question))
            }
        }

        lazyColumn.item {
            // Receives the same sheetRatingState instance as the header item.
            EmptyStateContent(viewModel, onSubmit, deviceHelper, keyboardController, sheetRatingState)(this)
        }
    }
}
