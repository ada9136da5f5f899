/*
 * Holds one customer order as a Gson-mapped object and keeps it in step with server replies. An
 * instance starts either fresh (random id, take-out, empty item list) or as a copy of an OrderVo.
 * It is then updated in place by applyHistoryDetailedOrder or applySyncOrder, and each of these
 * changes nothing unless the reply carries the same orderId. Both rebuild the payment instrument
 * only when the payment type or the store differs from before, so the store comparison must run
 * before the store field is replaced. Query helpers derive counts, quantities, totals and labels
 * from orderItems, and nested enums map the server's numeric codes to types with resource ids.
 */
package com.mirotra.customer.core.order.network.dtos;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.models.Identifiable;
import com.mirotra.customer.core.common.network.dtos.PromoCodeResponseDto;
import com.mirotra.customer.core.common.network.dtos.TableDto;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.store.network.dtos.ServiceTypeDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Identity rests on orderId alone: equals and hashCode ignore every other field, so two instances
 * with the same id compare equal even when their totals or items differ.
 */
public class OrderDto implements Identifiable {
    private static final String TAG = "OrderDto";

    /**
     * getStoreId returns newStoreId ahead of store.id whenever newStoreId is non-empty.
     */
    @SerializedName("currentRegionStoreId")
    public String currentRegionStoreId;
    @SerializedName("newStoreId")
    public String newStoreId;
    @SerializedName("pointsEarned")
    public Integer pointsEarned;
    /**
     * Neither apply method writes this list; it is read only by getUnavailableItemsCount and
     * hasUnavailableItems.
     */
    @SerializedName("unavailableOrderItems")
    public List<UnavailableOrderItem> unavailableOrderItems;
    @SerializedName("store")
    public StoreFullDto store;
    /**
     * The JSON key is "deliveryAddress", but only the address id is held; the constructor and
     * applyHistoryDetailedOrder reduce a full address object to its customerAddressId.
     */
    @SerializedName("deliveryAddress")
    public String deliveryAddressId;
    @SerializedName("deliveryTime")
    public Date deliveryTime;
    @SerializedName("amount")
    public BigDecimal amount;
    @SerializedName("serviceFee")
    public BigDecimal serviceFee;
    @SerializedName("surcharge")
    public BigDecimal surcharge;
    @SerializedName("subTotal")
    public BigDecimal subTotal;
    @SerializedName("subTotalWithoutDelivery")
    public BigDecimal subTotalWithoutDelivery;
    @SerializedName("totalTaxes")
    public BigDecimal totalTaxes;
    @SerializedName("totalDiscounts")
    public BigDecimal totalDiscounts;
    @SerializedName("dateCreated")
    public Date dateCreated;
    @SerializedName("orderType")
    public OrderType orderType;
    @SerializedName("orderStatus")
    public OrderStatuses orderStatus;
    @SerializedName("number")
    public Long number;
    @SerializedName("maxPointsUsableForOrder")
    public Integer maxPointsUsableForOrder;
    /**
     * Gson reads either "paymentStatus" or "payStatus", and writes "paymentStatus".
     */
    @SerializedName(alternate = {"payStatus"}, value = "paymentStatus")
    public PaymentStatus paymentStatus;
    @SerializedName("paymentType")
    public PaymentType paymentType;
    @SerializedName("pointsSpent")
    public Integer pointsSpent;
    @SerializedName("note")
    public String note;
    @SerializedName("orderItems")
    public List<OrderItem> orderItems;
    @SerializedName("changeFrom")
    public BigDecimal changeFrom;
    @SerializedName("paymentInstrument")
    public PaymentInstrument paymentInstrument;
    @SerializedName("partySize")
    public Integer partySize;
    @SerializedName("tableId")
    public String tableId;
    /**
     * Only markStoreChanged sets this flag; neither apply method resets it.
     */
    @SerializedName("storeChanged")
    public Boolean storeChanged;
    /**
     * applySyncOrder fills this from the reply's maxFreeOrderItems.
     */
    @SerializedName("maxGiftsQty")
    public Integer maxGiftsQty;
    /**
     * Not read from the server; applySyncOrder derives it by summing the quantities of the
     * selected gifts.
     */
    @SerializedName("selectedGiftsCount")
    public Integer selectedGiftsCount;
    @SerializedName("selectedGifts")
    public List<GiftItemResponseDto> selectedGifts;
    @SerializedName("promoCodes")
    public List<PromoCodeResponseDto> promoCodes;
    /**
     * The JSON key is singular ("canUsePromoCode"), unlike the field name.
     */
    @SerializedName("canUsePromoCode")
    public Boolean canUsePromoCodes;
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

    @SerializedName("freeDeliveryNotificationAmount")
    public BigDecimal freeDeliveryNotificationAmount;
    @SerializedName("serviceItems")
    public List<ServiceItemDto> serviceItems;

