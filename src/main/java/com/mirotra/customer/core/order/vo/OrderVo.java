/*
 * Holds one customer order in the app and turns its fields into the checkout step that the order
 * screen's button shows. The constructor and updateFromDto copy server fields from an OrderDto,
 * while fields such as the delivery address, vehicle, legal flag and tips are kept locally and
 * survive refreshes. getCheckoutStep runs an ordered chain of checks (store selection, address,
 * vehicle, store availability, zone, minimum sum, table, third-party points, payment, gifts, legal
 * agreement, items) and returns the first one that fails, or PAY or CONFIRM. The OrderIdsStorage
 * and OrderPaymentState methods are served by the same fields, with the id list backed by
 * promoCodes. Most checks dereference store, orderType and amount, so those must be set before the
 * checks are called.
 */
package com.mirotra.customer.core.order.vo;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.network.dtos.PromoCodeResponseDto;
import com.mirotra.customer.core.common.network.dtos.TableDto;
import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.order.model.OrderPaymentState;
import com.mirotra.customer.core.order.model.OrderIdsStorage;
import com.mirotra.customer.core.order.network.dtos.GiftItemResponseDto;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.network.dtos.ServiceItemDto;
import com.mirotra.customer.core.order.network.dtos.SyncOrderResponseDto;
import com.mirotra.customer.core.payment.models.TipsSelection;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.store.network.dtos.DeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Equality and hash code depend only on orderId, so two instances with the same id are equal
 * whatever their other fields hold.
 */
public class OrderVo extends BaseOrderVo implements OrderIdsStorage, OrderPaymentState{
    private static final String TAG ="OrderVo";

    @SerializedName("dateCreated")
    public Date dateCreated;

    @SerializedName("number")
    public Long number;

    @SerializedName("amount")
    public BigDecimal amount;

    /**
     * Starts at zero. updateFromDto adds it to the server amount, so a locally set tip stays in
     * amount after each refresh; the constructor does not add it.
     */
    @SerializedName("tipsAmount")
    public BigDecimal tipsAmount = BigDecimal.ZERO;

    @SerializedName("pointsSpent")
    public Integer pointsSpent;

    @SerializedName("maxPointsUsableForOrder")
    public Integer maxPointsUsableForOrder;

    @SerializedName("paymentType")
    public OrderDto.PaymentType paymentType;

    @SerializedName("paymentStatus")
    public OrderDto.PaymentStatus paymentStatus;

    @SerializedName("orderStatus")
    public OrderDto.OrderStatuses orderStatus;

    @SerializedName("orderType")
    public OrderDto.OrderType orderType;

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("store")
    public StoreFullDto store;

    /**
     * Never copied from OrderDto, so a delivery address chosen on the client survives
     * updateFromDto; getDeliveryZone and several checkout checks read it.
     */
    @SerializedName("deliveryAddress")
    public ProfileAddressDto deliveryAddress;

    @SerializedName("orderItems")
    public List<OrderItem> orderItems;

    @SerializedName("serviceItems")
    public List<ServiceItemDto> serviceItems;

    @SerializedName("partySize")
    public Integer partySize;

    /**
     * Set by updateFromDto only when the dto names a tableId and carries a store; otherwise the
     * previous table is kept.
     */
    @SerializedName("table")
    public TableDto table; // should be Selected Table

    @SerializedName("subTotal")
    public BigDecimal subTotal;

    @SerializedName("subTotalWithoutDelivery")
    public BigDecimal subTotalWithoutDelivery;

    @SerializedName("surcharge")
    public BigDecimal surcharge;

    @SerializedName("serviceFee")
    public BigDecimal serviceFee;

    @SerializedName("deliveryTime")
    @Nullable
    public Date deliveryTime;

    @SerializedName("totalTaxes")
    public BigDecimal totalTaxes;

    @SerializedName("totalDiscounts")
    public BigDecimal totalDiscounts;

    @SerializedName("note")
    public String note;

    @SerializedName("changeFrom")
    public BigDecimal changeFrom;

    /**
     * Not copied from OrderDto; getCheckoutStep asks for a car while this is null on a drive-thru
     * order.
     */
    @SerializedName("customerVehicleName")
    public String customerVehicleName;

