/*
 * Follows the signed-in customer's orders for the home screen's status block and handles the
 * review of a closed order. getOrders asks the history service for a page of orders.
 * handleOrderList posts the details of open orders and hands a closed one to fetchOrder, which
 * also posts the order's history form and loads review questions when the order has no review yet.
 * The instance registers itself as a push listener, so a status push goes to refreshOrderStatus;
 * that method posts fresh details and status, and calls fetchOrder once the order is CLOSED. For
 * the review, recordAnswer collects marks and submitReview sends them with a comment and vote,
 * reporting through reviewState and the submitted flag; onReviewSubmitted then resets the flag and
 * reloads.
 */
package com.mirotra.customer.core.homescreen.models

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.mirotra.customer.core.auth.PosAccount
import com.mirotra.customer.core.base.network.PosBaseResponse
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.common.network.errors.PosErrorCode
import com.mirotra.customer.core.common.network.errors.PosErrorContainer
import com.mirotra.customer.core.common.network.misc.JsonUtils
import com.mirotra.customer.core.common.push.PushDispatcher
import com.mirotra.customer.core.common.utils.ApiClientManager
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel
import com.mirotra.customer.core.history.dto.OrderListPaginationDto
import com.mirotra.customer.core.order.network.dtos.AddOrderReviewResponseDto
import com.mirotra.customer.core.order.network.dtos.HistoryDetailedOrderDto
import com.mirotra.customer.core.order.network.dtos.OrderDto
import com.mirotra.customer.core.order.network.dtos.OrderReviewAnswerDto
import com.mirotra.customer.core.order.network.dtos.OrderReviewDto
import com.mirotra.customer.core.order.network.dtos.OrderReviewQuestionDto
import com.mirotra.customer.core.order.network.dtos.ReviewRequest
import com.mirotra.customer.core.order.network.responses.GetQuestionsResponse
import com.mirotra.customer.core.order.push.payloads.OrderStatusChangedPayload
import com.mirotra.customer.core.order.vo.HistoryOrderVo
import kotlinx.coroutines.launch
import responses.OrderListResponse as OrderListPaginationResponse
import responses.OrderResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

open class OrderStatusViewModel : ViewModel(), PushDispatcher.OrderStatusListener {

    /**
     * Set only by fetchOrder. submitReview takes the order id from it, so a review cannot be sent
     * before fetchOrder has loaded an order.
     */
    private val _orderVo = MutableLiveData<HistoryOrderVo?>()
    val orderVo: LiveData<HistoryOrderVo?> = _orderVo
    /**
     * Posted by handleOrderList, fetchOrder and refreshOrderStatus, and the last value posted
     * wins. openOrderDetails and isOrderInProgress read it.
     */
    private val _orderDetails = MutableLiveData<OrderDetails?>()
    val orderDetails: LiveData<OrderDetails?> = _orderDetails
    private val _orderStatus = MutableLiveData<OrderDto.OrderStatuses?>()
    val orderStatus: LiveData<OrderDto.OrderStatuses?> = _orderStatus
    private val _orderSummary = MutableLiveData<Any?>()
    private val _reviewQuestions = MutableLiveData<List<OrderReviewQuestionDto>>()
    val reviewQuestions: LiveData<List<OrderReviewQuestionDto>> = _reviewQuestions
    private val _reviewState = MutableLiveData<OrderDetailViewModel.ReviewState>()
    val reviewState: LiveData<OrderDetailViewModel.ReviewState> = _reviewState
    /**
     * Marks keyed by question id, built up by recordAnswer and read by submitReview.
     */
    private val _reviewAnswers = MutableLiveData<Map<String, Int>>()
    val reviewAnswers: LiveData<Map<String, Int>> = _reviewAnswers
    /**
     * Starts false. It is set true on each successful submit and set back to false by
     * onReviewSubmitted.
     */
    private val _reviewSubmitted = MutableLiveData(false)

    /**
     * Filled only when the review response carries a copy to build a request from.
     */
    private val _orderReview = MutableLiveData<ReviewRequest?>()
    val orderReview: LiveData<ReviewRequest?> = _orderReview

    /**
     * Registering here means every order status push reaches onOrderStatusChanged from
     * construction on.
     */
    init {
        PushDispatcher.getInstance().addGlobalListener(this)
    }

    /**
     * Only logs and returns if no details have been loaded yet.
     */
    fun openOrderDetails(activity: FragmentActivity) {
        val details = _orderDetails.value
        if (details == null) {
            Log.e("OrderStatusViewModel", "OrderDetails is null")
            return
        }
        ActivityNavigator.openOrderClearTop(
            activity,
            details.orderId,
            details.storeId,
            details.number
        )
    }