    @SerializedName("customerVehicleId")
    public String customerVehicleId;
    @SerializedName("customerVehicleBrand")
    public String customerVehicleBrand;

    @SerializedName("pointsUnavailabilityReason")
    public SyncOrderResponseDto.PointsUnavailabilityReason pointsUnavailabilityReason;

    /**
     * Key for equals, hashCode and getId; both apply methods refuse a reply whose id differs.
     */
    @SerializedName("orderId")
    public String orderId;

    /**
     * Generates a random UUID, so a new local order has an id before any server reply;
     * applySyncOrder later requires the reply to carry the same id.
     */
    public OrderDto() {
        this(UUID.randomUUID().toString());
    }

    /**
     * Only orderId, a TAKE_OUT type and a mutable empty item list are set; every other field stays
     * null until copied or synced.
     */
    public OrderDto(String orderId) {
        this.orderId = orderId;
        this.orderType = OrderType.TAKE_OUT;
        this.orderItems = new ArrayList<>();
    }

    /**
     * Copies every field from the OrderVo. Lists and objects are assigned by reference, so
     * orderItems, selectedGifts and serviceItems are the same list instances the OrderVo holds.
     */
    public OrderDto(OrderVo orderVo) {
        this(orderVo.orderId);
        this.store = orderVo.store;
        // A null address or table leaves the matching id null rather than failing.
        ProfileAddressDto deliveryAddress = orderVo.deliveryAddress;
        if (deliveryAddress != null) {
            this.deliveryAddressId = deliveryAddress.customerAddressId;
        }
        this.deliveryTime = orderVo.deliveryTime;
        this.amount = orderVo.amount;
        this.serviceFee = orderVo.serviceFee;
        this.surcharge = orderVo.surcharge;
        this.subTotal = orderVo.subTotal;
        // Read through the getter rather than the field, so any logic in
        // getSubTotalWithoutDelivery applies here.
        this.subTotalWithoutDelivery = orderVo.getSubTotalWithoutDelivery();
        this.totalTaxes = orderVo.totalTaxes;
        this.totalDiscounts = orderVo.totalDiscounts;
        this.dateCreated = orderVo.dateCreated;
        this.orderType = orderVo.orderType;
        this.orderStatus = orderVo.orderStatus;
        this.number = orderVo.number;
        this.maxPointsUsableForOrder = orderVo.maxPointsUsableForOrder;
        this.paymentStatus = orderVo.paymentStatus;
        this.paymentType = orderVo.paymentType;
        this.pointsSpent = orderVo.pointsSpent;
        this.note = orderVo.note;
        this.orderItems = orderVo.orderItems;
        this.changeFrom = orderVo.changeFrom;
        this.paymentInstrument = orderVo.paymentInstrument;
        this.partySize = orderVo.partySize;
        TableDto table = orderVo.table;
        if (table != null) {
            this.tableId = table.tableId;
        }
        this.storeChanged = orderVo.storeChanged;
        this.maxGiftsQty = orderVo.maxGiftsQty;
        this.selectedGiftsCount = orderVo.selectedGiftsCount;
        this.selectedGifts = orderVo.selectedGifts;
        // Promo codes are rebuilt from the strings returned by orderVo.getOrderIds(), through
        // PromoCodeResponseDto.fromStrings.
        this.promoCodes = PromoCodeResponseDto.fromStrings(orderVo.getOrderIds());
        this.canUsePromoCodes = orderVo.canUsePromoCodes;
        this.expectedTime = orderVo.expectedTime;
        this.expectedIntervalInMinutes = orderVo.expectedIntervalInMinutes;
        this.expectedWarningMessage = orderVo.expectedWarningMessage;
        this.orderCannotBeProcessed = orderVo.orderCannotBeProcessed;
        this.vendingDeviceId = orderVo.vendingDeviceId;
        this.freeDeliveryNotificationAmount = orderVo.freeDeliveryNotificationAmount;
        this.serviceItems = orderVo.serviceItems;
        this.customerVehicleId = orderVo.customerVehicleId;
        // The brand field is filled from the OrderVo's customerVehicleName.
        this.customerVehicleBrand = orderVo.customerVehicleName;
        this.pointsUnavailabilityReason = orderVo.pointsUnavailabilityReason;
    }

