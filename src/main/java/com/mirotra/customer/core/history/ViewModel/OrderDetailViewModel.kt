/*
 * Backs the order detail screen: it fetches one order by id, maps it to a HistoryOrderVo, and
 * turns it into an ordered list of OrderDetailItem cards, button states and status LiveData that
 * the screen observes. loadOrder has to run first, because cancel, repeat, review, status refresh
 * and polling all read the order that fetchOrder stored in order. Push payloads, a 60 s status
 * refresher and a 30 s delivery poller feed orderStatus and driverCoordinate until stopPolling or
 * onCleared. Both pollers run on a main-looper Handler. Item images are loaded in the background
 * into a shared imageCache keyed by image id. The review flow loads questions, collects votes in
 * answers and reports through reviewResult.
 */
package com.mirotra.customer.core.history.ViewModel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity as t_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.google.gson.reflect.TypeToken

import com.mirotra.customer.R
import com.mirotra.customer.core.auth.PosAccount as AuthManager
import com.mirotra.customer.core.base.network.PosBaseResponse
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.DisplayHelper
import com.mirotra.customer.core.common.helpers.Logger as ErrorHelper
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.common.helpers.ImageLoader
import com.mirotra.customer.core.common.models.AvailableCurrency
import com.mirotra.customer.core.common.network.dtos.FloorPlanDto
import com.mirotra.customer.core.common.network.misc.JsonUtils
import com.mirotra.customer.core.common.push.PushDispatcher as PushManager
import com.mirotra.customer.core.common.utils.ApiClientManager
import com.mirotra.customer.core.common.utils.StringResources as ResUtils
import com.mirotra.customer.core.order.network.dtos.AddOrderReviewResponseDto
import com.mirotra.customer.core.order.network.dtos.GiftItemResponseDto
import com.mirotra.customer.core.order.network.dtos.HistoryOrderItemDto
import com.mirotra.customer.core.order.network.dtos.ReviewRequest as MapReviewDto
import com.mirotra.customer.core.order.network.dtos.OrderDeliveryDetailDto
import com.mirotra.customer.core.order.network.dtos.OrderDto
import com.mirotra.customer.core.order.network.dtos.OrderReviewAnswerDto
import com.mirotra.customer.core.order.network.dtos.OrderReviewDto
import com.mirotra.customer.core.order.network.dtos.OrderReviewQuestionDto
import com.mirotra.customer.core.order.network.dtos.OrderStatusChangeDto
import com.mirotra.customer.core.order.network.dtos.RepeatOrderDto
import com.mirotra.customer.core.order.network.dtos.ServiceItemDto
import com.mirotra.customer.core.order.network.responses.GetQuestionsResponse
import com.mirotra.customer.core.order.push.payloads.OrderStatusChangedPayload
import com.mirotra.customer.core.order.vo.HistoryOrderVo
import com.mirotra.customer.core.store.network.dtos.StoreFullDto

import java.lang.reflect.Type
import java.math.BigDecimal
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import responses.OrderResponse as OrderDetailsResponse

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import reviews.ReviewAnswer

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Also a push OrderStatusListener; onOrderStatusChanged keeps only payloads for the loaded order.
 * Most LiveData here is written with postValue from callbacks and coroutines. selectAnswer,
 * toggleExpanded and submitReview use setValue, so they must run on the main thread.
 */
class OrderDetailViewModel : ViewModel(), PushManager.OrderStatusListener {
    /**
     * Shared busy flag, null until the first post. fetchOrder, cancelOrder and loadQuestions post
     * true before their requests. Their response and failure callbacks post false, and so do
     * refreshOrderStatus's.
     */
    private val loadingState = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = loadingState

    /**
     * Of the four values, the shown code posts only VISIBLE and HIDDEN.
     */
    enum class ButtonVisibility {
        VISIBLE,
        HIDDEN,
        ENABLED,
        DISABLED
    }

    /**
     * Bitmaps keyed by image id. loadImage replaces the whole map with a grown copy on each load,
     * so observers get a new map instance every time.
     */
    private val imageCache = MutableLiveData<MutableMap<String, ImageBitmap>>()
    /**
     * The loaded order, posted only by fetchOrder. The push filter, the refreshers, cancel,
     * repeat, review and the phone list all read it.
     */
    val order = MutableLiveData<HistoryOrderVo?>()
    /**
     * The card list from buildOrderDetailItems, replaced whole after each successful fetch.
     */
    private val orderInfo = MutableLiveData<List<OrderDetailItem>>()
    /**
     * Review questions from loadQuestions; set to an empty list after a failed or bodiless
     * response.
     */
    val questions = MutableLiveData<List<OrderReviewQuestionDto>>()
    /**
     * Maps question id to the chosen vote. loadQuestions seeds every question with 0, selectAnswer
     * overwrites one entry, and submitReview sends every entry as an answer.
     */
    private val answers = MutableLiveData<Map<String, Int>>()
    /**
     * Compose snapshot list holding the customer's existing review. buildOrderDetailItems fills it
     * for a closed, reviewed order, and getReviewItems, reviewAnswers and ratingItems read it.
     */
    private val reviewItems = mutableStateListOf<OrderDetailItem.UserReviewAnswerItem>()

    /**
     * The same object as loadingState, so a write through either name reaches loadingLive and
     * getIsLoading observers.
     */
    private val isLoading get() = loadingState

    /**
     * Button states set by applyVisibility after each successful fetch; openOrderScreen can also
     * hide repeatVisibility.
     */
    private val repeatVisibility = MutableLiveData<ButtonVisibility>()
    private val cancelVisibility = MutableLiveData<ButtonVisibility>()
    private val reorderVisibility = MutableLiveData<ButtonVisibility>()
    private val callVisibility = MutableLiveData<ButtonVisibility>()

    private val orderSource = MutableLiveData<HistoryOrderVo?>()
    val orderLive: LiveData<HistoryOrderVo?> = orderSource

    /**
     * Result of repeatOrder: Loading when the request starts, then Success, or Error with a fixed
     * message.
     */
    sealed class RepeatOrderState {
        object Loading : RepeatOrderState()
        data class Error(val message: String) : RepeatOrderState()
        object Success : RepeatOrderState()
    }
    private val repeatResult = MutableLiveData<RepeatOrderState>()

    /**
     * Posted true once a fetch succeeds; this class never posts false to it.
     */
    private val loaded = MutableLiveData<Boolean>()
    /**
     * Latest driver position from the delivery poll; a response without coordinates leaves the
     * previous value in place.
     */
    val driverCoordinate = MutableLiveData<OrderDeliveryDetailDto.DriverDetails.DriverLocation.Coordinate?>()

