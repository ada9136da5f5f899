/*
 * The full order state returned by an order sync, read from JSON by Gson. It covers the order
 * type, payment choice, items, service and gift lines, money totals, timing, store, status, table
 * and loyalty-points data. Identity is the orderId through Identifiable. The nested
 * PointsUnavailabilityReason maps the server's numeric codes, arriving as JSON strings or as raw
 * ints, to message resources.
 */
package com.mirotra.customer.core.order.network.dtos;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.models.Identifiable;
import com.mirotra.customer.core.common.network.dtos.PromoCodeResponseDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class SyncOrderResponseDto implements Identifiable {

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("orderType")
    public OrderDto.OrderType orderType;

    @SerializedName("wantPayBy")
    public OrderDto.PaymentType wantPayBy;

    @SerializedName("orderItems")
    public List<SyncOrderItemResponseDto> orderItems;

    @SerializedName("serviceItems")
    public List<ServiceItemDto> serviceItems;

    @SerializedName("selectedFreeOrderItems")
    public List<GiftItemResponseDto> selectedFreeOrderItems;

    /**
     * The Java field canUsePromoCodes is read from the singular JSON key canUsePromoCode.
     */
    @SerializedName("canUsePromoCode")
    public Boolean canUsePromoCodes;

    @SerializedName("amount")
    public BigDecimal amount;

    @Nullable
    @SerializedName("promoCodes")
    public List<PromoCodeResponseDto> promoCodes;

    @SerializedName("surcharge")
    public BigDecimal surcharge;

    @Nullable
    @SerializedName("totalTaxes")
    public BigDecimal totalTaxes;

    @Nullable
    @SerializedName("totalDiscounts")
    public BigDecimal totalDiscounts;

    @Nullable
    @SerializedName("serviceFee")
    public BigDecimal serviceFee;

    @SerializedName("changeFrom")
    public BigDecimal changeFrom;

    @SerializedName("dateCreated")
    public Date dateCreated;

    @Nullable
    @SerializedName("expectedTime")
    public Date expectedTime;

    @Nullable
    @SerializedName("expectedWarningMessage")
    public String expectedWarningMessage;

    @Nullable
    @SerializedName("expectedIntervalInMinutes")
    public Integer expectedIntervalInMinutes;

    @Nullable
    @SerializedName("deliveryTime")
    public Date deliveryTime;

    @SerializedName("subTotal")
    public BigDecimal subTotal;

    @SerializedName("subTotalWithoutDelivery")
    public BigDecimal subTotalWithoutDelivery;

    /**
     * A primitive int, so it reads 0 when the JSON omits it, unlike the boxed fields, which stay
     * null.
     */
    @SerializedName("maxFreeOrderItems")
    public int maxFreeOrderItems;

    @Nullable
    @SerializedName("freeDeliveryNotificationAmount")
    public BigDecimal freeDeliveryNotificationAmount;

    @SerializedName("note")
    public String note;

    @SerializedName("store")
    public StoreFullDto store;

    @SerializedName("orderStatus")
    public OrderDto.OrderStatuses orderStatus;

    @Nullable
    @SerializedName("tableId")
    public String tableId;

    @Nullable
    @SerializedName("partySize")
    public Integer partySize;


    //vending
    @Nullable
    @SerializedName("vendingDeviceId")
    public String vendingDeviceId;

    @SerializedName("number")
    public Long number;

    /**
     * Kept as the raw string from JSON, not parsed into a Date like the other time fields.
     */
    @Nullable
    @SerializedName("orderDateTo")
    public String orderDateTo;

    @Nullable
    @SerializedName("deliveryAddressId")
    public String deliveryAddressId;


    @Nullable
    @SerializedName("maxPointsUsableForOrder")
    public Integer maxPointsUsableForOrder;

    @Nullable
    @SerializedName("pointsSpent")
    public Integer pointsSpent;

    @Nullable
    @SerializedName("pointsUnavailabilityReason")
    public PointsUnavailabilityReason pointsUnavailabilityReason;

    @Nullable
    @SerializedName("orderCannotBeProcessed")
    public Boolean orderCannotBeProcessed;


    @Override
    public String getId() {
        return orderId;
    }

    /**
     * Equality is by order id against any Identifiable. Two objects with null ids count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Identifiable &&
                Objects.equals(this.getId(), ((Identifiable) obj).getId());
    }

    @Override
    public int hashCode() {
        // Hashes orderId alone, with null giving 0, in line with equals.
        return orderId != null? orderId.hashCode() : 0;
    }


    /**
     * The JSON codes "1", "2" and "0" select the constants. UNKNOWN reuses the store-disabled
     * message, so codes 0 and 1 show the same text.
     */
    public enum PointsUnavailabilityReason {
        @SerializedName("1") DISABLED_BY_STORE(1, R.string.reason_not_spend_bonuses_disabled_by_store),
        @SerializedName("2") DISABLED_BY_PROMO(2, R.string.reason_not_spend_bonuses_disabled_by_promo),
        @SerializedName("0") UNKNOWN(0, R.string.reason_not_spend_bonuses_disabled_by_store);

        @StringRes
        private final int messageRes;

        private final int rawValue;

        PointsUnavailabilityReason(int rawValue, @StringRes int messageRes) {
            this.rawValue = rawValue;
            this.messageRes = messageRes;
        }

        /**
         * Maps an int to a constant. The default label shares its body with case 0, so any value
         * other than 1 or 2 gives UNKNOWN. For example, 2 gives DISABLED_BY_PROMO and 5 gives
         * UNKNOWN.
         */
        public static PointsUnavailabilityReason fromRawValue(int rawValue) {
            switch (rawValue) {
                case 1: {
                    return DISABLED_BY_STORE;
                }
                case 2: {
                    return DISABLED_BY_PROMO;
                }
                default:
                case 0: {
                    return UNKNOWN;
                }
            }
        }

        public @StringRes int getMessageRes() {
            return messageRes;
        }

        public int getRawValue() {
            return rawValue;
        }
    }
}