    /**
     * Returns one string resource when the date falls on yesterday and another when it falls on
     * today, judged by year and day-of-year in the default calendar; any other day gives an empty
     * string. On the first day of a year, yesterdayCal rolls back into the previous year, so its
     * YEAR still matches a date from that year.
     */
    private String getRelativeDayName(Date date) {
        Calendar yesterdayCal = Calendar.getInstance();
        yesterdayCal.add(Calendar.DAY_OF_YEAR, -1);

        Calendar givenDateCal = Calendar.getInstance();
        givenDateCal.setTime(date);

        if (yesterdayCal.get(Calendar.YEAR) == givenDateCal.get(Calendar.YEAR) &&
                yesterdayCal.get(Calendar.DAY_OF_YEAR) == givenDateCal.get(Calendar.DAY_OF_YEAR)) {
            // String resource for the yesterday case.
            return Application.getInstance().getString(2131953257);
        }

        Calendar todayCal = Calendar.getInstance();
        if (todayCal.get(Calendar.YEAR) == givenDateCal.get(Calendar.YEAR) &&
                todayCal.get(Calendar.DAY_OF_YEAR) == givenDateCal.get(Calendar.DAY_OF_YEAR)) {
            // String resource for the today case.
            return Application.getInstance().getString(2131953124);
        }

        // Empty, so getDateLabel's concatenation adds no prefix.
        return "";
    }

    /**
     * Overwrites this order with a detailed history reply. A null reply is ignored, and a reply
     * with a different orderId is logged and ignored. Otherwise almost every field is replaced,
     * including with nulls the reply carries, and the store is assigned last.
     */
    public void applyHistoryDetailedOrder(HistoryDetailedOrderDto orderDetailDto) {
        if (orderDetailDto == null) {
            return;
        }
        if (!Objects.equals(orderId, orderDetailDto.orderId)) {
            Logger.error(getClass(), "Attempt to apply OrderDetailDto with different id " + orderDetailDto.orderId);
            return;
        }
        StoreFullDto orderDetailDtoStore = orderDetailDto.store;
        // Must be computed before the store is replaced at the end of the method, or every call
        // would look like the same store.
        boolean sameStore = Objects.equals(store, orderDetailDtoStore);

        amount = orderDetailDto.amount;

        subTotal = orderDetailDto.subTotal;
        subTotalWithoutDelivery = orderDetailDto.subTotalWithoutDelivery;
        totalTaxes = orderDetailDto.totalTaxes;
        totalDiscounts = orderDetailDto.totalDiscounts;
        serviceFee = orderDetailDto.serviceFee;
        surcharge = orderDetailDto.surcharge;
        maxPointsUsableForOrder = orderDetailDto.maxPointsUsableForOrder;
        dateCreated = orderDetailDto.dateCreated;
        deliveryTime = orderDetailDto.deliveryTime;
        orderStatus = orderDetailDto.orderStatus;
        orderType = orderDetailDto.orderType;
        number = orderDetailDto.number;
        note = orderDetailDto.note;
        partySize = orderDetailDto.partySize;
        changeFrom = orderDetailDto.changeFrom;
        // Unlike the OrderVo constructor, an absent address or table here clears the stored id.
        deliveryAddressId = orderDetailDto.deliveryAddress != null ? orderDetailDto.deliveryAddress.customerAddressId : null;
        tableId = orderDetailDto.table != null ? orderDetailDto.table.tableId : null;
        pointsEarned = orderDetailDto.pointsEarned;
        pointsSpent = orderDetailDto.pointsSpent;
        paymentStatus = orderDetailDto.paymentStatus;
        expectedTime = orderDetailDto.expectedTime;
        expectedIntervalInMinutes = orderDetailDto.expectedIntervalInMinutes;
        expectedWarningMessage = orderDetailDto.expectedWarningMessage;
        vendingDeviceId = orderDetailDto.vendingDeviceId;
        selectedGifts = orderDetailDto.selectedFreeOrderItems;
        pointsUnavailabilityReason = orderDetailDto.pointsUnavailabilityReason;

        // The reply's paymentType wins, then wantPayBy, else UNKNOWN.
        PaymentType finalPaymentType = PaymentType.UNKNOWN;
        if (orderDetailDto.paymentType != null) {
            finalPaymentType = orderDetailDto.paymentType;
        } else if (orderDetailDto.wantPayBy != null) {
            finalPaymentType = orderDetailDto.wantPayBy;
        }

        // The instrument is rebuilt only when the type or the store changed; the same CARD type at
        // the same store keeps the current instrument.
        if (paymentType != finalPaymentType || !sameStore) {
            paymentType = finalPaymentType;
            // CUSTOM and HOUSEACCOUNT match no case here, so for them paymentType is updated while
            // paymentInstrument keeps its previous value.
            switch (finalPaymentType) {
                case SBP:
                case MOBILE:
                case CARD:
                case CASH:
                case GIFT_CARD:
                    // Uses the incoming store's paymentProcessorType, since that store becomes
                    // current at the end of the method.
                    paymentInstrument = PaymentInstrument.forPaymentType(finalPaymentType, orderDetailDtoStore.paymentProcessorType);
                    break;

                case UNKNOWN:
                    paymentInstrument = null;
                    break;
            }
        }

        serviceItems = orderDetailDto.serviceItems;
        promoCodes = orderDetailDto.promoCodes;
        canUsePromoCodes = orderDetailDto.canUsePromoCodes;
        store = orderDetailDtoStore;
    }

