/*
 * Compose block for the order status area on the home screen. It observes three LiveData streams
 * from the order status view model. Inside a padded, coloured box it shows either a review prompt
 * for a closed, unreviewed order or the regular status card. A launched effect tells the view
 * model when a review has been submitted.
 */
package com.mirotra.customer.core.common.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import com.mirotra.customer.core.homescreen.models.OrderDetails as OrderStatusInfo
import com.mirotra.customer.core.homescreen.models.OrderStatusViewModel
import com.mirotra.customer.core.homescreen.view.OrderReviewCard
import com.mirotra.customer.core.homescreen.view.OrderStatusCard
import com.mirotra.customer.core.order.network.dtos.OrderDto
import com.mirotra.customer.core.order.vo.HistoryOrderVo

@Composable
fun OrderStatusBlockView(
    orderStatusViewModel: OrderStatusViewModel,
    activity: FragmentActivity,
) {
    // observeAsState yields null until each LiveData first emits, so every value read from these
    // states is nullable.
    val orderDetailsState = orderStatusViewModel.orderStatusInfo.observeAsState()
    val historyOrderState = orderStatusViewModel.historyOrder.observeAsState()
    val hasSubmittedReviewState = orderStatusViewModel.hasSubmittedReview.observeAsState()
    val hasSubmittedReview = hasSubmittedReviewValue(hasSubmittedReviewState)

    // The effect restarts only when the flag's value changes, not on every recomposition, so
    // onReviewSubmitted runs once for each change to true; null or false does nothing.
    LaunchedEffect(key1 = hasSubmittedReview, block = {
        if (hasSubmittedReviewValue(hasSubmittedReviewState) == true) {
            orderStatusViewModel.onReviewSubmitted()
        }
    })

    Box(
        modifier = Modifier
            .padding(top = 12.dp)
            .background(colorResource(2131099689))
    ) {
        val orderDetails = orderDetailsValue(orderDetailsState)
        val historyOrder = historyOrderValue(historyOrderState)
        // A closed order without a review asks for one; otherwise the status card may be shown
        when {
            // Null details never equal CLOSED, so this branch needs loaded details with status
            // CLOSED; a null history order also counts as having no review.
            orderDetails?.status == OrderDto.OrderStatuses.CLOSED && historyOrder?.orderReview == null -> {
                OrderReviewCard(orderStatusViewModel, activity)
            }
            // Checked only when the review case fails; if this returns false as well, the box is
            // left empty.
            orderStatusViewModel.shouldShowOrderStatus() -> {
                OrderStatusCard(orderStatusViewModel, activity)
            }
        }
    }
}

/**
 * Reading State.value during composition subscribes the caller, so a new emission recomposes the
 * block.
 */
private fun orderDetailsValue(orderDetailsState: State<OrderStatusInfo?>): OrderStatusInfo? {
    return orderDetailsState.value
}

private fun historyOrderValue(historyOrderState: State<HistoryOrderVo?>): HistoryOrderVo? {
    return historyOrderState.value
}

private fun hasSubmittedReviewValue(hasSubmittedReviewState: State<Boolean?>): Boolean? {
    return hasSubmittedReviewState.value
}