    /**
     * Copies the map so observers get a new instance, and a second mark for the same question
     * replaces the first. It sets .value, so it has to run on the main thread.
     */
    fun recordAnswer(questionId: String, mark: Int) {
        val updated = _reviewAnswers.value.orEmpty().toMutableMap()
        updated[questionId] = mark
        _reviewAnswers.value = updated
    }

    /**
     * Does nothing for a signed-out user. A response with a null result is ignored and errors are
     * only logged, so the block keeps its old data.
     */
    fun getOrders() {
        if (!PosAccount.isLogged()) return
        viewModelScope.launch {
            Application.getAppComponent().historyService().fetchPage(0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if (response.result != null) {
                            handleOrderList(response)
                        }
                    },
                    { error ->
                        if (error is PosErrorContainer) {
                            if (error.containsError(PosErrorCode.USER_NOT_LOGGED_IN)) {
                                Log.e("getOrders", "Network failure: ${error.message}", error)
                            }
                        }
                        Log.e("getOrders", "Network failure: ${error.message}", error)
                    }
                )
        }
    }

    /**
     * The return leaves the whole method, not just this item. For orders [open A, closed B, open
     * C], A's details are posted, B is fetched in full and C is never reached. The result must be
     * an OrderListPaginationDto or the cast throws.
     */
    private fun handleOrderList(response: OrderListPaginationResponse) {
        val result = response.result as OrderListPaginationDto
        result.results.forEach { order ->
            if (order.orderStatus == OrderDto.OrderStatuses.CLOSED) {
                fetchOrder(order.orderId)
                return
            }
            val orderDetailsConverter = OrderDetails.from(order)
            _orderDetails.postValue(orderDetailsConverter)
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * A null payload or a null order id is ignored.
     */
    override fun onOrderStatusChanged(payload: OrderStatusChangedPayload?) {
        val orderId = payload?.orderId ?: return
        refreshOrderStatus(orderId)
    }

    /**
     * Loads a closed order in full: it posts the details and the history form, then loads review
     * questions only if the order has no review, and otherwise clears them. A null body does
     * nothing, and other HTTP errors are only logged.
     */
    private fun fetchOrder(orderId: String) {
        ApiClientManager.orderApi().getOrderById(orderId, PosAccount.getToken(), orderId)
            .enqueue(object : Callback<OrderResponse> {
                override fun onFailure(call: Call<OrderResponse?>, t: Throwable) {
                    Log.e("fetchOrder", "Network failure: ${t.message}", t)
                }

                override fun onResponse(
                    call: Call<OrderResponse?>,
                    response: Response<OrderResponse?>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let { orderResponse ->
                            val orderDetailConverter =
                                OrderDetails.from(orderResponse.result as HistoryDetailedOrderDto)
                            _orderDetails.postValue(orderDetailConverter)
                            val vo =
                                Application.getAppComponent().historyOrderMapper.toHistoryOrderVo(orderResponse.result as HistoryDetailedOrderDto)
                            _orderVo.postValue(vo)
                            viewModelScope.launch {
                                if (vo.orderReview == null) {
                                    loadReviewQuestions(vo.store.id, vo.orderType.filterValue)
                                } else {
                                    _reviewQuestions.postValue(emptyList())
                                }
                            }
                        }
                    }else {
                    Log.e("fetchOrder", "Error: ${response.code()} - ${response.message()}")
                }
                }
            })
    }

    /**
     * A light refresh for a push that posts fresh details and the status. A CLOSED status sends a
     * second request through fetchOrder to get the history form and the review questions. Failures
     * leave the old values in place.
     */
    private fun refreshOrderStatus(orderId: String) {
        ApiClientManager.orderApi().getOrderById(orderId, PosAccount.getToken(), orderId)
            .enqueue(object : Callback<OrderResponse> {
                override fun onFailure(call: Call<OrderResponse?>, t: Throwable) {
                    Log.e("refreshOrderStatus", "Network failure: ${t.message}", t)
                }

                override fun onResponse(
                    call: Call<OrderResponse?>,
                    response: Response<OrderResponse?>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let { orderResponse ->
                            val details = orderResponse.result as HistoryDetailedOrderDto
                            _orderDetails.postValue(OrderDetails.from(
                                orderResponse.result as HistoryDetailedOrderDto
                            ))
                            _orderStatus.postValue(details.orderStatus)

                            if (details.orderStatus == OrderDto.OrderStatuses.CLOSED) {
                                fetchOrder(orderId)
                            }
                        }
                    }
                }
            })
    }

    fun getOrderSummary(): LiveData<Any?> = _orderSummary

    /**
     * Reads the last value that was set, so a postValue that is still pending is not seen. No
     * details gives false, and VOID, DRAFT and CLOSED give false; any other status gives true.
     */
    fun isOrderInProgress(): Boolean {
        val status = _orderDetails.value?.status ?: return false
        return status != OrderDto.OrderStatuses.VOID &&
                status != OrderDto.OrderStatuses.DRAFT &&
                status != OrderDto.OrderStatuses.CLOSED
    }

    fun getReviewSubmitted(): LiveData<Boolean> = _reviewSubmitted

    /**
     * Returns without a request if no history order is loaded. Every recorded mark becomes one
     * answer in the payload.
     */
    fun submitReview(comment: String, vote: Int) {
        val current = orderVo.value?.orderId ?: return
        val payload = OrderReviewDto().apply {
            orderId = current
            this.comment = comment
            this.vote = vote
        }
        val answersList = ArrayList<OrderReviewAnswerDto>()

        _reviewAnswers.value.orEmpty().forEach { (questionId, mark) ->
            val answer = OrderReviewAnswerDto().apply {
                this.questionId = questionId
                this.vote = mark
            }
            answersList.add(answer)
        }
        payload.answers = answersList

        // Loading is set on the caller's thread before the call. The callbacks also set .value
        // directly, which relies on Retrofit on Android calling back on the main thread.
        _reviewState.value = OrderDetailViewModel.ReviewState.Loading
        ApiClientManager.orderApi().addReview(payload, PosAccount.getToken())
            .enqueue(object : Callback<PosBaseResponse<Any?>> {
                override fun onFailure(call: Call<PosBaseResponse<Any?>?>, t: Throwable) {
                    _reviewState.value = OrderDetailViewModel.ReviewState.Error(
                        "An error occurred: ${t.message}"
                    )
                }

                override fun onResponse(
                    call: Call<PosBaseResponse<Any?>?>,
                    response: Response<PosBaseResponse<Any?>?>
                ) {
                    // Any successful response with a body counts as success. The result is
                    // serialized again and read as AddOrderReviewResponseDto, and a parse failure
                    // just yields null.
                    if (response.isSuccessful && response.body() != null) {
                        val orderReviewResponse = response.body()?.let { body ->
                            try {
                                JsonUtils.fromJson(
                                    JsonUtils.toJson(body.result),
                                    AddOrderReviewTypeToken().type
                                ) as AddOrderReviewResponseDto?
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                        // Only a response that carries a copy fills orderReview. Both branches
                        // mark the review as sent.
                        val copyReview = orderReviewResponse?.requestReviewOnMapCopy
                        if (copyReview != null) {
                            _orderReview.value = copyReview.buildReviewRequest()

                            _reviewState.value = OrderDetailViewModel.ReviewState.Success
                            _reviewSubmitted.value = true
                        } else {
                            _reviewState.value = OrderDetailViewModel.ReviewState.Success
                            _reviewSubmitted.value = true
                        }
                    } else {
                        _reviewState.value = OrderDetailViewModel.ReviewState.Error("Failed to submit review: ${response.message()}")
                    }
                }
            })
    }

    /**
     * Every failed path, including an empty body or an HTTP error, posts an empty list, so
     * observers always get a value. The result must be a QuestionsResult or the cast throws.
     */
    fun loadReviewQuestions(storeId: String, orderType: String) {
        ApiClientManager.orderApi().getQuestions(storeId, orderType, PosAccount.getToken())
            .enqueue(object : Callback<GetQuestionsResponse> {
                override fun onFailure(call: Call<GetQuestionsResponse>, t: Throwable) {
                    _reviewQuestions.postValue(emptyList())
                }

                override fun onResponse(
                    call: Call<GetQuestionsResponse>,
                    response: Response<GetQuestionsResponse>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            val result = body.result as GetQuestionsResponse.QuestionsResult
                            _reviewQuestions.postValue(result.results)
                        } ?: _reviewQuestions.postValue(emptyList())
                    } else {
                        _reviewQuestions.postValue(emptyList())
                    }
                }
            })
    }

    /**
     * Gson reads the review response through this token's type.
     */
    private class AddOrderReviewTypeToken : TypeToken<AddOrderReviewResponseDto?>()


    /** The status block's names: the order's details, its loaded order and whether a review was sent. */
    val orderStatusInfo: LiveData<OrderDetails?> get() = orderDetails
    val historyOrder: LiveData<HistoryOrderVo?> get() = orderVo
    val hasSubmittedReview: LiveData<Boolean> get() = getReviewSubmitted()

    /** Once a review went through, the flag is reset and the orders are loaded again, so the block shows the reviewed order. */
    fun onReviewSubmitted() {
        _reviewSubmitted.value = false
        getOrders()
    }

    /** The status card shows while the order is in progress. */
    fun shouldShowOrderStatus(): Boolean = isOrderInProgress()
}
