/*
 * Picks what the order slot of the profile list shows, reading both states during composition so
 * that changes redraw it. A closed order whose latest order has no review gets the closed-order
 * view. Failing that, an existing order that the history model still reports as in progress gets
 * the live status view; otherwise the item draws nothing. Both branches use the same 12 dp
 * horizontal padding.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mirotra.customer.core.homescreen.models.OrderDetails
import com.mirotra.customer.core.homescreen.view.OrderClosedStatus
import com.mirotra.customer.core.order.network.dtos.OrderDto
import com.mirotra.customer.core.order.vo.HistoryOrderVo
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.homescreen.view.OrderStatusView.RenderOrderStatus

internal class ReviewItemContent(
    private val profileView: ProfileView,
    private val orderState: State<OrderDetails?>,
    private val reviewState: State<HistoryOrderVo?>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // A closed order without a review asks for one; otherwise the order status is shown when enabled
        if (orderState.value?.getStatus() == OrderDto.OrderStatuses.CLOSED && reviewState.value?.orderReview == null) {

            Box(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp)
            ) {

                // requireActivity throws if the fragment has been detached while this item is
                // still composed.
                OrderClosedStatus(profileView.historyModel, profileView.requireActivity())
            }
        } else if (orderState.value != null && profileView.historyModel.hasActiveOrder()) {
            Box(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp)
            ) {
                RenderOrderStatus(profileView.historyModel, profileView.requireActivity(), currentComposer, 0)
            }
        }
    }
}
