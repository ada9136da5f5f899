/*
 * Passes a star tap for one review question to the home screen model as an integer rating tied to
 * that question's id.
 */
package com.mirotra.customer.core.homescreen.view

import com.mirotra.customer.core.homescreen.models.HomeScreenModel
import com.mirotra.customer.core.order.network.dtos.OrderReviewQuestionDto

class ReviewRatingChangeHandler(
    private val homeScreenModel: HomeScreenModel,
    private val dto: OrderReviewQuestionDto
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        onRatingChanged(value)
    }

    private fun onRatingChanged(value: Float) {
        // `toInt` truncates the float, so 4.9f is sent as 4.
        homeScreenModel.updateRating(questionId = dto.questionId, value.toInt())
    }
}
