/*
 * Renders one row of the order detail lazy list by index, choosing a view from the kind of
 * OrderDetailItem at that position. Nine item kinds each map to their own render call, and any
 * other kind renders nothing. The two review rows share the float and boolean states through
 * SliderValueListener and RatingValueListener. Each listener writes the new value and sets the
 * boolean to true, so a rating change both stores the number and turns the flag on.
 */
package com.mirotra.customer.core.order.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.mirotra.customer.core.history.View.OrderCurrentStatusViewKt.OrderCurrentStatusView as renderOrderCurrentStatus
import com.mirotra.customer.core.history.View.OrderHistoryStatusViewKt.OrderHistoryStatusView as renderOrderHistoryStatusView
import com.mirotra.customer.core.history.View.OrderReviewRatingView as renderOrderReviewRatingView
import com.mirotra.customer.core.history.View.OrderServicesViewKt.OrderServicesView as renderOrderServicesView
import com.mirotra.customer.core.history.View.OrderDetailsView.showDetails
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel.OrderDetailItem
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.history.View.OrderItemsViewKt.renderOrderItems
import com.mirotra.customer.core.history.View.OrderTypeView.renderOrderTypeView
import com.mirotra.customer.core.history.View.OrderTimeReceipt.renderOrderTimeReceipt

class OrderHistoryListItem(
    private val items: List<OrderDetailItem>,
    private val viewModel: OrderDetailViewModel,
    private val context: Context?,
    private val valueState: MutableState<Float>,
    private val visibleState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
        renderListItem(p1, p2)
    }

    @Composable
    private fun renderListItem(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must be below items.size, or get throws.
        val item = items.get(index)
        when (item) {
            is OrderDetailItem.CurrentOrderStatusItem -> {
                renderOrderCurrentStatus(viewModel, item, currentComposer, 0)
            }
            is OrderDetailItem.OrderTimeItem -> {
                renderOrderTimeReceipt(item, currentComposer, 0)
            }
            is OrderDetailItem.OrderTypeItem -> {
                renderOrderTypeView(item, currentComposer, 0)
            }
            is OrderDetailItem.OrderItemsItem -> {
                // The order items view needs a non-null context; without one this row is left
                // empty.
                context?.let { safeContext ->
                    renderOrderItems(safeContext, viewModel, item, currentComposer, 0)
                }
            }
            is OrderDetailItem.CombinedAmountAndServicesItem -> {
                renderOrderServicesView(item, currentComposer, 0)
            }
            is OrderDetailItem.OrderReviewItem -> {
                val viewModel = viewModel
                // Keyed on both states, the listener is rebuilt only when a different state object
                // is passed in, not when the values inside change.
                val onValueChanged = remember(valueState, visibleState) {
                    SliderValueListener(valueState, visibleState)
                }
                // Passing false here and true for UserReviewAnswerItem is the only argument
                // difference between the two review rows; they also differ in the listener class
                // used.
                renderOrderReviewRatingView(
                    item,
                    false,
                    viewModel,
                    onValueChanged
                )
            }
            is OrderDetailItem.UserReviewAnswerItem -> {
                val viewModel = viewModel
                val onValueChanged = remember(valueState, visibleState) {
                    RatingValueListener(valueState, visibleState)
                }
                renderOrderReviewRatingView(
                    item,
                    true,
                    viewModel,
                    onValueChanged
                )
            }
            is OrderDetailItem.OrderStatusItem -> {
                renderOrderHistoryStatusView(item, currentComposer, 0)
            }
            is OrderDetailItem.OrderDetailsItem -> {
                showDetails(viewModel, item, currentComposer, 0)
            }
            else -> {}
        }
    }
}
