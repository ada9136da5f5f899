package com.mirotra.customer.core.homescreen.models

import androidx.lifecycle.LiveData
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel
import com.mirotra.customer.core.order.network.dtos.ReviewRequest

/**
 * The home screen's order model (built by ReviewLinksViewModelFactory): the latest order's status card, its
 * review and the review-on-maps request the server answers a review with - the OrderStatusViewModel under the
 * names the home, brands and profile screens use.
 */
open class HomeScreenModel : OrderStatusViewModel() {

    /** The map-review request (review service links) of the last submitted review; null until there is one. */
    val reviewRequest: LiveData<ReviewRequest?>
        get() = orderReview

    fun reviewState(): LiveData<OrderDetailViewModel.ReviewState> = reviewState

    fun reviewRequest(): LiveData<ReviewRequest?> = orderReview

    /**
     * Loads the latest order (a closed one with its details and review questions), from which the review and its
     * map-review request follow.
     */
    fun loadReviewRequest() {
        getOrders()
    }

    /** Reloads the latest order. */
    fun refresh() {
        getOrders()
    }
}