    @SerializedName("customerVehicleId")
    public String customerVehicleId;

    @SerializedName("paymentInstrument")
    public PaymentInstrument paymentInstrument;

    @SerializedName("freeDeliveryNotificationAmount")
    public BigDecimal freeDeliveryNotificationAmount;

    /**
     * Any non-null value makes getCheckoutStep return SMALL_DELIVERY_ZONE_AMOUNT, whatever the
     * order type.
     */
    @SerializedName("errorType")
    public PosErrorCode errorType;

    /**
     * Not copied by the constructor or by updateFromDto, so it keeps its value across refreshes.
     */
    @Nullable
    public TipsSelection paymentSession;

    /**
     * Only an explicit false blocks checkout with LEGAL_PRIVACY_POLICY; null skips that check.
     */
    @SerializedName("legalAgreementIsChecked")
    public Boolean legalAgreementIsChecked;

    @SerializedName("pointsUnavailabilityReason")
    public SyncOrderResponseDto.PointsUnavailabilityReason pointsUnavailabilityReason;

    /**
     * Returns the promoCodes list itself, so a caller that changes it changes this order's promo
     * codes.
     */
    @Override
    public List<String> getOrderIds() {
        return promoCodes;
    }

    @Override
    public void addOrderId(String orderId) {
        // A null or empty id resets the list to a new empty one rather than adding anything.
        if (TextUtils.isEmpty(orderId)) {
            this.promoCodes = new ArrayList<>();
            return;
        }

        // The list is created on demand, and an id is appended only if it is absent, so adding "A"
        // twice leaves one entry.
        if (promoCodes == null) {
            promoCodes = new ArrayList<>();
        }

        if (!promoCodes.contains(orderId)) {
            promoCodes.add(orderId);
        }
    }

    @Override
    public void setOrderIds(List<String> promoCodes) {
        // Stores the given list as is, null included; later adds then work on that same list.
        this.promoCodes = promoCodes;
    }

    @SerializedName("selectedGifts")
    public List<GiftItemResponseDto> selectedGifts;

    @SerializedName("maxGiftsQty")
    public Integer maxGiftsQty;

    @SerializedName("selectedGiftsCount")
    public Integer selectedGiftsCount;

    /**
     * Backs getOrderIds, addOrderId, setOrderIds and isEmpty. It is filled from the dto's promo
     * code objects through PromoCodeResponseDto.toStrings.
     */
    @SerializedName("promoCodes")
    public List<String> promoCodes;

    /**
     * isSynced returns this value directly.
     */
    @SerializedName("canUsePromoCode")
    public Boolean canUsePromoCodes;

    /**
     * Flag that shows user if this order was synced to other store
     */
    @SerializedName("storeChanged")
    public Boolean storeChanged;

    @SerializedName("expectedTime")
    public Date expectedTime;

    @SerializedName("expectedIntervalInMinutes")
    public Integer expectedIntervalInMinutes;

    @SerializedName("expectedWarningMessage")
    public String expectedWarningMessage;

    @SerializedName("orderCannotBeProcessed")
    public Boolean orderCannotBeProcessed;

    @SerializedName("vendingDeviceId")
    public String vendingDeviceId;