    /**
     * Merges a sync reply into this order. A null reply only logs a warning, and an id mismatch is
     * reported and stops the method before any field changes. Items are matched to local ones by
     * id, and the payment instrument is rebuilt on a type or store change.
     */
    public void applySyncOrder(SyncOrderResponseDto syncOrderDto) {
        if (syncOrderDto == null) {
            Logger.warn(TAG, "syncOrderDto is null");
            return;
        }

        // The fallback writes into the incoming DTO, so the assignment below copies subTotal into
        // subTotalWithoutDelivery.
        if (syncOrderDto.subTotalWithoutDelivery == null) {
            Logger.warn(TAG, "syncOrderDto.subTotalWithoutDelivery is null");
            syncOrderDto.subTotalWithoutDelivery = syncOrderDto.subTotal;
        }

        // An order with no id adopts the reply's id; an order that has an id accepts only an exact
        // match.
        if (orderId == null) {
            orderId = syncOrderDto.orderId;
        } else if (!orderId.equals(syncOrderDto.orderId)) {
            Logger.report(TAG, "trying to update order with id " + orderId + " using syncOrderDto with id " + syncOrderDto.orderId);
            return;
        }

        StoreFullDto newStoreDto = syncOrderDto.store;
        // Compared before the store is replaced at the end of the method.
        boolean sameStore = Objects.equals(store, newStoreDto);

        amount = syncOrderDto.amount;
        pointsSpent = syncOrderDto.pointsSpent;
        subTotal = syncOrderDto.subTotal;
        subTotalWithoutDelivery = syncOrderDto.subTotalWithoutDelivery;
        totalTaxes = syncOrderDto.totalTaxes;
        totalDiscounts = syncOrderDto.totalDiscounts;
        serviceFee = syncOrderDto.serviceFee;
        surcharge = syncOrderDto.surcharge;
        maxPointsUsableForOrder = syncOrderDto.maxPointsUsableForOrder;
        dateCreated = syncOrderDto.dateCreated;
        deliveryTime = syncOrderDto.deliveryTime;
        orderStatus = syncOrderDto.orderStatus;
        orderType = syncOrderDto.orderType;
        number = syncOrderDto.number;
        note = syncOrderDto.note;
        partySize = syncOrderDto.partySize;
        changeFrom = syncOrderDto.changeFrom;
        deliveryAddressId = syncOrderDto.deliveryAddressId;
        tableId = syncOrderDto.tableId;
        expectedTime = syncOrderDto.expectedTime;
        expectedIntervalInMinutes = syncOrderDto.expectedIntervalInMinutes;
        expectedWarningMessage = syncOrderDto.expectedWarningMessage;
        orderCannotBeProcessed = syncOrderDto.orderCannotBeProcessed;
        freeDeliveryNotificationAmount = syncOrderDto.freeDeliveryNotificationAmount;
        selectedGifts = syncOrderDto.selectedFreeOrderItems;
        pointsUnavailabilityReason = syncOrderDto.pointsUnavailabilityReason;
        // The reply's payment status is never copied; the local value is kept, and only a null
        // becomes UNPAID.
        if (paymentStatus == null) {
            paymentStatus = PaymentStatus.UNPAID;
        }

        // Only wantPayBy is consulted here, unlike applyHistoryDetailedOrder, which prefers
        // paymentType.
        PaymentType finalPaymentType = syncOrderDto.wantPayBy != null ? syncOrderDto.wantPayBy : PaymentType.UNKNOWN;
        if (paymentType != finalPaymentType || !sameStore) {
            paymentType = finalPaymentType;
            // SBP, CUSTOM and HOUSEACCOUNT match no case, so for them the previous instrument is
            // kept.
            switch (finalPaymentType) {
                case CASH:
                case GIFT_CARD:
                case CARD:
                    paymentInstrument = PaymentInstrument.forPaymentType(finalPaymentType, newStoreDto.paymentProcessorType);
                    break;

                // A missing or placeholder instrument is built from the payment type; otherwise
                // the new store's payment processor supplies the instrument for that store id.
                case MOBILE:
                    if (paymentInstrument == null || paymentInstrument.isPlaceholder()) {
                        paymentInstrument = PaymentInstrument.forPaymentType(finalPaymentType, newStoreDto.paymentProcessorType);
                    } else {
                        paymentInstrument = newStoreDto.getPaymentProcessor().getPaymentInstrument(newStoreDto.id);
                    }
                    break;

                case UNKNOWN:
                    paymentInstrument = null;
                    break;
            }
        }

        // Indexes local items by orderItemId. Items with an empty id are left out of the index, so
        // they cannot survive the rebuild below.
        HashMap<String, OrderItem> orderItemCache = new HashMap<>();
        if (orderItems != null) {
            for (OrderItem orderItem : orderItems) {
                if (TextUtils.isEmpty(orderItem.orderItemId)) {
                    Logger.warn(TAG, "local orderItem without id");
                    continue;
                }
                orderItemCache.put(orderItem.orderItemId, orderItem);
            }
        }

        // Rebuilds the list in the reply's order, reusing and updating the local OrderItem
        // objects. Reply items with no local match are dropped, and so are local items missing
        // from the reply. Local {a, b} with reply {b, c} gives [b], with b updated.
        List<OrderItem> actualOrderItemDtos = new ArrayList<>();
        if (syncOrderDto.orderItems != null && !syncOrderDto.orderItems.isEmpty()) {
            for (SyncOrderItemResponseDto newOrderItemDto : syncOrderDto.orderItems) {
                if (TextUtils.isEmpty(newOrderItemDto.itemId)) {
                    Logger.warn(TAG, "remote orderItem without id");
                    continue;
                }

                OrderItem orderItem = orderItemCache.get(newOrderItemDto.itemId);
                if (orderItem == null) {
                    Logger.warn(TAG, "unexpected order item in syncOrderDto");
                    continue;
                }

                orderItem.applySyncResponse(newOrderItemDto);
                actualOrderItemDtos.add(orderItem);
            }

            orderItems = actualOrderItemDtos;
        } else {
            // A null or empty reply list sets orderItems to null, not to an empty list; the count
            // and total helpers treat null as no items.
            orderItems = null;
        }

        serviceItems = syncOrderDto.serviceItems;
        maxGiftsQty = syncOrderDto.maxFreeOrderItems;

        // Sums gift quantities: selected gifts of quantity 2 and 1 give 3.
        int finalSelectedGiftsCount = 0;
        if (syncOrderDto.selectedFreeOrderItems != null && syncOrderDto.selectedFreeOrderItems.size() > 0) {
            for (GiftItemResponseDto selectedOrderItems : syncOrderDto.selectedFreeOrderItems) {
                finalSelectedGiftsCount += selectedOrderItems.quantity;
            }
        }

        // A zero sum clears a positive count to null; a count that is already null or non-positive
        // is left as it is.
        if (finalSelectedGiftsCount > 0) {
            this.selectedGiftsCount = finalSelectedGiftsCount;
        } else {
            if (this.selectedGiftsCount != null && this.selectedGiftsCount > 0) {
                this.selectedGiftsCount = null;
            }
        }

        selectedGifts = syncOrderDto.selectedFreeOrderItems;
        promoCodes = syncOrderDto.promoCodes;
        canUsePromoCodes = syncOrderDto.canUsePromoCodes;
        store = newStoreDto;

        // The reply's device id is taken only when it is non-empty and no local id is set, so a
        // local id is never overwritten.
        if (!CryptoUtils.isNullOrEmpty(syncOrderDto.vendingDeviceId) && CryptoUtils.isNullOrEmpty(vendingDeviceId)) {
            vendingDeviceId = syncOrderDto.vendingDeviceId;
        }
    }

