package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.models.CountryCodes;

/**
 * The tenant (the brand owner of the stores) as stores and promos carry it: identity, currency and
 * the ordering settings the screens check.
 */
@SuppressWarnings("NotNullFieldNotInitialized")
public class TenantLessDto {
    @SerializedName("tenantId")
    public String tenantId;
    @SerializedName("name")
    public String name;
    @SerializedName("alias")
    public String alias;
    @SerializedName("currency")
    public AvailableCurrency currency;
    @SerializedName("country")
    public CountryCodes country;
    @SerializedName("bitSettings")
    public int bitSettings;
    @SerializedName("confirmationPhrase")
    public String confirmationPhrase;
    @SerializedName("isOrderingEnabled")
    public boolean orderingEnabled;
    @SerializedName("isStoreSelectionEnabled")
    public boolean storeSelectionEnabled;
    @SerializedName("isStoreSelectedByDeliveryAddress")
    public boolean storeSelectedByDeliveryAddress;
    @SerializedName("isStopListEnabled")
    public boolean stopListEnabled;
    @SerializedName("isDeliveryEnabled")
    public boolean deliveryEnabled;
    @SerializedName("usesTenantDeliveryZones")
    public boolean tenantDeliveryZones;
    @SerializedName("hasSharedDeliveryZones")
    public boolean sharedDeliveryZones;

    public boolean isOrderingEnabled() {
        return orderingEnabled;
    }

    public boolean isStoreSelectionEnabled() {
        return storeSelectionEnabled;
    }

    public boolean isStoreSelectedByDeliveryAddress() {
        return storeSelectedByDeliveryAddress;
    }

    public boolean isStopListEnabled() {
        return stopListEnabled;
    }

    public boolean isDeliveryEnabled() {
        return deliveryEnabled;
    }

    public boolean usesTenantDeliveryZones() {
        return tenantDeliveryZones;
    }

    public boolean hasSharedDeliveryZones() {
        return sharedDeliveryZones;
    }
}