    /**
     * Copies the server fields as they arrive. Unlike updateFromDto it leaves store unset, does
     * not add tipsAmount to amount and takes the item list without merging.
     */
    OrderVo(@NonNull OrderDto orderDto) {
        this.orderId = orderDto.orderId;
        this.deliveryTime = orderDto.deliveryTime;
        this.amount = orderDto.amount;
        this.serviceFee = orderDto.serviceFee;
        this.surcharge = orderDto.surcharge;
        this.subTotal = orderDto.subTotal;
        this.subTotalWithoutDelivery = orderDto.subTotalWithoutDelivery;
        this.totalTaxes = orderDto.totalTaxes;
        this.totalDiscounts = orderDto.totalDiscounts;
        this.dateCreated = orderDto.dateCreated;
        this.orderType = orderDto.orderType;
        this.orderStatus = orderDto.orderStatus;
        this.number = orderDto.number;
        this.maxPointsUsableForOrder = orderDto.maxPointsUsableForOrder;
        this.paymentStatus = orderDto.paymentStatus;
        this.paymentType = orderDto.paymentType;
        this.pointsSpent = orderDto.pointsSpent;
        this.note = orderDto.note;
        this.orderItems = orderDto.orderItems;
        this.serviceItems = orderDto.serviceItems;
        this.partySize = orderDto.partySize;
        this.changeFrom = orderDto.changeFrom;
        this.paymentInstrument = orderDto.paymentInstrument;
        this.selectedGifts = orderDto.selectedGifts;
        this.maxGiftsQty = orderDto.maxGiftsQty;
        this.selectedGiftsCount = orderDto.selectedGiftsCount;
        this.promoCodes = PromoCodeResponseDto.toStrings(orderDto.promoCodes);
        this.canUsePromoCodes = orderDto.canUsePromoCodes;
        this.storeChanged = orderDto.storeChanged;
        this.expectedTime = orderDto.expectedTime;
        this.expectedIntervalInMinutes = orderDto.expectedIntervalInMinutes;
        this.expectedWarningMessage = orderDto.expectedWarningMessage;
        this.orderCannotBeProcessed = orderDto.orderCannotBeProcessed;
        this.vendingDeviceId = orderDto.vendingDeviceId;
        this.freeDeliveryNotificationAmount = orderDto.freeDeliveryNotificationAmount;
        this.pointsUnavailabilityReason = orderDto.pointsUnavailabilityReason;
    }

    @Nullable
    private DeliveryZoneDto getDeliveryZone() {
        // Returns null when there is no address or the address gives no coordinates. Otherwise the
        // store's delivery zones are searched, so store must be set at that point.
        LatLng location = deliveryAddress != null ? deliveryAddress.toLatLng() : null;

        if (location == null) {
            return null;
        }

        return DeliveryZoneDto.findZoneContaining(location, store.getDeliveryZones());
    }

    /**
     * Gets the field from rest api.
     *
     * @return subTotalWithoutDelivery if it is presented in the api response, otherwise subTotal.
     *
     * If none of those is presented - returns zero but writes a warning.
     */
    public BigDecimal getSubTotalWithoutDelivery() {
        // Falls back from subTotalWithoutDelivery to subTotal, then to zero with a warning. For
        // example, with only subTotal 18.00 present it returns 18.00.
        if (subTotalWithoutDelivery != null) {
            return subTotalWithoutDelivery;
        } else if (subTotal != null) {
            return subTotal;
        } else {
            Logger.warn(TAG, "getSubTotalWithoutDelivery has nothing to return except zero");
            return BigDecimal.ZERO;
        }
    }

    public BigDecimal calculateItemsTotal() {
        // Sums localTotalPrice times quantity over the items, so items at 2.50 x 2 and 1.00 x 3
        // give 8.00. A null list gives zero.
        BigDecimal itemsTotal = BigDecimal.ZERO;
        if (orderItems != null) {
            for (OrderItem orderItem : orderItems) {
                itemsTotal = itemsTotal.add(orderItem.localTotalPrice.multiply(BigDecimal.valueOf(orderItem.quantity.intValue())));
            }
        }
        return itemsTotal;
    }

    // delivery is the only order type that has a minimal sub total
    public boolean isSubTotalAtLeastZoneMinimum() {
        // getDeliveryFee returns the zone's minimum sum for delivery orders and zero for the rest,
        // so other orders with a non-negative subtotal pass. A delivery subtotal of 12.00 against
        // a minimum of 15.00 fails.
        return getSubTotalWithoutDelivery().compareTo(getDeliveryFee()) >= 0;
    }

    public boolean isStoreMenuUnavailable() {
        // True only for a draft at a store that can take orders, shows no future menu and is not
        // limited to ASAP times.
        return isDraftWithOpenStore() && !store.showFutureMenu && !store.getOnlyAsapOrderTime();
    }

    public boolean isDraftWithOpenStore() {
        // Needs a non-null store; the status check alone does not guard against that.
        return orderStatus == OrderDto.OrderStatuses.DRAFT && store.canCreateOrder();
    }

