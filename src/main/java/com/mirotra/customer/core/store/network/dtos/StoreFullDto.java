/*
 * Extends the store summary with full-store data read by Gson: delivery settings and zones, floor
 * plans with tables, tips, tax mode, scan flags and payment-processor data. Its helpers turn nulls
 * and gaps into usable answers. Delivery zones fall back to one store-wide zone, the reservation
 * interval defaults to four hours, and scan flags read null as false. The availability checks all
 * go through the inherited canCreateOrder.
 */
package com.mirotra.customer.core.store.network.dtos;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.common.network.dtos.FloorPlanDto;
import com.mirotra.customer.core.common.network.dtos.TableDto;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.TipsValueDto;
import com.mirotra.customer.core.payment.network.dtos.TipsSettingsDto;
import com.mirotra.customer.core.promo.network.dto.PromoLessDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@SuppressWarnings("NotNullFieldNotInitialized")
public class StoreFullDto extends StoreLessDto {
    @SerializedName("paymentProcessorHash")
    public String                  paymentProcessorHash;
    @SerializedName("minimumSumForDelivery")
    public BigDecimal              minimumSumForDelivery;
    @SerializedName("minimumSumForFreeDelivery")
    public BigDecimal              minimumSumForFreeDelivery;
    @SerializedName("deliveryPrice")
    public BigDecimal              deliveryPrice;
    @SerializedName("imageCount")
    public Integer                 imageCount;
    @SerializedName("floorPlans")
    public List<FloorPlanDto>      floorPlans;
    @SerializedName("relatedImages")
    public List<ImageDto>          relatedImages;
    @SerializedName("promotionalCampaigns")
    public List<PromoLessDto>      promotionalCampaigns;
    @SerializedName("deliveryZones")
    public List<DeliveryZoneDto>   deliveryZones;

    @SerializedName("reservationIntervalInSeconds")
    public Integer reservationIntervalInSeconds;
    @SerializedName("tipSetting")
    public TipsSettingsDto tipSetting;
    @SerializedName("priceIncludesTax")
    public Boolean priceIncludesTax;
    @SerializedName("tenantPoints")
    public Integer tenantPoints;

    /**
     * Same result as isTaxExcluded: both negate isPriceIncludesTax.
     */
    public boolean isTaxExclusive() {
        return !isPriceIncludesTax();
    }

    public boolean isTaxExcluded() {
        return !isPriceIncludesTax();
    }

    /** A store can be opened from a code when it takes orders. */
    public boolean isAvailable() {
        return canCreateOrder();
    }

    public boolean isPriceIncludesTax() {
        // A missing flag counts as prices already including tax.
        return priceIncludesTax == null || priceIncludesTax;
    }

    public boolean isPaymentProcessorEnabled() {
        return supportsPaymentProcessor(paymentProcessorType);
    }

    public boolean supportsPaymentProcessor(PaymentProcessorType paymentProcessorType) {
        // Every condition must hold: a non-null type, a store that takes orders, a non-empty
        // processor hash, support for mobile payment, and the store's own processor type equal to
        // the argument and not DISABLED_PROCESSOR.
        return paymentProcessorType != null
                && canCreateOrder()
                && !TextUtils.isEmpty(paymentProcessorHash)
                && supportsPaymentType(OrderDto.PaymentType.MOBILE)
                && this.paymentProcessorType == paymentProcessorType
                && paymentProcessorType != PaymentProcessorType.DISABLED_PROCESSOR;
    }

    /**
     * Returns the server zones when there are any. Otherwise, if delivery is an enabled order
     * type, it returns one zone built from deliveryPrice and the two minimum sums. With no zones
     * and no delivery it returns null.
     */
    public List<DeliveryZoneDto> getDeliveryZones() {

        if (deliveryZones != null && !deliveryZones.isEmpty()) {
            return deliveryZones;
        }
        // No zones: build a single zone from the store-wide delivery settings
        if (hasEnabledOrderType(OrderDto.OrderType.DELIVERY)) {
            List<DeliveryZoneDto> zones = new ArrayList<>(1);
            zones.add(DeliveryZoneDto.createWorldZone(deliveryPrice, minimumSumForDelivery, minimumSumForFreeDelivery));
            return zones;
        }

        return null;
    }

