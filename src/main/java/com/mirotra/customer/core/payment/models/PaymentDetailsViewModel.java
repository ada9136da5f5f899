/*
 * Holds one order for the payment screens. orderData is the cached order, and most values exposed
 * to the screens are Transformations.map results over it or over the store taken from it.
 * loadOrder answers from that cache when allowed and otherwise downloads and caches the order.
 * changePaymentInstrument and saveTips update the order on the server and post the result back
 * into the cache. The order id, chosen instrument, tips, web-payment flag and profile data live in
 * the SavedStateHandle, so they survive process recreation.
 */
package com.mirotra.customer.core.payment.models;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.viewModels.BaseViewModel;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.order.errors.OrderNotFoundException;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.payment.network.dtos.TipsSettingsDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.math.BigDecimal;
import java.util.Date;

import rx.Single;

public class PaymentDetailsViewModel extends BaseViewModel {

    private final static String TAG = "PaymentDetailsViewModel";

    /**
     * This is the cache that loadOrder reads. It starts null, so the first load downloads. It must
     * stay above storeData, whose initializer maps it.
     */
    private final MutableLiveData<OrderDto> orderData = new MutableLiveData<>(null);
    public final LiveData<StoreFullDto> storeData = Transformations.map(orderData, order -> order != null ? order.store : null);

    public final LiveData<String> expectedTime;
    public final LiveData<Date> expectedDate;
    public final LiveData<Integer> expectedInterval;
    public final LiveData<String> storeId;
    public final LiveData<String> storeName;
    public final LiveData<String> storeAddress;
    public final LiveData<Long> orderNumber;
    public final LiveData<String> orderNumberText;
    public final LiveData<String> amountText;
    public final LiveData<String> dateText;
    public final LiveData<String> sessionId;
    public final LiveData<String> instrumentText;
    public final LiveData<TipsSettingsDto> tipsSettings;