    public boolean isDeliveryTimeAvailable() {
        // True when a time is already chosen or the store also allows scheduled orders.
        return this.deliveryTime != null || !store.getOnlyAsapOrderTime();
    }

    public boolean hasActiveExpectedTime() {
        // Needs both the time and the interval, and the order must not be closed, canceled or
        // void.
        return this.expectedTime != null && this.expectedIntervalInMinutes != null && this.orderStatus != OrderDto.OrderStatuses.CLOSED
                && this.orderStatus != OrderDto.OrderStatuses.CANCELED && this.orderStatus != OrderDto.OrderStatuses.VOID;
    }

    public boolean hasExpectedWarning() {
        // Uses the same status exclusions as hasActiveExpectedTime, but requires a non-empty
        // warning message instead.
        return !TextUtils.isEmpty(this.expectedWarningMessage) && this.orderStatus != OrderDto.OrderStatuses.CLOSED
                && this.orderStatus != OrderDto.OrderStatuses.CANCELED && this.orderStatus != OrderDto.OrderStatuses.VOID;
    }

    public boolean isDineInWithTable() {
        // Counts as a table order when a table is already chosen or the store has tables to pick
        // from.
        return orderType == OrderDto.OrderType.DINE_IN && (table != null || store.hasTables());
    }

    public boolean isThirdPartyPointsEnabled() {
        // Reads global app settings on each call rather than any state of this order.
        return Application.getAppComponent().getAppSettings().isThirdPartyPointsEnabled();
    }

    public boolean hasThirdPartyNote() {
        // An empty note never qualifies. If the string resource is empty, any non-empty note
        // counts; otherwise the note must contain that text.
        if (TextUtils.isEmpty(note)) {
            return false;
        }

        String attribute = Application.getInstance().getString(R.string.third_party_points_user_property);
        if (!TextUtils.isEmpty(attribute) && !note.contains(attribute)) {
            return false;
        }
        return true;
    }

    public boolean isStoreChanged() {
        // A null flag counts as false.
        return storeChanged == null ? false : storeChanged;
    }