    public long getReservationIntervalMillis() {
        // default is 4 hours
        return reservationIntervalInSeconds == null ? 14400000L : reservationIntervalInSeconds * 1000;
    }

    public TableDto findTableById(String tableId) {
        if (floorPlans != null && !floorPlans.isEmpty() && !TextUtils.isEmpty(tableId)) {
            for (FloorPlanDto floorPlanDto : floorPlans) {
                if (floorPlanDto.tables != null && !floorPlanDto.tables.isEmpty()) {
                    for (TableDto tableDto : floorPlanDto.tables) {
                        // Returns the first table, across all floor plans in order, whose id
                        // equals tableId. Each table's tableId must be non-null here.
                        if (tableDto.tableId.equals(tableId)) {
                            return tableDto;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Offers tips only when the setting has values and they are not the three-zero case that
     * hasOnlyZeroTips detects. The result lists an entry built from 0 first, then every positive
     * percentage in order. Values [5, 10, 15] give [0, 5, 10, 15], and [0, 10, 15] gives [0, 10,
     * 15], because the server's zero is filtered out. Values [0, 0, 0] give null.
     */
    public TipsSettingsDto getTipSettingsForCustomer() {
        if (tipSetting != null
                && tipSetting.tipsValue != null
                && !tipSetting.tipsValue.isEmpty()
                && !hasOnlyZeroTips(tipSetting.tipsValue)) {
            TipsSettingsDto tipSettingsForCustomer = new TipsSettingsDto();
            tipSettingsForCustomer.tipsValue = new ArrayList<>();
            tipSettingsForCustomer.tipsValue.add(new TipsValueDto(Integer.valueOf(0)));

            tipSettingsForCustomer.tipsValue.addAll(tipSetting.tipsValue.stream()
                    .filter(t -> t.percentTipValue > 0)
                    .collect(Collectors.toList()));

            return tipSettingsForCustomer;
        }
        return null;
    }

    /**
     * True only for exactly three zero entries: [0, 0, 0] gives true, while [0, 0] or [0, 0, 0, 0]
     * give false.
     */
    private boolean hasOnlyZeroTips(List<TipsValueDto> tipsValue) {
        int zeroTipValuesCount = 0;
        for (TipsValueDto tip : tipsValue) {
            if (tip.percentTipValue == 0) {
                zeroTipValuesCount++;
            }
        }

        return zeroTipValuesCount == 3;
    }

    /**
     * True when at least one floor plan has a non-empty table list.
     */
    public boolean hasTables() {
        if (floorPlans != null && !floorPlans.isEmpty()) {
            for (FloorPlanDto floorPlanDto : floorPlans) {
                if (floorPlanDto.tables != null && !floorPlanDto.tables.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The store lets customers scan items themselves (the menu's scan button opens the scanner). */
    @SerializedName("itemSelfScanEnabled")
    public Boolean itemSelfScanEnabled;
    /** The store shows the scan button on its menu. */
    @SerializedName("scanButtonEnabled")
    public Boolean scanButtonEnabled;
    /** Items of the store must be scanned: its menu opens on the scanner. */
    @SerializedName("scanRequired")
    public Boolean scanRequired;

    /**
     * A null flag reads as false, as in the other two scan getters.
     */
    public boolean getItemSelfScanEnabled() {
        return Boolean.TRUE.equals(itemSelfScanEnabled);
    }

    public boolean getScanButtonEnabled() {
        return Boolean.TRUE.equals(scanButtonEnabled);
    }

    public boolean isScanRequired() {
        return Boolean.TRUE.equals(scanRequired);
    }

    /** Whether the store's menu can be ordered from online. */
    public boolean isOnlineMenuEnabled() {
        // Same check as isAvailable: the store can create orders.
        return canCreateOrder();
    }

    /** The store's business type (its pin on the store map), null when the store has none. */
    @SerializedName("businessType")
    public StoreType type;

    /** The store's payment processor with its settings (getPaymentProcessor), as the payment view model reads them. */
    public com.mirotra.customer.core.payment.processors.BasePaymentProcessor getPaymentSettings() {
        // Returns the same object as getPaymentProcessor under another name.
        return getPaymentProcessor();
    }
}
