package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.models.CountryCodes;

/**
 * The tenant as the server sends it with a store; the features it offers are bits of
 * bitSettings.
 */
public class TenantLessDto {

    /**
     * Each flag is its own bit of bitSettings, so any mix can be set at once. For example, 259 = 1
     * + 2 + 256 means delivery, online ordering and tenantless. A new flag takes the next free
     * bit, 1 << 9.
     */
    public static final int DELIVERY = 1;
    public static final int ONLINE_ORDERING = 1 << 1;
    public static final int STOP_LIST = 1 << 2;
    public static final int QR_SCANNER = 1 << 3;
    public static final int TENANT_MENU = 1 << 4;
    public static final int TENANT_DELIVERY_ZONES = 1 << 5;
    public static final int SHARED_DELIVERY_ZONES = 1 << 6;
    public static final int INACTIVE = 1 << 7;
    public static final int TENANTLESS = 1 << 8;

    @SerializedName("tenantId")
    public String tenantId;

    @SerializedName("alias")
    public String alias;

    @SerializedName("name")
    public String name;

    @SerializedName("currency")
    public AvailableCurrency currency;

    @SerializedName("country")
    public CountryCodes country;

    /**
     * If the JSON has no bitSettings, Gson leaves it at 0, and every feature check then returns
     * false.
     */
    @SerializedName("bitSettings")
    public int bitSettings;

    @SerializedName("confirmationPhrase")
    public String confirmationPhrase;

    /**
     * Chosen on the device, not sent by the server; kept with the stored tenant.
     */
    @SerializedName("selectedBrandId")
    private String selectedBrandId;

    @SerializedName("selectedBrandName")
    private String selectedBrandName;

    /**
     * True if any bit of the mask is set. Every flag here is a single bit, so this asks for
     * exactly that flag.
     */
    private boolean has(int bit) {
        return (bitSettings & bit) != 0;
    }

    public boolean isDeliveryEnabled() {
        return has(DELIVERY);
    }

    public boolean isOnlineOrderingEnabled() {
        return has(ONLINE_ORDERING);
    }

    /** Orders can be placed: the tenant has online ordering. */
    public boolean isOrderingEnabled() {
        return isOnlineOrderingEnabled();
    }

    public boolean isStopListEnabled() {
        return has(STOP_LIST);
    }

    public boolean isFeatureEnabled() {
        return has(QR_SCANNER);
    }

    public boolean hasTenantMenu() {
        return has(TENANT_MENU);
    }

    /** One menu for the whole tenant: the customer orders first and picks the store afterwards. */
    public boolean isStoreSelectionEnabled() {
        return hasTenantMenu();
    }

    /** The tenant's delivery zones pick the store from the delivery address. */
    public boolean isStoreSelectedByDeliveryAddress() {
        return usesTenantDeliveryZones();
    }

    public boolean usesTenantDeliveryZones() {
        return has(TENANT_DELIVERY_ZONES);
    }

    public boolean hasSharedDeliveryZones() {
        return has(SHARED_DELIVERY_ZONES);
    }

    public boolean isInactive() {
        return has(INACTIVE);
    }

    public boolean isTenantless() {
        return has(TENANTLESS);
    }

    public String getSelectedBrandId() {
        return selectedBrandId;
    }

    public void setSelectedBrandId(String selectedBrandId) {
        this.selectedBrandId = selectedBrandId;
    }

    public String getSelectedBrandName() {
        return selectedBrandName;
    }

    public void setSelectedBrandName(String selectedBrandName) {
        this.selectedBrandName = selectedBrandName;
    }
}
