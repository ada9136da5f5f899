/*
 * Wraps OrderStatusView as a lazy list item. Invoking it with the item scope renders that view
 * with the view model, the shared expanded state and the optional expand-click callback, which may
 * be null.
 */
package com.mirotra.customer.core.order.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel

internal class OrderItemRenderer(
    private val viewModel: OrderDetailViewModel,
    private val expandedState: MutableState<Boolean>,
    private val onExpandClick: (() -> Unit)?
) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        renderHistoryItem(p1)
    }

    @Composable
    private fun renderHistoryItem(cameraItem: LazyItemScope) {
        OrderStatusView(
            viewModel,
            expandedState,
            onExpandClick
        )
    }
}