    public PaymentDetailsViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);

        String appId = AppSettingsHelper.getAppIconId();

        // Timing values exist only for active orders; an inactive or missing order maps to null.
        expectedTime = Transformations.map(orderData, order -> {
            if (order == null || !order.isActive()) {
                return null;
            }
            return CustomerFormatHelper.formatDateAndTimeRange(order.expectedTime, order.expectedIntervalInMinutes);
        });

        expectedDate = Transformations.map(orderData, order -> {
            if (order == null || !order.isActive()) {
                return null;
            }
            return order.expectedTime;
        });

        expectedInterval = Transformations.map(orderData, order -> {
            if (order == null || !order.isActive()) {
                return null;
            }
            return order.expectedIntervalInMinutes;
        });

        storeId = Transformations.map(storeData, store -> store != null ? store.id : null);

        storeName = Transformations.map(storeData, store -> {
            if (store != null) {
                return getContext().getString(R.string.cart_store_list_item_name_template, store.name);
            }
            return null;
        });

        storeAddress = Transformations.map(storeData, store -> store != null ? CustomerFormatHelper.formatAddress(store.address) : null);

        orderNumber = Transformations.map(orderData, order -> order != null ? order.number : null);

        orderNumberText = Transformations.map(orderNumber, number -> {
            if (number != null) {
                return getContext().getString(R.string.main_page_order_divider, number);
            }
            return null;
        });

        amountText = Transformations.map(orderData, order -> order != null ? CustomerFormatHelper.formatPriceForStore(order.amount, order.store) : null);
        dateText = Transformations.map(orderData, order -> order != null ? CustomerFormatHelper.formatDateTimeMedium(order.dateCreated, false) : null);
        // appId is read once, at construction. It is exposed only while a store is loaded and the
        // id is non-empty.
        sessionId = Transformations.map(storeData, store -> store != null && !appId.isEmpty() ? appId : null);

        // This is the one constructor mapping over saved state rather than the order. It works
        // because savedState is assigned during field initialization, which runs before this
        // constructor body.
        instrumentText = Transformations.map(getPaymentInstrument(), paymentInstrument -> paymentInstrument != null ? paymentInstrument.getDisplayName(getContext()) : null);
        tipsSettings = Transformations.map(orderData, order -> {
            if (order != null && order.paymentStatus == OrderDto.PaymentStatus.UNPAID) {
                // Only unpaid orders expose tip settings; any other status, or no order, maps to
                // null.
                return order.store.getTipSettingsForCustomer();
            }
            return null;
        });

        // The profile load starts at construction. Its avatar id and full name land in saved state
        // for getAvatarId and getCustomerName. A failure is only logged, which leaves both null.
        getPosApplication().getRepositories().getProfileRepository().loadProfile(true)
                .doOnSuccess(p -> {
                    savedStateHandle.set("ex_customer_avatar_id", p.image != null ? p.image.imageId : null);
                    savedStateHandle.set("ex_customer_full_name", p.getFullName());
                })
                .subscribe(p -> {}, e -> Logger.logError(e));
    }

    public Single<OrderDto> changePaymentInstrument(PaymentInstrument newPaymentInstrument) {

        // The order is always loaded first, from cache when present, so both branches work on the
        // current order.
        return loadOrder(true, false)
                .flatMap(order -> {
                    // Mobile payments leave the order as is and remember its previous instrument
                    if (newPaymentInstrument != null && newPaymentInstrument.paymentType == OrderDto.PaymentType.MOBILE) {
                        // The old instrument is kept under its own key for getOldPaymentInstrument
                        // and is overwritten on each MOBILE change.
                        savedState.set("extra_old_payment_instrument", order.paymentInstrument);
                        return Single.just(order);
                    }

                    // Any other instrument, null included, is sent to the server with the order's
                    // changeFrom and the tip from saved state. That tip is null until saveTips has
                    // succeeded.
                    return getPosApplication().getRepositories().getOrderRepository()
                            .updateOrder(order.orderId, newPaymentInstrument, order.changeFrom, (BigDecimal)getTipsAmount().getValue());
                })
                .doOnSuccess(order -> {
                    // postValue updates the cache asynchronously, so orderData.getValue read right
                    // after may still return the previous order. The new instrument is saved after
                    // either branch succeeds.
                    orderData.postValue(order);
                    savedState.set("extra_payment_instrument", newPaymentInstrument);
                })
                .doOnError(e -> Logger.logError(e));
    }

    public Single<OrderDto> saveTips(BigDecimal tips) {

        // Only the tip changes; the order's current instrument and changeFrom are sent back as
        // they are. The tip is stored only after a successful update, so a failed update leaves
        // the old amount.
        return loadOrder(true, false)
                .flatMap(order -> getPosApplication().getRepositories().getOrderRepository()
                        .updateOrder(order.orderId, order.paymentInstrument, order.changeFrom, tips))
                .doOnSuccess(order -> {
                    orderData.postValue(order);
                    savedState.set("ex_tips_amount", tips);
                })
                .doOnError(e -> Logger.logError(e));
    }

    public Single<PaymentInstrument> loadPaymentInstrument(boolean takeFirst) {

        return loadStore(true, false)
                .flatMap(store -> store.getPaymentSettings()
                        .loadInstruments(store)
                        .map(instruments -> {
                            // Instruments are offered only when the store supports MOBILE and its
                            // payment options are not disabled; otherwise the result is null
                            // whatever was loaded. In a non-empty list, the first isDefault
                            // instrument wins, else the first entry: [A, B(default)] gives B, and
                            // [A, B] gives A.
                            if (store.supportsPaymentType(OrderDto.PaymentType.MOBILE) && !store.getPaymentSettings().options.disabled) {
                                if (instruments != null && !instruments.isEmpty()) {
                                    for (PaymentInstrument instrument : instruments) {
                                        if (instrument.isDefault) {
                                            return instrument;
                                        }
                                    }
                                    return instruments.get(0);
                                }
                                else if (takeFirst) {
                                    // With no instruments and takeFirst set, a MOBILE instrument
                                    // for the store's processor type is returned. Without
                                    // takeFirst, the result is null.
                                    return PaymentInstrument.forPaymentType(OrderDto.PaymentType.MOBILE, store.paymentProcessorType);
                                }
                            }
                            return null;
                        }));
    }

    public LiveData<PaymentInstrument> getOldPaymentInstrument() {
        return savedState.getLiveData("extra_old_payment_instrument", null);
    }

    public String getOrderId() {
        return savedState.get("order_id");
    }

    /**
     * Needs an order id set through setOrderId. An empty or missing id fails with
     * OrderNotFoundException before any cache or network use. With fromCacheAllowed and a cached
     * order, forceRefresh has no effect.
     */
    public Single<OrderDto> loadOrder(boolean fromCacheAllowed, boolean forceRefresh) {

        String orderId = getOrderId();
        if (TextUtils.isEmpty(orderId)) {
            return Single.error(new OrderNotFoundException());
        }

        OrderDto cachedOrder = orderData.getValue();
        if (cachedOrder != null && fromCacheAllowed) {
            return Single.just(cachedOrder);
        }

        return getPosApplication().getRepositories().getOrderRepository()
                .downloadOrderForPayment(orderId, forceRefresh)
                .doOnSuccess(orderData::setValue);
    }

    public LiveData<PaymentInstrument> getPaymentInstrument() {
        return savedState.getLiveData("extra_payment_instrument", null);
    }

    public LiveData<BigDecimal> getTipsAmount() {
        return savedState.getLiveData("ex_tips_amount", null);
    }

    public Single<StoreFullDto> loadStore(boolean fromCacheAllowed, boolean forceRefresh) {
        // The store comes from the order, so the same cache rules apply.
        return loadOrder(fromCacheAllowed, forceRefresh)
                .map(orderDto -> orderDto.store);
    }

    public LiveData<String> getAvatarId() {
        return savedState.getLiveData("ex_customer_avatar_id", null);
    }

    public LiveData<String> getCustomerName() {
        return savedState.getLiveData("ex_customer_full_name", null);
    }

    public boolean isWebPaymentInProgress() {
        // A missing flag counts as false.
        Boolean inProgress = savedState.get("ex_web_payment_in_progress");
        return inProgress != null && inProgress;
    }

    public void setOrderId(String orderId) {
        savedState.set("order_id", orderId);
    }

    public void setWebPaymentInProgress(boolean inProgress) {
        savedState.set("ex_web_payment_in_progress", inProgress);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    /** isWebPaymentInProgress under the getter name the SBP payment screen's property access needs. */
    public boolean getWebPaymentInProgress() {
        return isWebPaymentInProgress();
    }


    // The order's texts under the names the pre-payment and success screens read; each follows the cached order.

    /** The order's number line ("order #N"). */
    public final LiveData<String> title = Transformations.map(orderData, order -> order != null && order.number != null
            ? getContext().getString(R.string.main_page_order_divider, order.number) : null);

    /** The store's address. */
    public final LiveData<String> subtitle = Transformations.map(storeData, store -> store != null ? CustomerFormatHelper.formatAddress(store.address) : null);

    /** The order's total in the store's currency. */
    public final LiveData<String> price = Transformations.map(orderData, order -> order != null ? CustomerFormatHelper.formatPriceForStore(order.amount, order.store) : null);

    /**
     * This is the same LiveData object as price, so both always carry the same text.
     */
    public final LiveData<String> amount = price;

    /** The store's own text (its description), shown under the amount when there is one. */
    public final LiveData<String> instructions = Transformations.map(storeData, store -> store != null ? store.description : null);

    /** The store's image id, loaded as its logo. */
    public final LiveData<String> storeImageUrl = Transformations.map(storeData, store -> store != null && store.image != null ? store.image.imageId : null);

    /** When the order was created. */
    public final LiveData<String> date = Transformations.map(orderData, order -> order != null ? CustomerFormatHelper.formatDateTimeMedium(order.dateCreated, false) : null);

    /** The activity title of the success screen: the order's number line. */
    public final LiveData<String> orderNumberData = title;

    /**
     * This also shares price's LiveData object.
     */
    public final LiveData<String> amountTextData = price;

    /**
     * These give the same values as expectedDate and expectedInterval, as separate mappings over
     * orderData; an inactive or missing order maps to null.
     */
    public final LiveData<Date> expectedDateData = Transformations.map(orderData, order -> order != null && order.isActive() ? order.expectedTime : null);

    public final LiveData<Integer> expectedIntervalData = Transformations.map(orderData, order -> order != null && order.isActive() ? order.expectedIntervalInMinutes : null);

    /** The saved state handle BaseViewModel holds (coordinator), under the name the members above use; set once the base constructor has run. */
    private final SavedStateHandle savedState = coordinator;
}