    /**
     * With no creation date, a new Date is made on each call, so repeated calls return different
     * instants.
     */
    public Date getDateCreatedOrNow() {
        if (dateCreated != null) {
            return dateCreated;
        } else {
            return new Date();
        }
    }

    /**
     * Builds the relative-day prefix followed by the full weekday, the full month name and the
     * unpadded day, formatted in the default locale; with no creation date it returns an empty
     * string.
     */
    public String getDateLabel() {

        if (dateCreated != null) {
            DateFormat format = new SimpleDateFormat("EEEE, MMMM d");
            return getRelativeDayName(dateCreated) + format.format(dateCreated);
        }
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderDto orderDto = (OrderDto) o;
        return Objects.equals(orderId, orderDto.orderId);
    }

    /**
     * A linear search returning the first match; an empty id or an empty or null item list gives
     * null.
     */
    public OrderItem findItemByOrderItemId(String orderItemId) {
        if (!TextUtils.isEmpty(orderItemId) && orderItems != null && !orderItems.isEmpty()) {
            for (OrderItem orderItem : orderItems) {
                if (Objects.equals(orderItemId, orderItem.orderItemId)) {
                    return orderItem;
                }
            }
        }
        return null;
    }

    /**
     * Several items can share a menuItemId, and only the first in list order is returned.
     */
    public OrderItem findItemByMenuItemId(String menuItemId) {
        if (!TextUtils.isEmpty(menuItemId) && orderItems != null && !orderItems.isEmpty()) {
            for (OrderItem orderItem : orderItems) {
                if (Objects.equals(menuItemId, orderItem.menuItemId)) {
                    return orderItem;
                }
            }
        }
        return null;
    }

    @Override
    public String getId() {
        return orderId;
    }