    /**
     * Status of the loaded order, fed by fetchOrder, refreshOrderStatus and matching push
     * payloads. It can therefore run ahead of order.value.orderStatus, which only a full fetch
     * updates.
     */
    private val orderStatus = MutableLiveData<OrderDto.OrderStatuses>()

    /**
     * State of submitReview: Loading before the request, then Success for a successful response
     * with a body. Otherwise Error, carrying the HTTP message or the throwable's message.
     */
    sealed class ReviewState {
        data class Error(val message: String) : ReviewState()
        object Loading : ReviewState()
        object Success : ReviewState()
    }
    private val reviewResult = MutableLiveData<ReviewState>()
    /**
     * Map review request built from the review response. It is set only when that response
     * contains one, and getReviewResult and getReviewOnMap both expose it.
     */
    private val reviewOnMap = MutableLiveData<MapReviewDto?>()

    init {
        // Registered at construction; pushed status changes reach orderStatus once loadOrder has
        // loaded their order.
        PushManager.getInstance().addGlobalListener(this)
    }

    /**
     * A payload updates orderStatus only when its orderId is the loaded order's id.
     */
    override fun onOrderStatusChanged(payload: OrderStatusChangedPayload?) {
        if (payload != null && payload.orderId != null && payload.orderId == order.value?.orderId) {
            orderStatus.postValue(payload.status)
        }
    }

