/*
 * Forwards a float rating to onSelect with the question's id, truncated to Int: 4.9 becomes 4.
 */
package com.mirotra.customer.core.history.View

import com.mirotra.customer.core.order.network.dtos.OrderReviewQuestionDto

class RatingSelectListener(
	private val onSelect: (String, Int) -> Unit,
	private val question: OrderReviewQuestionDto,
) : (Float) -> Unit {
	override fun invoke(rating: Float) {
		onSelect(question.questionId, rating.toInt())
	}
}