    /**
     * isEnabled is true for steps the customer can act on (select, confirm, pay, gift) and false
     * for blocking states such as a closed store or an address outside the zone.
     */
    public enum CheckoutStep {
        STORE_OUT_OF_SERVICE(false) {

            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.restaurant_doesnt_provide_service);
            }
        },
        STORE_CLOSED(false) {
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.store_closed);
            }
        },
        STORE_BUSY(false) {
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.store_busy);
            }
        },
        SMALL_DELIVERY_ZONE_AMOUNT(false) { // order is for delivery and amount is lower of zone minimum sum for delivery
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                // The amount shown is getDeliveryFee, which for delivery is the matched zone's
                // minimum sum for delivery.
                return context.getString(R.string.order_amount_is_lower_of_minimum_sum_for_delivery, CustomerFormatHelper.formatPrice(order.getDeliveryFee()));
            }
        },
        ERROR_LABEL_ZONE_AMOUNT(false) {
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                // Shows the same text and amount as SMALL_DELIVERY_ZONE_AMOUNT.
                return context.getString(R.string.order_amount_is_lower_of_minimum_sum_for_delivery, CustomerFormatHelper.formatPrice(order.getDeliveryFee()));
            }
        },
        CONFIRM(true) {
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.confirm);
            }
        },
        GIFT(true) {
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.select_gift);
            }
        },
        PAY(true) { // everything is ready for payment
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.pay);
            }
        },
        ADDRESS_NOT_IN_ZONE(false) { // not in zone
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.address_is_not_in_the_delivery_zone);
            }
        },
        SELECT_PAYMENT_INSTRUMENT(true) {
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.select_payment_method);
            }
        },
        SELECT_CAR(true) {
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.select_car);
            }
        },
        SELECT_TIME(true) {
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.select_time);
            }
        },
        SELECT_TABLE(true) {
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.select_table);
            }
        },
        SELECT_PARTY_SIZE(true) {
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.select_party_size);
            }
        },
        SELECT_STORE(true) {
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.select_store);
            }
        },
        SELECT_DELIVERY_ADDRESS(true) {
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.select_delivery_address);
            }
        },
        ENTER_THIRD_PARTY_POINTS(true) {
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.select_third_party_points);
            }
        },
        EMPTY_ORDER(false) {
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.empty_order);
            }
        },
        LEGAL_PRIVACY_POLICY(false) { // privacy policy agreement if needed
            @Override
            public String getButtonLabel(Context context, OrderVo order) {
                return context.getString(R.string.legal_privacy_policy_confirmation);
            }
        };

        public final boolean isEnabled;

        CheckoutStep(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        public abstract String getButtonLabel(Context context, OrderVo order);
    }

    public CheckoutStep getCheckoutStep() {
        // The checks run in a fixed order and the first one that fails wins. For example, a
        // delivery address outside every zone at a closed store gives ADDRESS_NOT_IN_ZONE, because
        // the zone check runs first. Store selection is skipped once the server reports a store
        // change.
        if (isStoreSelectionNeeded() && !isStoreChanged()) {
            return CheckoutStep.SELECT_STORE;
        }

        // orderType.equals is called directly, so orderType must be non-null here.
        if (this.orderType.equals(OrderDto.OrderType.DELIVERY) && deliveryAddress == null) {
            return CheckoutStep.SELECT_DELIVERY_ADDRESS;
        }

        if (this.orderType.equals(OrderDto.OrderType.DRIVE_THRU) && customerVehicleName == null) {
            return CheckoutStep.SELECT_CAR;
        }

        // If the store cannot create orders or has no supported payment types, every later check
        // is skipped and STORE_OUT_OF_SERVICE is returned.
        if (store.canCreateOrder() && store.hasSupportedPaymentTypes()) {
            // A server flag, checked before any address or time check.
            if (orderCannotBeProcessed) {
                return CheckoutStep.STORE_BUSY;
            }

            if (this.orderType.equals(OrderDto.OrderType.DELIVERY) && deliveryAddress != null) {
                // Only reached with an address present. A null zone means no store zone contains
                // the address coordinates, or the address has none.
                DeliveryZoneDto zone = getDeliveryZone();

                if (zone == null) {
                    return CheckoutStep.ADDRESS_NOT_IN_ZONE;
                }
            }

            // Checks the chosen delivery time for this order type.
            if (!store.isOpenAtForOrderType(deliveryTime, orderType)) {
                return CheckoutStep.STORE_CLOSED;
            }

            // Java groups this as (delivery and below minimum) or errorType set. A delivery
            // subtotal of 12.00 under a 15.00 minimum lands here, and so does any order that
            // carries a server error code.
            if (orderType == OrderDto.OrderType.DELIVERY && !isSubTotalAtLeastZoneMinimum() || errorType != null) {
                return CheckoutStep.SMALL_DELIVERY_ZONE_AMOUNT;
            }

            // Asks for a table only when the store has tables to offer.
            if (this.orderType.equals(OrderDto.OrderType.DINE_IN) && table == null && store.hasTables()) {
                return CheckoutStep.SELECT_TABLE;
            }

            if (isThirdPartyPointsEnabled() && !hasThirdPartyNote()) {
                return CheckoutStep.ENTER_THIRD_PARTY_POINTS;
            }

            // isReviewable means no payment instrument is chosen yet and online payment is
            // allowed, so the customer is sent to pick one.
            if (isReviewable()) {
                return CheckoutStep.SELECT_PAYMENT_INSTRUMENT;
            }

            // Pending means a draft with a positive gift limit and no gift count recorded yet.
            if (isGiftSelectionPending()) {
                return CheckoutStep.GIFT;
            }

            if (this.orderType.equals(OrderDto.OrderType.DINE_IN)) {

            }

            if (legalAgreementIsChecked != null && !legalAgreementIsChecked) {
                return CheckoutStep.LEGAL_PRIVACY_POLICY;
            }

            // Only a null item list counts as empty; an empty non-null list goes on to CONFIRM or
            // PAY.
            if (orderItems == null) {
                return CheckoutStep.EMPTY_ORDER;
            }

            // isEditable is true only when isCompleted holds (open, unpaid, non-zero amount,
            // online instrument, processor enabled), which gives PAY; otherwise CONFIRM.
            if (!isEditable()) {
                return CheckoutStep.CONFIRM;
            }

            return CheckoutStep.PAY;
        }

        return CheckoutStep.STORE_OUT_OF_SERVICE;
    }

    public boolean isGiftSelectionPending() {
        return isGiftSelectionAllowed() && selectedGiftsCount == null;
    }

    public String getCustomerVehicleName() {
        return customerVehicleName;
    }

    public boolean canUsePointsForOrder() {
        // Third-party points replace the store's own points, so this returns false whenever that
        // setting is on.
        if (Application.getAppComponent().getAppSettings().isThirdPartyPointsEnabled()) {
            return false;
        }

        return maxPointsUsableForOrder != null && maxPointsUsableForOrder > 0;
    }

    public boolean isStoreSelectionNeeded() {
        // Only drafts at tenants with store selection enabled need it. Delivery orders need it
        // only when the tenant does not pick the store from the delivery address.
        if (isDraft() && store.tenant.isStoreSelectionEnabled()) {
            if (orderType == OrderDto.OrderType.DELIVERY) {
                return !store.tenant.isStoreSelectedByDeliveryAddress();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isOnlinePaymentAllowed() {
        // isPaid is true when an instrument is set or the amount is non-zero, so a zero amount
        // with no instrument never allows online payment.
        if (!isPaid()) {
            return false;
        }

        // Also needs a store with payment types, an order not closed, canceled or void, and a
        // payment status other than PAID or REFUND.
        return store != null && store.hasSupportedPaymentTypes()
                && orderStatus != OrderDto.OrderStatuses.CLOSED
                && orderStatus != OrderDto.OrderStatuses.CANCELED
                && orderStatus != OrderDto.OrderStatuses.VOID
                && !isCancelable();
    }

    @Override
    public boolean isEmpty() {
        // True when at least one promo code is stored.
        return promoCodes != null && !promoCodes.isEmpty();
    }

    @Override
    public boolean isCancelable() {
        // True for the PAID and REFUND payment statuses; the online payment and completion checks
        // both treat this as blocking.
        return paymentStatus == OrderDto.PaymentStatus.PAID || paymentStatus == OrderDto.PaymentStatus.REFUND;
    }

    @Override
    public PaymentInstrument getPaymentInstrument() {
        return paymentInstrument;
    }

    public BigDecimal getDeliveryFee() {
        // Delivery returns the matched zone's minimum sum, and zero when no zone matches. Every
        // other type returns zero.
        switch (orderType) {
            case DELIVERY: {
                DeliveryZoneDto zone = getDeliveryZone();
                return zone != null ? zone.getMinimumSumForDelivery() : BigDecimal.ZERO;
            }
            default: {
                return BigDecimal.ZERO;
            }
        }
    }

    @Override
    public boolean isEditable() {
        // Any RuntimeException from isCompleted, such as a NullPointerException from an unset
        // store or amount, gives false.
        try {
            return isCompleted();
        } catch (RuntimeException ignore) {
            return false;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals an OrderVo.
        if (o == null || getClass() != o.getClass()) return false;
        OrderVo orderVo = (OrderVo) o;
        return Objects.equals(orderId, orderVo.orderId);
    }

    @Override
    public boolean isChanged() {
        // True when promo codes are present or the server allows promo codes.
        return isEmpty() || isSynced();
    }

    @Override
    public boolean isReviewable() {
        return paymentInstrument == null && isOnlinePaymentAllowed();
    }

    @Override
    public int hashCode() {
        // Matches equals: a null orderId hashes to 0.
        return orderId != null ? orderId.hashCode() : 0;
    }

    @Override
    public void setPaymentInstrument(PaymentInstrument paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }

    @Override
    public boolean isPaid() {
        // With no instrument the amount must be non-null. compareTo ignores scale, so 0.00 counts
        // as zero.
        if (paymentInstrument != null) {
            return true;
        }

        return amount.compareTo(BigDecimal.ZERO) != 0;
    }

    @Override
    public boolean isCompleted() {
        // A store without an enabled payment processor makes the order never count as completed,
        // whatever its status.
        if (!store.isPaymentProcessorEnabled()) {
            return false;
        }

        return orderStatus != OrderDto.OrderStatuses.CLOSED
                && orderStatus != OrderDto.OrderStatuses.CANCELED
                && orderStatus != OrderDto.OrderStatuses.VOID
                && !isCancelable()
                && amount.compareTo(BigDecimal.ZERO) != 0
                && paymentInstrument != null && paymentInstrument.isOnline();
    }

    @Override
    public boolean isSynced() {
        return canUsePromoCodes;
    }

    @Override
    public boolean isPickedUp() {
        // True when online payment is allowed but the instrument is missing or not online.
        if (!isOnlinePaymentAllowed()) {
            return false;
        }

        return paymentInstrument == null || !paymentInstrument.isOnline();
    }

    public void updateSelectedGifts(List<GiftItemResponseDto> orderSelectedGifts) {
        // A null list clears the gifts and sets the count to zero instead of leaving it null, so
        // isGiftSelectionPending turns false.
        if (orderSelectedGifts == null) {
            selectedGifts = null;
            selectedGiftsCount = 0;
            return;
        }

        //Update select gifts
        if (selectedGifts == null || selectedGifts.size() == 0) {
            // With no current gifts, the incoming list is taken as is.
            selectedGifts = orderSelectedGifts;
        } else {
            // Rebuilt from the incoming gifts only, so existing gifts missing from the incoming
            // list are dropped.
            List<GiftItemResponseDto> updateGifts = new ArrayList<>(selectedGifts.size());
            for (GiftItemResponseDto orderSelectedGift : orderSelectedGifts) {
                GiftItemResponseDto giftItem = GiftItemResponseDto.findSameGiftItem(selectedGifts, orderSelectedGift);
                // An existing object is reused only when it has no modifiers. A match that carries
                // modifiers, or no match at all, is replaced by the incoming gift.
                if (giftItem == null
                        || !giftItem.commonModifiers.isEmpty()
                        || !giftItem.relatedModifiers.isEmpty()) {

                    updateGifts.add(orderSelectedGift);
                } else {
                    //Update quantity for could gift item repeated multiple times by manual adding to cart
                    giftItem.quantity = orderSelectedGift.quantity;
                    giftItem.weight = orderSelectedGift.weight;
                    giftItem.commonModifiers = orderSelectedGift.commonModifiers;
                    giftItem.relatedModifiers = orderSelectedGift.relatedModifiers;

                    updateGifts.add(giftItem);
                }
            }
            selectedGifts = updateGifts;
        }

        //Update selected gifts count
        int total = 0;
        // The count is the sum of quantities, so gifts with quantities 2 and 1 give 3.
        for (GiftItemResponseDto gift : selectedGifts) {
            total += gift.quantity.intValue();
        }
        selectedGiftsCount = total;
    }

    public boolean isDraft() {
        return orderStatus == OrderDto.OrderStatuses.DRAFT;
    }

    public boolean isGiftSelectionAllowed() {
        // Gift choice needs a draft order with a positive maxGiftsQty.
        return isDraft() && maxGiftsQty != null && maxGiftsQty > 0;
    }

    @Override
    public String toString() {
        // Prints the store id under the label restaurantId, or "null" when no store is set.
        return "OrderVo{" +
                "orderId='" + orderId + '\'' +
                ", restaurantId='" + (store != null ? store.id : "null") + '\'' +
                ", orderStatus=" + orderStatus +
                '}';
    }

    public void updateFromDto(@NonNull OrderDto orderDto) {
        // Refreshes the server fields in place. deliveryAddress, customerVehicleName,
        // legalAgreementIsChecked, errorType, paymentSession and tipsAmount are left as they are.
        // store is replaced even by null, and orderDto.amount must be non-null.
        final StoreFullDto newStore = orderDto.store;

        this.orderId = orderDto.orderId;
        this.store = newStore;
        this.deliveryTime = orderDto.deliveryTime;
        // Keeps the local tip inside amount, so a server amount of 20.00 with a 2.00 tip stores
        // 22.00.
        this.amount = orderDto.amount.add(this.tipsAmount);
        this.serviceFee = orderDto.serviceFee;
        this.surcharge = orderDto.surcharge;
        this.subTotal = orderDto.subTotal;
        this.subTotalWithoutDelivery = orderDto.subTotalWithoutDelivery;
        this.totalTaxes = orderDto.totalTaxes;
        this.totalDiscounts = orderDto.totalDiscounts;
        this.dateCreated = orderDto.dateCreated;
        this.orderType = orderDto.orderType;
        this.orderStatus = orderDto.orderStatus;
        this.number = orderDto.number;
        this.maxPointsUsableForOrder = orderDto.maxPointsUsableForOrder;
        this.paymentStatus = orderDto.paymentStatus;
        this.paymentType = orderDto.paymentType;
        this.pointsSpent = orderDto.pointsSpent;
        this.note = orderDto.note;
        this.serviceItems = orderDto.serviceItems;
        this.partySize = orderDto.partySize;
        this.changeFrom = orderDto.changeFrom;
        this.paymentInstrument = orderDto.paymentInstrument;
        this.selectedGifts = orderDto.selectedGifts;
        this.maxGiftsQty = orderDto.maxGiftsQty;
        this.selectedGiftsCount = orderDto.selectedGiftsCount;
        this.promoCodes = PromoCodeResponseDto.toStrings(orderDto.promoCodes);
        this.canUsePromoCodes = orderDto.canUsePromoCodes;
        this.storeChanged = orderDto.storeChanged;
        this.expectedTime = orderDto.expectedTime;
        this.expectedIntervalInMinutes = orderDto.expectedIntervalInMinutes;
        this.expectedWarningMessage = orderDto.expectedWarningMessage;
        this.orderCannotBeProcessed = orderDto.orderCannotBeProcessed;
        this.vendingDeviceId = orderDto.vendingDeviceId;
        this.freeDeliveryNotificationAmount = orderDto.freeDeliveryNotificationAmount;
        this.pointsUnavailabilityReason = orderDto.pointsUnavailabilityReason;

        // Looks the table up in the new store's tables. With no tableId or no store, the previous
        // table is kept.
        if ((!TextUtils.isEmpty(orderDto.tableId)) && (newStore!= null)) {
            this.table = newStore.findTableById(orderDto.tableId);
        }

        // A null item list from the server drops all local items.
        if (orderDto.orderItems == null) {
            orderItems = null;
        } else {
            Map<String, OrderItem> stringOrderItemMap;
            if (orderItems != null) {
                // Existing items are indexed by orderItemId. Collectors.toMap throws
                // IllegalStateException if two local items share an id.
                stringOrderItemMap = orderItems.stream().collect(Collectors.toMap(orderItem -> orderItem.orderItemId, orderItem -> orderItem));
            } else {
                stringOrderItemMap = new HashMap<>();
            }
            for (OrderItem serverItem : orderDto.orderItems) {
                // A known item keeps its object and local fields; only localBasePrice, taken from
                // the server price, and localTotalPrice are refreshed.
                OrderItem existingItem = stringOrderItemMap.get(serverItem.orderItemId);
                if (existingItem != null) {
                    existingItem.localBasePrice = serverItem.price;
                    existingItem.localTotalPrice = serverItem.localTotalPrice;
                    continue;
                }
                // New server items are added. Local items the server no longer lists stay in the
                // map.
                stringOrderItemMap.put(serverItem.orderItemId,serverItem);
            }
            // The list follows the HashMap's iteration order, not the server's item order.
            orderItems = new ArrayList<>(stringOrderItemMap.values());
        }
    }

    public void setCustomerVehicleName(String customerVehicleName){
        this.customerVehicleName = customerVehicleName;
    }

    /** The checkout step, as the order screen's button reads its label and state from it. */
    public CheckoutStep getButtonState() {
        return getCheckoutStep();
    }

    /** The order as the server takes it (built afresh from this order's values). */
    public OrderDto getDto() {
        return new OrderDto(this);
    }
}