    /**
     * Runs on the IO dispatcher and blocks on the loader's get(). An exception or a null bitmap
     * becomes null through runCatching, so the cache is reposted without a new entry.
     */
    private fun loadImage(imageId: String, updatedMap: MutableMap<String, ImageBitmap>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The current cache map is copied and reposted, so entries loaded earlier stay in it.
            // The entry for imageId is taken from updatedMap, or fetched when updatedMap lacks it.
            val loaded = updatedMap[imageId] ?: runCatching { ImageLoader.loadCroppedImageStrict(imageId, 64, true).get()?.asImageBitmap() }.getOrNull()
            val currentMap = imageCache.value?.toMutableMap() ?: mutableMapOf()
            loaded?.let { currentMap[imageId] = it }
            imageCache.postValue(currentMap)
        }
    }

    /**
     * Each subclass fixes its ItemType in its constructor. UserReviewAnswerItem and
     * OrderReviewItem share ORDER_REVIEW, so the type alone does not tell those two apart.
     */
    sealed class OrderDetailItem(var type: ItemType) {
        /**
         * Header card. buildOrderDetailItems passes deliveryTime != null as expectedPickupTime,
         * and passes deliveryTime as expectedTime, or the current time when deliveryTime is null.
         */
        data class CurrentOrderStatusItem(val orderStatus: OrderDto.OrderStatuses, val isPaid: OrderDto.PaymentStatus,
                  val expectedPickupTime: Boolean, val expectedTime: Date) : OrderDetailItem(ItemType.ORDER_CURRENT_STATUS) {
            /** The order's payment status, as the status card reads it. */
            val paymentStatus: OrderDto.PaymentStatus get() = isPaid

            override fun toString(): String {
                return "CurrentOrderStatus(orderStatus=$orderStatus, isPaid=$isPaid, expectedPickupTime=$expectedPickupTime, expectedTime=$expectedTime)"
            }
        }

        /**
         * The customer's submitted review, with each answer reduced to a question id and a vote.
         */
        data class UserReviewAnswerItem(val comment: String, val rating: Int, val answers: List<ReviewAnswer>) : OrderDetailItem(ItemType.ORDER_REVIEW) {
            /** The review's comment, as the rating view reads it. */
            val text: String get() = comment

            override fun toString(): String {
                return "UserReviewAnswer(comment=$comment, rating=$rating, answers=$answers)"
            }
        }

        /**
         * Holds the de-duplicated status lines built by the history fold in buildOrderDetailItems.
         */
        data class OrderStatusItem(val orderStatusHistory: List<OrderStatusChangeItem>) : OrderDetailItem(ItemType.ORDER_STATUS) {
            /** The status changes listed on the card. */
            val items: List<OrderStatusChangeItem> get() = orderStatusHistory

            override fun toString(): String {
                return "OrderStatus(orderStatusHistory=$orderStatusHistory)"
            }
        }

        /**
         * expectedPickupTime is true only when the order has a deliveryTime. Missing dates arrive
         * as the current time and a missing interval as 0.
         */
        data class OrderTimeItem(val expectedPickupTime: Boolean, val expectedTime: Date, val expectedIntervalInMinutes : Int, val deliveryTime: Date) : OrderDetailItem(ItemType.ORDER_TIME) {
            /** The time card's names: the expected window (start and length) and the single time shown without one. */
            val startTime: Date get() = expectedTime
            val durationMinutes: Int get() = expectedIntervalInMinutes
            val time: Date get() = deliveryTime

            override fun toString(): String {
                return "OrderTimeReceipt(expectedPickupTime=$expectedPickupTime, expectedTime=$expectedTime, expectedIntervalInMinutes=$expectedIntervalInMinutes, deliveryTime=$deliveryTime)"
            }
        }

        /**
         * paymentStatus carries the payment status's string resource id, while isPaid carries the
         * enum itself. statusRes resolves the order status's name resource on every read.
         */
        data class OrderDetailsItem(val orderStatus: OrderDto.OrderStatuses, val dateCreated: Date, val paymentStatus: Int, val storeName: StoreFullDto,
                  val isPaid: OrderDto.PaymentStatus, val partySize: Int, val expectedPickupTime: Boolean, val expectedTime: Date, val orderType: OrderDto.OrderType, val total: BigDecimal)
            : OrderDetailItem(ItemType.ORDER_DETAIL) {
            /** The details card's names: when the order was made, at which store, its status and its schedule. */
            val orderDate: Date get() = dateCreated
            val store: StoreFullDto get() = storeName
            val statusRes: Int get() = orderStatus.getNameRes()
            val isScheduled: Boolean get() = expectedPickupTime
            val scheduledDate: Date get() = expectedTime

            override fun toString(): String {
                return "OrderDetails(orderStatus=$orderStatus, dateCreated=$dateCreated, paymentStatus=$paymentStatus, storeName=$storeName, isPaid=$isPaid, partySize=$partySize, expectedPickupTime=$expectedPickupTime, expectedTime=$expectedTime)"
            }
        }

        /**
         * Amounts card. buildOrderDetailItems has already turned every nullable amount into zero
         * and the points into Int. deliveryAmount is the sum of the order's DELIVERY service
         * items, and count is the number of order items.
         */
        data class CombinedAmountAndServicesItem(val total: BigDecimal, val subTotal: BigDecimal, val totalDiscounts: BigDecimal, val deliveryAmount: BigDecimal,
                  val tips: BigDecimal, val pointsSpent: Int, val pointsEarned: Int, val serviceFee: BigDecimal, val surcharge: BigDecimal,
                  val orderType: String, val totalTaxes: BigDecimal, val currency: AvailableCurrency, val store: StoreFullDto, val count: Int = 0)
            : OrderDetailItem(ItemType.TOTAL) {
            /** The services card's names for the amounts. */
            val amount: BigDecimal get() = subTotal
            val tip: BigDecimal get() = tips
            val deliveryFee: BigDecimal get() = deliveryAmount
            val deliveryPrice: BigDecimal get() = deliveryAmount
            val packagingFee: BigDecimal get() = surcharge
            val paymentAmount: BigDecimal get() = total
            val promoCount: Int get() = pointsSpent

            override fun toString(): String {
                return "CombinedAmountAndServicesItem(total=$total, subTotal=$subTotal, totalDiscounts=$totalDiscounts, deliveryAmount=$deliveryAmount, tips=$tips, pointsSpent=$pointsSpent, pointsEarned=$pointsEarned, serviceFee=$serviceFee, surcharge=$surcharge, orderType=$orderType, totalTaxes=$totalTaxes, currency=$currency, store=$store)"
            }
        }

        /**
         * Second totals row. totalTaxes stays null unless the order's taxes are present and
         * non-zero.
         */
        data class AmountTotalsItem(val amount: BigDecimal, val subTotal: BigDecimal, val totalTaxes: BigDecimal? = null,
                  val totalDiscounts: BigDecimal, val tips: BigDecimal, val pointsSpent: Int,  val pointsEarned: Int,
                  val store: String)
            : OrderDetailItem(ItemType.AMOUNT_TOTALS) {
            override fun toString(): String {
                return "AmountTotalsItem(amount=$amount, subTotal=$subTotal, totalTaxes=$totalTaxes, totalDiscounts=$totalDiscounts, tips=$tips, pointsSpent=$pointsSpent, pointsEarned=$pointsEarned, store=$store)"
            }
        }

        /**
         * table is -1 when the order has no table or table number. floorName is "Unknown" when no
         * floor plan holds the table, and deliveryAddress is empty without a delivery address.
         */
        data class OrderTypeItem(val orderType: String, val floorName: String, val table: Int, val deliveryAddress: String, val storeAddress: String)
            : OrderDetailItem(ItemType.ORDER_INFO) {
            /** The order type card's names: the type, the delivery address, the store's address and the table on its floor. */
            val title: String get() = orderType
            val description: String get() = deliveryAddress
            val subtitle: String get() = storeAddress
            val count: Int get() = table
            val note: String get() = floorName

            override fun toString(): String {
                return "OrderTypeItem(orderType=$orderType, floorName=$floorName, table=$table, deliveryAddress=$deliveryAddress, storeAddress=$storeAddress)"
            }
        }

        /**
         * imageMap holds only the bitmaps that were already cached when the list was built. Images
         * still loading reach imageCache alone.
         */
        data class OrderItemsItem(
            val items: List<HistoryOrderItemDto>,
            val gifts: List<GiftItemResponseDto>,
            val serviceItems: List<ServiceItemDto>,
            val currency: AvailableCurrency,
            val storeName: String,
            val imageMap: Map<String, ImageBitmap> = emptyMap(),
            val store: StoreFullDto
        ) : OrderDetailItem(ItemType.ORDER_ITEMS) {
            /** The items card's names for the ordered items and the gifts. */
            val orderItems: List<HistoryOrderItemDto> get() = items
            val giftItems: List<GiftItemResponseDto> get() = gifts

            override fun toString(): String {
                return "OrderItems(items=$items, gifts=$gifts, serviceItems=$serviceItems, currency=$currency, storeName=$storeName, imageMap=$imageMap, store=$store)"
            }
        }

        /**
         * One status change, paired with the change before it in the sorted history (null for the
         * first) and a flag for whether it is the history's last entry.
         */
        data class StatusChangeItem(val orderStatusChangeDto: OrderStatusChangeDto, val previousStatusChange: OrderStatusChangeDto?, val isLast: Boolean)
            : OrderDetailItem(ItemType.STATUS_CHANGE) {
            override fun toString(): String {
                return "StatusChangeItem(orderStatusChangeDto=$orderStatusChangeDto, previousStatusChange=$previousStatusChange, isLast=$isLast)"
            }
        }

        /**
         * Asks for a rating on a closed order that has no review yet; buildOrderDetailItems always
         * passes 0 as reviewVote.
         */
        data class OrderReviewItem(val reviewVote: Int) : OrderDetailItem(ItemType.ORDER_REVIEW) {
            override fun toString(): String {
                return "OrderReview(reviewVote=$reviewVote)"
            }
        }

        /**
         * Card kinds. Each OrderDetailItem subclass uses one of them, and ORDER_REVIEW is used by
         * two.
         */
        enum class ItemType {
            ORDER_DETAIL,
            ORDER_INFO,
            ORDER_STATUS,
            STATUS_CHANGE,
            TOTAL,
            ORDER_ITEMS,
            AMOUNT_TOTALS,
            ORDER_REVIEW,
            ORDER_CURRENT_STATUS,
            ORDER_TIME
        }
    }

    /**
     * A line in the history card. status is already-resolved display text, and isPaymentStatus
     * marks the one payment entry the history fold may add.
     */
    data class OrderStatusChangeItem(val status: String, val created: Date, val isPaymentStatus: Boolean = false) {
        /** The status line's text and date. */
        val statusText: String get() = status
        val createdDate: Date get() = created

        /** The payment entry stands apart from the status entries with extra space above it. */
        fun hasExtraTopSpacing(): Boolean = isPaymentStatus
    }

    /**
     * Starts false. toggleExpanded flips it with setValue, so only from the main thread.
     */
    private val _expanded = MutableLiveData<Boolean>(false)
    val expanded: LiveData<Boolean> get() = _expanded

    /**
     * Returns the map review request, not the ReviewState; that state comes from getReviewStatus.
     */
    fun getReviewResult(): LiveData<MapReviewDto?> = reviewOnMap
    fun getAnswers(): LiveData<Map<String, Int>> = answers
    fun getIsLoading(): LiveData<Boolean> = isLoading
    fun getOrderStatus(): LiveData<OrderDto.OrderStatuses> = orderStatus
    fun getLoaded(): LiveData<Boolean> = loaded
    fun getReviewOnMap(): LiveData<MapReviewDto?> = reviewOnMap

    /** The detail screen's names: the review's send state and the loaded order. */
    fun getReviewStatus(): LiveData<ReviewState> = reviewResult
    fun getHistoryOrder(): LiveData<HistoryOrderVo?> = order

    /**
     * Splits the store's comma-separated phone field, trims each part and drops blanks: "a, ,b "
     * gives ["a", "b"]. Returns an empty list when no order or phone is loaded.
     */
    fun getPhoneNumbers(): List<String> {
        val vo = order.value
        val raw = vo?.store?.phone ?: return emptyList()
        return raw.split(",")
            .map { it.trim() }
            .filter { it.isNotBlank() }
    }

    /**
     * Exposes the snapshot list itself, so readers see later additions.
     */
    fun getReviewItems(): List<OrderDetailItem.UserReviewAnswerItem> = reviewItems

    val shouldShowReorderButton: LiveData<ButtonVisibility> get() = reorderVisibility
    fun getCancelVisibility(): LiveData<ButtonVisibility> = cancelVisibility
    fun getRepeatVisibility(): LiveData<ButtonVisibility> = repeatVisibility
    fun getCallVisibility(): LiveData<ButtonVisibility> = callVisibility
    fun getOrderInfo(): LiveData<List<OrderDetailItem>> = orderInfo
    fun getImageCache(): LiveData<MutableMap<String, ImageBitmap>> = imageCache
    fun getQuestions(): LiveData<List<OrderReviewQuestionDto>> = questions


    /**
     * Driver position is polled every 30 s; the order status is refreshed every 60 s.
     */
    private val pollIntervalMs = 30_000L
    private val refreshIntervalMs = 60_000L
    /**
     * Both refreshers run on the main looper. Each run reschedules itself, so polling continues
     * until removeCallbacks in stopPolling, stopStatusPolling or onCleared.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Fetches the driver position only while an order is loaded, but reschedules either way, so it
     * keeps ticking while loadOrder is still pending.
     */
    private val deliveryRefresher = object : Runnable {
        override fun run() {
            order.value?.let { fetchDeliveryDetails(it.orderId) }
            handler.postDelayed(this, pollIntervalMs)
        }
    }
    /**
     * Same pattern for the status: each tick re-reads the order by id and posts only its status.
     */
    private val statusRefresher = object : Runnable {
        override fun run() {
            order.value?.let { refreshOrderStatus(it.orderId) }
            handler.postDelayed(this, refreshIntervalMs)
        }
    }

    /**
     * Subscribes on the IO scheduler and delivers on the main thread. A response with coordinates
     * is posted to driverCoordinate as a new Coordinate copy. A missing coordinate or an error is
     * only logged.
     */
    private fun fetchDeliveryDetails(orderId: String) {
        Application.getAppComponent()
            .getOrderRepository()
            .fetchOrderDeliveryRepo(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ apiResponse ->
                val coordinate = apiResponse.result?.driverDetails?.location?.coordinate
                if (coordinate != null) {
                    driverCoordinate.postValue(
                        OrderDeliveryDetailDto.DriverDetails.DriverLocation.Coordinate(
                            coordinate.latitude,
                            coordinate.longitude
                        )
                    )
                } else {
                    Log.e("fetchDeliveryDetails", "No coordinates found in the response")
                }
            }, { throwable ->
                Log.e("fetchDeliveryDetails", "Error fetching delivery details: ${throwable.message}", throwable)
            })
    }

    /**
     * Drops every queued run of both refreshers. Handler.removeCallbacks removes all pending posts
     * of a runnable, so one call undoes any number of starts.
     */
    fun stopPolling() {
        handler.removeCallbacks(deliveryRefresher)
        handler.removeCallbacks(statusRefresher)
    }
    /**
     * Stops the refreshers, which the main-looper handler would otherwise keep running after the
     * view model is gone. Then unregisters from push dispatch, undoing the init block.
     */
    override fun onCleared() {
        super.onCleared()
        stopPolling()
        PushManager.getInstance().removeGlobalListener(this)
    }

    /**
     * Runs the first tick at once. Each further call while polling is active queues another
     * self-rescheduling chain, until stopPolling.
     */
    fun startDeliveryPolling() {
        handler.post(deliveryRefresher)
    }

    /**
     * Runs a status refresh at once and then every refreshIntervalMs; like startDeliveryPolling,
     * each call starts a separate chain.
     */
    fun startStatusPolling() {
        handler.post(statusRefresher)
    }

    /**
     * Stops only the status chain; delivery polling goes on.
     */
    fun stopStatusPolling() {
        handler.removeCallbacks(statusRefresher)
    }

    /**
     * Fetches the order again but posts only its mapped status; order, the card list and the
     * button states are left untouched. An unsuccessful response is ignored and a failure is
     * logged, and both paths post loadingState false.
     */
    private fun refreshOrderStatus(orderId: String) {
        ApiClientManager.getOrderApi()
            .getOrderById(orderId, AuthManager.getToken(), orderId)
            .enqueue(object : Callback<OrderDetailsResponse> {
                override fun onResponse(
                    call: Call<OrderDetailsResponse>,
                    response: Response<OrderDetailsResponse>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            val historyVo = Application.getAppComponent().getHistoryOrderMapper().toHistoryOrderVo(body.result)
                            orderStatus.postValue(historyVo.orderStatus)
                        }
                    }
                    loadingState.postValue(false)
                }

                override fun onFailure(call: Call<OrderDetailsResponse>, t: Throwable) {
                    Log.e("refreshOrderStatus", "Network failure: ${t.message}", t)
                    loadingState.postValue(false)
                }
            })
    }

    /**
     * Entry point for the screen: fetches the order by id and, on success, fills every derived
     * LiveData.
     */
    fun loadOrder(orderId: String) {
        fetchOrder(orderId)
    }

    /**
     * Posts loading and requests the order with the stored token. A successful response with a
     * body is mapped and fanned out to order, status, the card list, review questions, image
     * prefetch, button states and loaded. A non-success response is logged and earlier values
     * stay, and every path ends with loadingState false.
     */
    private fun fetchOrder(orderId: String) {
        loadingState.postValue(true)
        ApiClientManager.getOrderApi()
            .getOrderById(orderId, AuthManager.getToken(), orderId)
            .enqueue(object : Callback<OrderDetailsResponse> {
                override fun onResponse(
                    call: Call<OrderDetailsResponse>,
                    response: Response<OrderDetailsResponse>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            val vo = Application.getAppComponent().getHistoryOrderMapper().toHistoryOrderVo(body.result)
                            order.postValue(vo)
                            orderStatus.postValue(vo.orderStatus)
                            // The cards are built from vo itself rather than order.value, so the
                            // pending postValue above does not affect them.
                            viewModelScope.launch {
                                orderInfo.postValue(buildOrderDetailItems(vo))
                            }
                            // The review's questions (read by the review sheet) are loaded for an order not yet reviewed.
                            viewModelScope.launch { OrderDetailNavigationCoroutine(vo, this@OrderDetailViewModel)(this) }
                            // Starts a background load for every item image not yet in imageCache;
                            // items without an image id are skipped.
                            viewModelScope.launch(Dispatchers.IO) {
                                vo.orderItems.forEach {
                                    it.image?.imageId?.let { id ->
                                        val map = imageCache.value ?: mutableMapOf()
                                        if (map[id] == null) loadImage(id, map)
                                    }
                                }
                            }
                            // Button states come from this response's vo, so they reflect the
                            // order as fetched, not later pushed statuses.
                            applyVisibility(vo)
                            loaded.postValue(true)

                            if (vo.orderType.id == 4 && vo.orderStatus.value == 12) {
                                vo.orderStatus.value
                            }
                        }
                    } else {
                        Log.e("fetchOrder", "Error: ${response.code()} - ${response.message()}")
                    }
                    loadingState.postValue(false)
                }

                override fun onFailure(call: Call<OrderDetailsResponse>, t: Throwable) {
                    Log.e("fetchOrder", "Network failure: ${t.message}", t)
                    loadingState.postValue(false)
                }
            })
    }

    private fun buildOrderDetailItems(vo: HistoryOrderVo): List<OrderDetailItem> {
        return ArrayList<OrderDetailItem>().apply {
            add(OrderDetailItem.CurrentOrderStatusItem(vo.orderStatus, vo.paymentStatus,
                vo.deliveryTime != null, vo.deliveryTime ?: Date()))

            // Maps the order type id to its label. Ids 1, 3, 4, 5, 6 and 7 have their own strings,
            // and any other id, including 2, falls back to dining.
            val orderTypeText = when (vo.orderType.id) {
                1 -> ResUtils.getString(R.string.order_type_to_go)
                3 -> ResUtils.getString(R.string.order_type_delivery)
                5 -> ResUtils.getString(R.string.order_type_bar)
                4 -> ResUtils.getString(R.string.order_type_on_table)
                6 -> ResUtils.getString(R.string.order_type_taxi)
                7 -> ResUtils.getString(R.string.order_type_quick)
                else -> ResUtils.getString(R.string.order_type_dining)
            }
            // Without a table, the id becomes "-1" and the number -1. findFloorPlanName then looks
            // up "-1", and a null result gives "Unknown".
            val tableId = vo.table?.tableId?.toString() ?: "-1"
            val floorName = findFloorPlanName(vo.store.floorPlans, tableId) ?: "Unknown"
            val tableNumber = vo.table?.number ?: -1
            add(OrderDetailItem.OrderTypeItem(
                orderType = orderTypeText,
                floorName = floorName,
                table = tableNumber,
                deliveryAddress = vo.deliveryAddress?.fullAddress ?: "",
                storeAddress = vo.store.address.street + " " + vo.store.address.building
            ))

            // A time card is added when the order has a deliveryTime, or else when it has only an
            // expectedTime; with neither, no time card is added. Example: deliveryTime null,
            // expectedTime 18:00 and interval 15 give expectedPickupTime false, start 18:00, 15
            // minutes, and deliveryTime set to now.
            if (vo.deliveryTime != null) {
                add(OrderDetailItem.OrderTimeItem(
                    expectedPickupTime = vo.deliveryTime != null,
                    expectedTime = vo.expectedTime ?: Date(),
                    expectedIntervalInMinutes = vo.expectedIntervalInMinutes?.toInt() ?: 0,
                    deliveryTime = vo.deliveryTime ?: Date()
                ))
            } else {
                vo.expectedTime?.let {
                    add(OrderDetailItem.OrderTimeItem(
                        expectedPickupTime = vo.deliveryTime != null,
                        expectedTime = vo.expectedTime ?: Date(),
                        expectedIntervalInMinutes = vo.expectedIntervalInMinutes?.toInt() ?: 0,
                        deliveryTime = vo.deliveryTime ?: Date()))
                }
            }

            // Cached images are used directly, missing ones are loaded in the background
            val imageMap = mutableMapOf<String, ImageBitmap>().apply {
                vo.orderItems.forEach { item ->
                    item.image?.imageId?.takeIf { it.isNotEmpty() }?.let { imageId ->
                        val cached = imageCache.value?.get(imageId)
                        // Cached images go straight into imageMap. Missing ones are handed to
                        // loadImage with this map, which fetches them into the shared cache.
                        if (cached != null) {
                            put(imageId, cached)
                        } else {
                            loadImage(imageId, this)
                        }
                    }
                }
            }

            // Gifts default to an empty list, and only PROMO_ITEM service items go into this card.
            // The currency falls back to USD and the store name to "Unknown".
            add(OrderDetailItem.OrderItemsItem(
                vo.orderItems,
                vo.selectedFreeOrderItems ?: emptyList(),
                vo.serviceItems.filter { it.type == ServiceItemDto.ServiceItemType.PROMO_ITEM },
                vo.store.tenant.currency ?: AvailableCurrency.USD,
                vo.store.name ?: "Unknown",
                imageMap,
                vo.store ?: StoreFullDto()
            ))

            // Example: DELIVERY service items of 2.50 and 1.00 give deliveryAmount 3.50, and other
            // service types are left out. Null discounts, tips, fees, surcharge and taxes become
            // zero, and null points become 0.
            add(OrderDetailItem.CombinedAmountAndServicesItem(
                total = vo.amount,
                subTotal = vo.subTotal,
                totalDiscounts = vo.totalDiscounts ?: BigDecimal.ZERO,
                deliveryAmount = vo.serviceItems?.filter { it.type == ServiceItemDto.ServiceItemType.DELIVERY }
                    ?.fold(BigDecimal.ZERO) { acc, item -> acc.add(item.amount) }
                    ?: BigDecimal.ZERO,
                tips = vo.tips ?: BigDecimal.ZERO,
                pointsSpent = vo.pointsSpent?.toInt() ?: 0,
                pointsEarned = vo.pointsEarned?.toInt() ?: 0,
                serviceFee = vo.serviceFee ?: BigDecimal.ZERO,
                surcharge = vo.surcharge ?: BigDecimal.ZERO,
                orderType = vo.orderType.name,
                totalTaxes = vo.totalTaxes ?: BigDecimal.ZERO,
                currency = vo.store.tenant.currency,
                count = vo.orderItems?.size ?: 0,
                store = vo.store
            ))

            // Only a CLOSED order gets a review card. Without a review it asks for a rating; with
            // one it shows the comment, vote and answers, reading null votes as 0. Orders in any
            // other status get no review card.
            if (vo.orderReview == null && vo.orderStatus == OrderDto.OrderStatuses.CLOSED) {
                val vote = vo.orderReview?.vote ?: 0
                add(OrderDetailItem.OrderReviewItem(vote))
            } else if (vo.orderReview != null && vo.orderStatus == OrderDto.OrderStatuses.CLOSED) {
                add(OrderDetailItem.UserReviewAnswerItem(
                    comment = vo.orderReview.comment,
                    rating = vo.orderReview.vote ?: 0,
                    answers = vo.orderReview.answers
                        .map { ReviewAnswer(it.questionId, it.vote ?: 0) }))
                // The same review is also kept in reviewItems for the rating view, outside the
                // card list.
                reviewItems.add(OrderDetailItem.UserReviewAnswerItem(
                    comment = vo.orderReview.comment,
                    rating = vo.orderReview.vote ?: 0,
                    answers = vo.orderReview.answers.map { ReviewAnswer(it.questionId, it.vote ?: 0) }))
            }

            // The first paid change becomes a payment entry, later statuses are added once each
            val historyResult = vo.orderStatusHistory
                .sortedBy { it.created }
                .fold(Pair(mutableListOf<OrderStatusChangeItem>(), false)) { (list, isPaidAdded), statusChange ->
                    if (!isPaidAdded && statusChange.payStatus == OrderDto.PaymentStatus.PAID) {
                        // Example, sorted by time: NEW unpaid, NEW paid, CLOSED paid gives the NEW
                        // label, the paid line, then the CLOSED label. With NEW paid, CLOSED paid,
                        // the first change yields only the paid line, so the NEW label never
                        // appears.
                        list.add(
                            OrderStatusChangeItem(
                                status = ResUtils.getString(R.string.payment_status_paid),
                                created = statusChange.created,
                                isPaymentStatus = true
                            )
                        )
                        Pair(list, true)
                    } else {
                        // Duplicates are judged by the resolved label text, so statuses sharing a
                        // label appear once, at their earliest change.
                        val exists = list.any {
                            it.status == ResUtils.getString(statusChange.orderStatus.getNameRes())
                        }

                        if (!exists) {
                            list.add(
                                OrderStatusChangeItem(
                                    status = ResUtils.getString(statusChange.orderStatus.getNameRes()),
                                    created = statusChange.created
                                )
                            )
                        }

                        Pair(list, isPaidAdded || statusChange.payStatus == OrderDto.PaymentStatus.PAID)
                    }
                }

            val filteredHistory = historyResult.first
            add(OrderDetailItem.OrderStatusItem(filteredHistory))

            // The details card takes its scheduled time from deliveryTime like the header does,
            // using the current time when there is none. Its payment value is the payment status's
            // string resource id.
            val orderStatus = vo.orderStatus
            val paymentStatus = vo.paymentStatus.nameRes
            val partySize = vo.partySize?.toInt() ?: 0
            val expectedPickupTime = vo.deliveryTime != null
            val expectedTime = vo.deliveryTime ?: Date()
            val dateCreated = vo.dateCreated
            val storeName = vo.store
            val isPaid = vo.paymentStatus
            add(OrderDetailItem.OrderDetailsItem(orderStatus, dateCreated, paymentStatus, storeName,
                isPaid, partySize, expectedPickupTime, expectedTime, vo.orderType, vo.amount))
            // DRAFT changes get no card of their own, but they still serve as previous for the
            // change after them. isLast is measured against the full sorted list.
            val statusChanges = vo.getSortedStatusHistory()
            statusChanges.forEachIndexed { index, item ->
                if (item.orderStatus != OrderDto.OrderStatuses.DRAFT) {
                    val previous = if (index > 0) statusChanges[index - 1] else null
                    val isLast = index == statusChanges.size - 1
                    add(OrderDetailItem.StatusChangeItem(item, previous, isLast))
                }
            }

            // Uses compareTo rather than equals because BigDecimal equals also compares scale;
            // this way 0.00 and 0 both count as zero. Zero or null taxes leave totalTaxes null.
            if (vo.totalTaxes != null && vo.totalTaxes.compareTo(BigDecimal.ZERO) != 0) {
                add(OrderDetailItem.AmountTotalsItem(
                    amount = vo.amount,
                    subTotal = vo.subTotal,
                    totalTaxes = vo.totalTaxes,
                    totalDiscounts = vo.totalDiscounts,
                    tips = vo.tips,
                    pointsSpent = vo.pointsSpent.toInt(),
                    pointsEarned = vo.pointsEarned.toInt(),
                    store = vo.store.name
                ))
            } else {
                add(OrderDetailItem.AmountTotalsItem(
                    amount = vo.amount,
                    subTotal = vo.subTotal,
                    totalDiscounts = vo.totalDiscounts,
                    tips = vo.tips,
                    pointsSpent = vo.pointsSpent.toInt(),
                    pointsEarned = vo.pointsEarned.toInt(),
                    store = vo.store.name
                ))
            }
        }
    }

    /**
     * Returns the name of the first floor plan that has tables and finds the table by id. Returns
     * null when none does, including when floorPlans is empty.
     */
    private fun findFloorPlanName(
        floorPlans: List<FloorPlanDto>,
        tableId: String
    ): String? {
        return floorPlans.firstNotNullOfOrNull { floorPlan ->
            if (floorPlan.hasTables() && floorPlan.findTable(tableId, true) != null) {
                floorPlan.name
            } else null
        }
    }

    /**
     * Posts Loading and asks the repository to repeat the loaded order. On success, merges names
     * and notes into the returned order's dto before posting Success; any error goes to
     * repeatOrderFailed.
     */
    fun repeatOrder(view: t_2) {
        viewModelScope.launch {
            repeatResult.postValue(RepeatOrderState.Loading)

            Application.getAppComponent()
                .getOrderRepository()
                .repeatOrder(RepeatOrderDto(order.value?.orderId ?: ""))
                .subscribe(
                    { newOrderVo ->
                        val sourceOrder = order.value
                        if (sourceOrder != null) {
                            mergeOrderItems(newOrderVo.getDto(), sourceOrder)
                        }
                        repeatResult.postValue(RepeatOrderState.Success)
                    },
                    ::repeatOrderFailed
                )
        }
    }

    /**
     * Error path of cancelOrder: it only clears the loading flag and posts no error state.
     */
    private fun onRequestError(t: Throwable) {
        loadingState.postValue(false)
    }

    /**
     * A null value counts as collapsed, so the first toggle gives true.
     */
    fun toggleExpanded() { _expanded.value = !(_expanded.value == true) }

    /**
     * After a cancel, fetches the order again by the loaded order's id, which refreshes status,
     * cards and buttons; fetchOrder posts loading true again right after this false.
     */
    private fun onCancelSuccess(orderId: String) {
        loadingState.postValue(false)
        fetchOrder(order.value?.orderId ?: "")
    }

    /**
     * Logs the throwable and posts an Error with fixed text rather than the throwable's message.
     */
    private fun repeatOrderFailed(t: Throwable) {
        ErrorHelper.log(t)
        repeatResult.postValue(RepeatOrderState.Error("Failed to repeat the order."))
    }

    /**
     * Gson TypeToken for the review response, used to turn the untyped result back into
     * AddOrderReviewResponseDto.
     */
    private fun reviewResponseTypeToken(): Type = object : TypeToken<AddOrderReviewResponseDto?>() {}.type

    /**
     * Copies the store and order type from the history order into the dto. Also copies each item's
     * name and note from the history item at the same index, changing the dto in place and
     * returning it.
     */
    private fun mergeOrderItems(dto: OrderDto, vo: HistoryOrderVo): OrderDto {
        dto.store = vo.store
        dto.orderType = vo.orderType

        if (dto.orderItems != null && dto.orderItems.size > 0) {
            if (vo.orderItems != null && vo.orderItems.size > 0) {
                for (i in dto.orderItems.indices) {
                    dto.orderItems[i].name = vo.orderItems[i].name
                    dto.orderItems[i].note = vo.orderItems[i].note
                }
            }
        }
        return dto
    }

    /**
     * Cancels the loaded order through the order model. Success refetches through onCancelSuccess;
     * failure only clears loading.
     */
    fun cancelOrder() {
        loadingState.postValue(true)
        Application.getAppComponent()
            .getOrderModel()
            .cancelOrder(order.value?.orderId ?: "")
            .subscribe(
                { orderId -> onCancelSuccess(orderId) },
                { throwable -> onRequestError(throwable) }
            )
    }

    /**
     * Repeat needs ordering available, an active store, a repeatable order and that integrations
     * flag off. Cancel shows only for a NEW, UNPAID order. Reorder is hidden for QUICK orders and
     * otherwise shown for CLOSED or VOID. Call needs an order that is neither CLOSED nor VOID and
     * a non-empty store phone; so a CLOSED, non-QUICK order shows reorder and hides cancel and
     * call.
     */
    private fun applyVisibility(vo: HistoryOrderVo) {

        repeatVisibility.postValue(
            if (vo.store.isOrderingAvailable() && vo.store.isActive() && vo.isRepeatable() &&
                !vo.store.getSettings().integrations.isApaasyEnabled
            ) ButtonVisibility.VISIBLE
            else ButtonVisibility.HIDDEN
        )

        cancelVisibility.postValue(
            if (vo.orderStatus == OrderDto.OrderStatuses.NEW &&
                vo.paymentStatus == OrderDto.PaymentStatus.UNPAID
            ) ButtonVisibility.VISIBLE
            else ButtonVisibility.HIDDEN
        )

        reorderVisibility.postValue(
            when {
                vo.orderType == OrderDto.OrderType.QUICK -> ButtonVisibility.HIDDEN
                vo.orderStatus == OrderDto.OrderStatuses.CLOSED
                        || vo.orderStatus == OrderDto.OrderStatuses.VOID -> ButtonVisibility.VISIBLE

                else -> ButtonVisibility.HIDDEN
            }
        )

        val showCall = vo.orderStatus != OrderDto.OrderStatuses.CLOSED &&
                vo.orderStatus != OrderDto.OrderStatuses.VOID &&
                vo.store.phone != ""
        callVisibility.postValue(if (showCall) ButtonVisibility.VISIBLE else ButtonVisibility.HIDDEN)
    }

    /**
     * Example: answers {q1=0, q2=0} with selectAnswer("q2", 4) give {q1=0, q2=4}, and an unknown
     * id is added. The map is copied so observers get a new instance, and setValue requires the
     * main thread.
     */
    fun selectAnswer(questionId: String, answerVote: Int) {
        val currentAnswers = answers.value ?: emptyMap()
        val answersUpdated = currentAnswers.toMutableMap().apply {
            this[questionId] = answerVote
        }
        answers.value = answersUpdated
    }

    /**
     * Does nothing without a loaded order. When the store takes no orders, it hides the repeat
     * button instead of navigating. Otherwise it starts the order screen for this order id, with
     * the other builder arguments null or false.
     */
    fun openOrderScreen(context: Context) {
        val order = order.value ?: return
        if (!order.store.isOrderingAvailable()) {
            repeatVisibility.postValue(ButtonVisibility.HIDDEN)
            return
        }
        context.startActivity(ActivityNavigator.buildOrderIntent(context, order.orderId, null, null, false, false, null, false))
    }

    /**
     * Loads the review questions for a store and order type. Success resets every question's
     * answer to 0, discarding earlier choices. A failure or missing body empties questions and
     * leaves answers as they were.
     */
    fun loadQuestions(storeId: String, orderType: String) {
        loadingState.postValue(true)
        ApiClientManager.getOrderApi().getQuestions(storeId, orderType, AuthManager.getToken()).enqueue(object : Callback<GetQuestionsResponse> {
            override fun onResponse(call: Call<GetQuestionsResponse>, response: Response<GetQuestionsResponse>) {
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        val questionsResults = body.result.results
                        questions.postValue(questionsResults)
                        val answersMap = answers
                        // associateBy keeps one entry per question id, so repeated ids collapse to
                        // a single answer.
                        val mappedAnswers = questionsResults.associateBy({ it.questionId }, { 0 })
                        answersMap.postValue(mappedAnswers)
                    } ?: run { questions.postValue(emptyList()) }
                } else {
                    questions.postValue(emptyList())
                }
                loadingState.postValue(false)
            }

            override fun onFailure(call: Call<GetQuestionsResponse>, t: Throwable) {
                questions.postValue(emptyList())
                loadingState.postValue(false)
            }
        })
    }

    /**
     * Builds the review from the comment, the vote and every entry in answers (an empty list when
     * answers is unset), then sets Loading and sends it. Without a loaded order it returns at once
     * and the state is unchanged.
     */
    fun submitReview(comment: String, vote: Int) {
        val orderId = order.value?.orderId ?: return

        val orderReviewDto = OrderReviewDto().apply {
            this.orderId = orderId
            this.comment = comment
            this.vote = vote
            this.answers = this@OrderDetailViewModel.answers.value?.map { (questionId, vote) ->
                OrderReviewAnswerDto().apply {
                    this.questionId = questionId
                    this.vote = vote
                }
            } ?: emptyList()
        }

        reviewResult.value = ReviewState.Loading

        ApiClientManager.getOrderApi().addReview(orderReviewDto, AuthManager.getToken())
            .enqueue(object : Callback<PosBaseResponse<Any>> {
                override fun onResponse(
                    call: Call<PosBaseResponse<Any>>,
                    response: Response<PosBaseResponse<Any>>
                ) {
                    // A successful response with a body always ends in Success. The result is
                    // round-tripped through JSON into the typed response, and a parse failure only
                    // means no map review.
                    if (response.isSuccessful && response.body() != null) {
                        val body = response.body()
                        val addOrderReviewResponseDto = body?.let {
                            try {
                                JsonUtils.fromJson(
                                    JsonUtils.toJson(body.result),
                                    reviewResponseTypeToken()
                                ) as AddOrderReviewResponseDto
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                        val requestReviewOnMapDto = addOrderReviewResponseDto?.requestReviewOnMap

                        // reviewOnMap is set before Success, so observers reacting to Success can
                        // already read the map review.
                        if (requestReviewOnMapDto != null) {
                            val mapReview = requestReviewOnMapDto.buildReviewRequest()
                            reviewOnMap.value = mapReview
                            reviewResult.value = ReviewState.Success
                            isLoading.value = true
                        } else {
                            reviewResult.value = ReviewState.Success
                            isLoading.value = true
                        }
                    } else {
                        // Unsuccessful or bodiless responses report the HTTP status message.
                        reviewResult.value = ReviewState.Error("Failed to submit review: ${response.message()}")
                    }
                }

                override fun onFailure(call: Call<PosBaseResponse<Any>>, t: Throwable) {
                    reviewResult.value = ReviewState.Error("An error occurred: ${t.message}")
                }
            })
    }

    /**
     * Only an order of type id 4, with a status value in 1..8, on an edge-to-edge display gets
     * 0.dp; every other case, including status values 9..14, returns 6.dp. A null order or status
     * falls outside both ranges.
     */
    @SuppressLint("SuspiciousIndentation")
    fun getBottomPadding(): Dp {
        val vo = order.value
        val isDelivery = vo?.orderType?.id
        val status = orderStatus.value
        val inDeliveryOrIssue = status?.value in 1..8
        val closedOrVoid = status?.value in 9..14


        if (inDeliveryOrIssue && isDelivery == 4 && DisplayHelper.isEdgeToEdge())
            return 0.dp
        else if (isDelivery == 4 && closedOrVoid)
            return 6.dp

        return 6.dp
    }

    /**
     * The detail screen's names for the button states, by what each button does: the phone
     * numbers sheet (call), opening the order screen (reorder), the cancel dialog and the repeat.
     */
    val actionButtonVisibility: LiveData<ButtonVisibility> get() = callVisibility
    val callButtonVisibility: LiveData<ButtonVisibility> get() = reorderVisibility
    val reviewButtonVisibility: LiveData<ButtonVisibility> get() = cancelVisibility
    val repeatButtonVisibility: LiveData<ButtonVisibility> get() = repeatVisibility

    /** The action buttons show once an order has been loaded. */
    val actionButtonsVisible: LiveData<Boolean> get() = loaded

    /** The detail rows, the review questions, the answers given and the review's send state. */
    val historyItems: LiveData<List<OrderDetailItem>> get() = orderInfo
    val reviewQuestions: LiveData<List<OrderReviewQuestionDto>> get() = questions
    val questionAnswers: LiveData<Map<String, Int>> get() = answers
    val reviewSubmitState: LiveData<ReviewState> get() = reviewResult

    /** The customer's kept review of the order (its comment as text), as the rating view reads it: none while unreviewed. */
    val reviewAnswers: List<OrderDetailItem.UserReviewAnswerItem> get() = reviewItems

    /** True once the review went through. */
    val reviewSubmitted: LiveData<Boolean> = reviewResult.map { it is ReviewState.Success }

    /** The customer's own review of the order, as its rating rows. */
    val ratingItems: List<OrderDetailItem.UserReviewAnswerItem> get() = reviewItems

    /**
     * Alias of selectAnswer, with the same main-thread rule.
     */
    fun setAnswer(questionId: String, answer: Int) = selectAnswer(questionId, answer)

    /**
     * Alias of submitReview, with the same main-thread rule for its setValue calls.
     */
    fun sendReview(comment: String, vote: Int) = submitReview(comment, vote)

    /** The loaded order, as the detail fragment reads it. */
    fun getOrderVo(): LiveData<HistoryOrderVo?> = order

    /** Refreshes the status of the loaded order; nothing happens while no order is loaded. */
    fun refreshOrderStatus() {
        order.value?.let { refreshOrderStatus(it.orderId) }
    }
}

/** The screen's property names for the view model's accessors. */
val OrderDetailViewModel.historyOrder: LiveData<HistoryOrderVo?> get() = getHistoryOrder()
/**
 * Empty until an order whose store has a phone is loaded.
 */
val OrderDetailViewModel.phoneNumbers: List<String> get() = getPhoneNumbers()
val OrderDetailViewModel.reviewItems: List<OrderDetailViewModel.OrderDetailItem.UserReviewAnswerItem> get() = getReviewItems()
val OrderDetailViewModel.orderStatus: LiveData<OrderDto.OrderStatuses> get() = getOrderStatus()
val OrderDetailViewModel.isLoading: LiveData<Boolean> get() = getIsLoading()
