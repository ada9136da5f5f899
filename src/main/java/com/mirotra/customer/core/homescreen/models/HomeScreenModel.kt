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

    /**
     * The superclass's review state, unchanged.
     */
    fun reviewState(): LiveData<OrderDetailViewModel.ReviewState> = reviewState

    /**
     * The same LiveData as the reviewRequest property.
     */
    fun reviewRequest(): LiveData<ReviewRequest?> = orderReview

    /**
     * Loads the latest order (a closed one with its details and review questions), from which the review and its
     * map-review request follow.
     */
    fun loadReviewRequest() {
        // Same call as refresh(); the review and its map request come from the loaded order.
        getOrders()
    }

    /** Reloads the latest order. */
    fun refresh() {
        getOrders()
    }

    /**
     * Starts hidden; both showReviewSheet overloads write this one flag.
     */
    private val reviewSheetVisible = androidx.lifecycle.MutableLiveData(false)

    /** Whether the review sheet of the closed order is shown, as a state the screens observe. */
    val reviewBooleanState: LiveData<Boolean>
        get() = reviewSheetVisible

    /** Whether the review sheet of the closed order is shown now. */
    fun isReviewVisible(): Boolean = reviewSheetVisible.value == true

    /** The latest order's status card (orderDetails) and the closed order under review (orderVo). */
    val orderDetailsState: LiveData<OrderDetails?>
        get() = orderDetails

    val historyOrderState: LiveData<com.mirotra.customer.core.order.vo.HistoryOrderVo?>
        get() = orderVo

    /**
     * The review sheet's show, confirm and hide actions: each turns the sheet's visibility over (shown <->
     * hidden) for the screen that holds it.
     */
    fun showReviewSheet(fragment: androidx.fragment.app.Fragment) {
        // Flips the flag, so two calls give back the old state. A null value counts as hidden, so
        // the first call shows the sheet.
        reviewSheetVisible.value = reviewSheetVisible.value != true
    }

    fun showReviewSheet(activity: androidx.fragment.app.FragmentActivity) {
        reviewSheetVisible.value = reviewSheetVisible.value != true
    }

    /** The marks given so far, by review question id. */
    val reviewRatings: LiveData<Map<String, Int>>
        get() = reviewAnswers

    /** Records the mark given to one review question (recordAnswer). */
    fun updateRating(questionId: String, mark: Int) {
        // Marks are kept by question id; a second mark for the same id is passed on like any
        // other.
        recordAnswer(questionId, mark)
    }

    /** The active order's status card, as the home screen's order status view observes it (orderDetails). */
    fun getActiveOrder(): LiveData<OrderDetails?> = orderDetails

    /** Opens the active order's screen from the home screen's order status card (openOrderDetails). */
    fun openActiveOrder(activity: androidx.fragment.app.FragmentActivity) {
        // Opens the order's screen in the given activity.
        openOrderDetails(activity)
    }
}