    public int getItemsCount() {
        return orderItems == null ? 0 : orderItems.size();
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only orderId, with 0 for a null id.
        return orderId != null ? orderId.hashCode() : 0;
    }

    public String getStoreId() {
        if (!TextUtils.isEmpty(newStoreId)) {
            return newStoreId;
        } else if (store != null) {
            return store.id;
        } else {
            return null;
        }
    }

    /**
     * Works on the list passed in, not on this order's items. Menu items and modifiers share one
     * map keyed by id, and modifier counts are multiplied by their item's quantity. Item X of
     * quantity 2 with related modifier M of quantity 3 gives X=2 and M=6; a second X of quantity 1
     * raises X to 3. A modifier id equal to a menu item id adds into the same entry.
     */
    public Map<String, Integer> getItemQuantities(List<OrderItem> orderItems) {
        Map<String, Integer> itemQuantities = new HashMap<>();
        if (orderItems != null) {
            for (OrderItem orderItem : orderItems) {
                if (itemQuantities.isEmpty() || !itemQuantities.containsKey(orderItem.menuItemId)) {
                    itemQuantities.put(orderItem.menuItemId, orderItem.quantity);
                } else if (itemQuantities.containsKey(orderItem.menuItemId)) {
                    itemQuantities.put(orderItem.menuItemId, itemQuantities.get(orderItem.menuItemId) + orderItem.quantity);
                }

                // Related and common modifiers are merged the same way, each scaled by
                // orderItem.quantity.
                if (orderItem.relatedModifiers != null) {
                    for (OrderingModifierRequestDto orderingModifierRequestDto : orderItem.relatedModifiers) {
                        if (!itemQuantities.isEmpty() && itemQuantities.containsKey(orderingModifierRequestDto.modifierId)) {
                            if (itemQuantities.containsKey(orderingModifierRequestDto.modifierId)) {
                                int newQuantity = itemQuantities.get(orderingModifierRequestDto.modifierId)
                                        + (orderingModifierRequestDto.quantity * orderItem.quantity);
                                itemQuantities.put(orderingModifierRequestDto.modifierId, newQuantity);
                            }
                        } else {
                            itemQuantities.put(orderingModifierRequestDto.modifierId, orderingModifierRequestDto.quantity * orderItem.quantity);
                        }
                    }
                }

                if (orderItem.commonModifiers != null) {
                    for (OrderingModifierRequestDto orderingModifierRequestDto : orderItem.commonModifiers) {
                        if (!itemQuantities.isEmpty() && itemQuantities.containsKey(orderingModifierRequestDto.modifierId)) {
                            if (itemQuantities.containsKey(orderingModifierRequestDto.modifierId)) {
                                int newQuantity = itemQuantities.get(orderingModifierRequestDto.modifierId)
                                        + (orderingModifierRequestDto.quantity * orderItem.quantity);
                                itemQuantities.put(orderingModifierRequestDto.modifierId, newQuantity);
                            }
                        } else {
                            itemQuantities.put(orderingModifierRequestDto.modifierId, orderingModifierRequestDto.quantity * orderItem.quantity);
                        }
                    }
                }
            }
        }
        return itemQuantities;
    }

    /**
     * Adds up item quantities only, ignoring modifiers; a null list gives 0.
     */
    public int getTotalQuantity() {
        int totalQuantity = 0;
        if (orderItems != null) {
            for (OrderItem oi : orderItems) {
                totalQuantity += oi.quantity;
            }
        }
        return totalQuantity;
    }

    /**
     * Sums localTotalPrice times quantity per item: 2.50 × 3 plus 1.00 × 2 gives 9.50. A null list
     * gives ZERO.
     */
    public BigDecimal getLocalTotal() {
        BigDecimal localTotal = BigDecimal.ZERO;
        if (orderItems != null) {
            for (OrderItem oi : orderItems) {
                localTotal = localTotal.add(oi.localTotalPrice.multiply(BigDecimal.valueOf(oi.quantity)));
            }
        }
        return localTotal;
    }

    public int getUnavailableItemsCount() {
        return unavailableOrderItems == null ? 0 : unavailableOrderItems.size();
    }

    public boolean hasUnavailableItems() {
        return unavailableOrderItems != null && unavailableOrderItems.size() > 0;
    }

    /**
     * Needs both an expected time and an expected interval, and a status other than CLOSED,
     * CANCELED or VOID. A null status passes the status checks, and DONE or DELIVERED still count
     * as active.
     */
    public boolean isActive() {
        return expectedTime != null &&
                expectedIntervalInMinutes != null &&
                orderStatus != OrderStatuses.CLOSED &&
                orderStatus != OrderStatuses.CANCELED &&
                orderStatus != OrderStatuses.VOID;
    }

    /**
     * Called by prepareForStoreChange; it sets the flag and nothing else.
     */
    public void markStoreChanged() {
        storeChanged = true;
    }

