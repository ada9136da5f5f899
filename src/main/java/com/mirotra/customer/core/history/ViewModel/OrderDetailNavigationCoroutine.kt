package com.mirotra.customer.core.history.ViewModel

import com.mirotra.customer.core.order.vo.HistoryOrderVo
import kotlinx.coroutines.CoroutineScope

// Loads the review questions when the order has no review yet
class OrderDetailNavigationCoroutine(
		private val orderVo: HistoryOrderVo,
		private val viewModel: OrderDetailViewModel,
) {
	suspend operator fun invoke(coroutineScope: CoroutineScope) {
		// Only an order without a review loads questions; a reviewed order gets an empty list, so
		// no earlier questions stay shown.
		if (orderVo.orderReview == null) {
			viewModel.loadQuestions(orderVo.store.id, orderVo.orderType.filterValue)
		} else {
			// set an empty list
			viewModel.questions.value = emptyList()
		}
	}
}
