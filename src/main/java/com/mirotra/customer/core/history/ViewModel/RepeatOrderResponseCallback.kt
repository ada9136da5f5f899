/*
 * Handles the server reply to a repeat-order request. When a result is present, it clears the
 * cached orders, saves the new order merged with the source order's items, marks the repeat as
 * successful and opens the new order. Otherwise it sets an error state.
 */
package com.mirotra.customer.core.history.ViewModel

import androidx.fragment.app.FragmentActivity
import com.mirotra.customer.core.base.network.PosBaseResponse
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.order.network.dtos.OrderDto

class RepeatOrderResponseCallback(
		private val viewModel: OrderDetailViewModel,
		private val activity: FragmentActivity
) : Function1<PosBaseResponse<OrderDto>?, Unit> {

    override fun invoke(response: PosBaseResponse<OrderDto>?) {
		// A null response and a response with a null result both take the error branch.
		if (response?.result != null) {
			// Clear existing orders in cache
			Application.getAppComponent().orderModel().clearAllOrders()
			// If orderSource holds null, saveOrder receives null instead of a merged order.
			Application.getAppComponent().orderModel().saveOrder(viewModel.orderSource.value?.let { orderVo ->
				viewModel.mergeOrderItems(response.result!!, orderVo)
			})
			// The success state is set before the order screen is started.
			viewModel.repeatResult.value = OrderDetailViewModel.RepeatState.Success
			// open the repeated order
			ActivityNavigator.startOrderForResult(
				activity,
				response.result!!.orderId,
				response.result!!.storeId,
				true,
				null,
				false
			)
		} else {
		    viewModel.repeatResult.value = OrderDetailViewModel.RepeatState.Error("Failed to repeat the order.")
		}
    }
}