    public void setVendingDeviceId(String vendingDeviceId) {
        this.vendingDeviceId = vendingDeviceId;
    }

    @Override
    public String toString() {
        // JSON-like text for logs; the store id comes from getStoreId, and the status is written
        // unquoted.
        return "{ \"OrderDtoId\": \"" + orderId + "\", \"storeId\": \"" + getStoreId() + "\", \"itemsCount\": " + getItemsCount() + ", \"status\": " + orderStatus + " }";
    }

    /**
     * Gson maps the string codes "1" and "3" to "7" to these constants; code 2 is not used. Each
     * constant's id and filterValue hold the same number, and nameRes and iconRes are resource
     * ids, some of them shared between types.
     */
    public enum OrderType {
        @SerializedName("1") DINE_IN(1, 2131952672, 2131231086, "1"),
        @SerializedName("3") TAKE_OUT(3, 2131952678, 2131231300, "3"),
        @SerializedName("4") DELIVERY(4, 2131952671, 2131231081, "4"),
        @SerializedName("5") QUICK(5, 2131952677, 2131231300, "5"),
        @SerializedName("6") BAR(6, 2131952670, 2131231086, "6"),
        @SerializedName("7") DRIVE_THRU(7, 2131952673, 2131231081, "7");

        public final String filterValue;
        public final int id;
        public final int nameRes;
        public final int iconRes;

        OrderType(int id, int nameRes, int iconRes, String filterValue) {
            this.id = id;
            this.nameRes = nameRes;
            this.iconRes = iconRes;
            this.filterValue = filterValue;
        }

        /**
         * Matches the string code against each constant, so "4" gives DELIVERY. Null or an unknown
         * code gives null.
         */
        public static OrderType fromFilterValue(String filterValue) {
            if (filterValue != null) {
                if (filterValue.equals(DINE_IN.filterValue)) return DINE_IN;
                if (filterValue.equals(TAKE_OUT.filterValue)) return TAKE_OUT;
                if (filterValue.equals(DELIVERY.filterValue)) return DELIVERY;
                if (filterValue.equals(QUICK.filterValue)) return QUICK;
                if (filterValue.equals(BAR.filterValue)) return BAR;
                if (filterValue.equals(DRIVE_THRU.filterValue)) return DRIVE_THRU;
            }
            return null;
        }

        /**
         * Keeps the order of the given service types and includes only enabled ones with a
         * non-null type. Duplicates are kept, and a null list gives an empty one.
         */
        public static List<OrderType> getTypeForChoice(List<ServiceTypeDto> serviceTypes) {
            List<OrderType> orderTypeList = new ArrayList<>();

            PosAccount.isLogged();

            if (serviceTypes != null) {
                for (ServiceTypeDto serviceType : serviceTypes) {
                    if (serviceType.isEnabled && serviceType.orderType != null) {
                        orderTypeList.add(serviceType.orderType);
                    }
                }
            }
            return orderTypeList;
        }

        /** The type's name, as the order details card reads it. */
        public int getNameRes() {
            return nameRes;
        }
    }

    /**
     * The server's status codes 0 to 14, each equal to its value. Only CANCELED and VOID disallow
     * payment, and only CLOSED allows feedback. In every constant, iconRes and iconResColored hold
     * the same resource.
     */
    public enum OrderStatuses {
        @SerializedName("0") DRAFT(0, 2131100910, 2131231186, 2131231186, 2131952654, true, false),
        @SerializedName("1") NEW(1, 2131100912, 2131231192, 2131231192, 2131952661, true, false),
        @SerializedName("2") ON_HOLD(2, 2131100910, 2131231256, 2131231256, 2131952662, true, false),
        @SerializedName("3") CHANGED(3, 2131100914, 2131231246, 2131231246, 2131952647, true, false),
        @SerializedName("4") CONFIRMED(4, 2131100914, 2131231180, 2131231180, 2131952649, true, false),
        @SerializedName("5") IN_PROGRESS(5, 2131100914, 2131231189, 2131231189, 2131952656, true, false),
        @SerializedName("6") DONE(6, 2131100913, 2131231195, 2131231195, 2131952653, true, false),
        @SerializedName("7") ASSIGN_TO_DRIVER(7, 2131100914, 2131231243, 2131231243, 2131952645, true, false),
        @SerializedName("8") ON_DELIVERY(8, 2131100914, 2131231183, 2131231183, 2131952651, true, false),
        @SerializedName("9") DELIVERED(9, 2131100913, 2131231250, 2131231250, 2131952650, true, false),
        @SerializedName("10") CANCELED(10, 2131100911, 2131231198, 2131231198, 2131952646, false, false),
        @SerializedName("11") CLOSED(11, 2131100910, 2131231177, 2131231177, 2131952648, true, true),
        @SerializedName("12") VOID(12, 2131100911, 2131231198, 2131231198, 2131952666, false, false),
        @SerializedName("13") PREPARING(13, 2131100914, 2131231189, 2131231189, 2131952664, true, false),
        @SerializedName("14") ASSEMBLING(14, 2131100914, 2131231189, 2131231189, 2131952644, true, false);

        private final int value;
        private final int colorRes;
        private final int iconRes;
        private final int nameRes;
        private final int iconResColored;
        private final boolean paymentAvailable;
        private final boolean feedbackAvailable;

        /**
         * The arguments run value, colorRes, iconRes, iconResColored, nameRes, so the name
         * resource comes after both icons.
         */
        OrderStatuses(int value, int colorRes, int iconRes, int iconResColored, int nameRes, boolean paymentAvailable, boolean feedbackAvailable) {
            this.value = value;
            this.colorRes = colorRes;
            this.iconRes = iconRes;
            this.iconResColored = iconResColored;
            this.nameRes = nameRes;
            this.paymentAvailable = paymentAvailable;
            this.feedbackAvailable = feedbackAvailable;
        }

        public int getColorRes() {
            return colorRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getIconResColored() {
            return iconResColored;
        }

        public int getNameRes() {
            return nameRes;
        }

        public int getValue() {
            return value;
        }

        public boolean isFeedbackAvailable() {
            return feedbackAvailable;
        }

        public boolean isPaymentAvailable() {
            return paymentAvailable;
        }
    }

    /**
     * The server's payment codes 0 to 7. GIFT_CARD, MOBILE, CUSTOM, HOUSEACCOUNT and SBP are
     * online; UNKNOWN, CASH and CARD are not. Both apply methods rebuild or clear the payment
     * instrument according to these constants.
     */
    public enum PaymentType {
        @SerializedName("0") UNKNOWN(0, false, 2131952719, 2131952776, 2131231204),
        @SerializedName("1") CASH(1, false, 2131951867, 2131952719, 2131231204),
        @SerializedName("2") CARD(2, false, 2131951864, 2131952716, 2131231202),
        @SerializedName("3") GIFT_CARD(3, true, 2131952154, 2131952727, 2131231202),
        @SerializedName("4") MOBILE(4, true, 2131952067, 2131952734, 2131231202),
        @SerializedName("5") CUSTOM(5, true, 2131952067, 2131952734, 2131231202),
        @SerializedName("6") HOUSEACCOUNT(6, true, 2131952067, 2131952734, 2131231202),
        @SerializedName("7") SBP(7, true, 2131952070, 2131952734, 2131231228);

        private final int iconRes;
        private final int nameRes;
        private final int rawValue;
        private final boolean online;
        private final int withNameRes;

        /**
         * The arguments run rawValue, online, nameRes, withNameRes, iconRes, and the resource
         * order differs from the field declarations.
         */
        PaymentType(int rawValue, boolean online, int nameRes, int withNameRes, int iconRes) {
            this.rawValue = rawValue;
            this.online = online;
            this.nameRes = nameRes;
            this.withNameRes = withNameRes;
            this.iconRes = iconRes;
        }

        /**
         * Maps 1 to 7 to their constants. 0 and any other integer, such as 9 or -1, give UNKNOWN
         * rather than null.
         */
        public static PaymentType fromRawValue(int rawValuePaymentType) {
            switch (rawValuePaymentType) {
                case 1:
                    return CASH;
                case 2:
                    return CARD;
                case 3:
                    return GIFT_CARD;
                case 4:
                    return MOBILE;
                case 5:
                    return CUSTOM;
                case 6:
                    return HOUSEACCOUNT;
                case 7:
                    return SBP;
                default:
                    return UNKNOWN;
            }
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getNameRes() {
            return nameRes;
        }

        public int getValue() {
            return rawValue;
        }

        public int getWithNameRes() {
            return withNameRes;
        }

        /**
         * True only for the five constants built with online set.
         */
        public boolean isOnline() {
            return online;
        }
    }

    /**
     * Codes 1 to 3 only; a missing status stays null, and applySyncOrder turns a null into UNPAID.
     */
    public enum PaymentStatus {
        @SerializedName("1") UNPAID(2131952771, 2131231266),
        @SerializedName("2") PAID(2131952769, 2131231260),
        @SerializedName("3") REFUND(2131952770, 2131231263);

        public final int iconRes;

        public final int nameRes;

        /**
         * Takes nameRes before iconRes, the reverse of the field declaration order.
         */
        PaymentStatus(int nameRes, int iconRes) {
            this.nameRes = nameRes;
            this.iconRes = iconRes;
        }
    }

    /**
     * Only sets storeChanged; newStoreId and store are left for the caller to change.
     */
    public void prepareForStoreChange() {
        markStoreChanged();
    }
}
