package com.mirotra.customer.core.store.network.dtos;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.payment.processors.BasePaymentProcessor;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.payment.network.PaymentService;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * A store as the stores list gives it: identity, address, schedule, order types and payment types.
 * StoreFullDto adds the details used for ordering.
 */
@SuppressWarnings("NotNullFieldNotInitialized")
public class StoreLessDto {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("address")
    public AddressDto address;
    @SerializedName("image")
    public ImageDto image;
    @SerializedName("rating")
    public float rating;
    @SerializedName("isFavorite")
    public boolean isFavorite;
    @SerializedName("phone")
    public String phone;
    @SerializedName("email")
    public String email;
    @SerializedName("url")
    public String url;
    @SerializedName("tenant")
    public TenantLessDto tenant;
    @SerializedName("regionId")
    public String regionId;
    /** The store's offset from GMT in minutes. */
    @SerializedName("timeZone")
    public Integer timeZone;
    @SerializedName("openHours")
    public List<WeekTimePeriod> openHours;
    @SerializedName("openHoursByServiceType")
    public List<WeekTimePeriod> openHoursByServiceType;
    @SerializedName("serviceTypes")
    public List<ServiceTypeDto> serviceTypes;
    @SerializedName("supportedPaymentTypes")
    public List<SupportedPaymentTypeDto> supportedPaymentTypes;
    @SerializedName("paymentProcessorType")
    public PaymentProcessorType paymentProcessorType;
    @SerializedName("showFutureMenu")
    public boolean showFutureMenu;
    @SerializedName("showNewItems")
    public Boolean showNewItems;
    @SerializedName("showPopularItems")
    public Boolean showPopularItems;
    @SerializedName("showPromoCampaigns")
    public boolean showPromoCampaigns;
    @SerializedName("subCategoriesEnabled")
    public boolean subCategoriesEnabled;
    @SerializedName("partySizeEnabled")
    public boolean partySizeEnabled;
    @SerializedName("deliveryMoneyChangeEnabled")
    public boolean deliveryMoneyChangeEnabled;
    @SerializedName("onlyAsapOrderTime")
    public boolean onlyAsapOrderTime;
    @SerializedName("orderNotesDisabled")
    public boolean orderNotesDisabled;

    public TimeZone getTimeZone() {
        // TimeZone.getTimeZone falls back to GMT for an id it cannot parse, so an unreadable
        // offset gives GMT rather than an error.
        return TimeZone.getTimeZone(CustomerFormatHelper.formatGmtOffset(timeZone));
    }

    public boolean getOnlyAsapOrderTime() {
        return onlyAsapOrderTime;
    }

    public boolean isDeliveryTimeRequired() {
        return onlyAsapOrderTime;
    }

    public boolean getOrderNotesDisabled() {
        return orderNotesDisabled;
    }

    public boolean isFlatMenu() {
        // True exactly when sub-categories are off: the menu then shows one level.
        return !subCategoriesEnabled;
    }

    public ServiceTypeDto getServiceType(OrderDto.OrderType orderType) {
        if (serviceTypes != null) {
            for (ServiceTypeDto serviceType : serviceTypes) {
                // The first service type with this order type wins. Null is returned when the list
                // is missing or nothing matches.
                if (serviceType.orderType == orderType) {
                    return serviceType;
                }
            }
        }
        return null;
    }

    public boolean hasEnabledOrderType(OrderDto.OrderType orderType) {
        ServiceTypeDto serviceType = getServiceType(orderType);
        // Only an explicit TRUE counts, so a null isEnabled means disabled.
        return serviceType != null && Boolean.TRUE.equals(serviceType.isEnabled);
    }

    /** Orders can be made when the tenant takes orders and the store has an enabled order type. */
    public boolean canCreateOrder() {
        // A store without tenant data is not blocked by it. Only a tenant that turns ordering off
        // stops orders.
        if (tenant != null && !tenant.isOrderingEnabled()) {
            return false;
        }
        return !OrderDto.OrderType.getTypeForChoice(serviceTypes).isEmpty();
    }

    /** Open now for at least one of its enabled order types. */
    public boolean isOrderingAvailable() {
        for (OrderDto.OrderType orderType : OrderDto.OrderType.getTypeForChoice(serviceTypes)) {
            // A null date means now. Each type is checked against its own hours where it has them,
            // and one open type is enough.
            if (isOpen(null, orderType)) {
                return true;
            }
        }
        return false;
    }

    /** The first enabled order type open at the date, else the first enabled one. */
    public OrderDto.OrderType getDefaultOrderType(Date date) {
        List<OrderDto.OrderType> types = OrderDto.OrderType.getTypeForChoice(serviceTypes);
        for (OrderDto.OrderType orderType : types) {
            if (isOpen(date, orderType)) {
                return orderType;
            }
        }
        // Null when the store has no enabled order type at all.
        return types.isEmpty() ? null : types.get(0);
    }

    /** Open at the date (now when null) in the store's own hours. */
    public boolean isOpenAt(Date date) {
        return CustomerFormatHelper.isWithinServiceHours(date, getTimeZone(), openHours, true, null);
    }

    /** Order types with hours of their own are checked against those; the others against the store's hours. */
    public boolean isOpen(Date date, OrderDto.OrderType orderType) {
        if (openHoursByServiceType != null) {
            for (WeekTimePeriod period : openHoursByServiceType) {
                // One period for this type is enough to judge the type by the per-type hours
                // alone. The store's own hours are then not consulted.
                if (period.serviceType == orderType) {
                    return CustomerFormatHelper.isWithinServiceHours(date, getTimeZone(), openHoursByServiceType, false, orderType);
                }
            }
        }
        // When there is no per-type list, or no period for this type in it, the store's hours
        // decide.
        return isOpenAt(date);
    }

    public boolean isOpenAtForOrderType(Date date, OrderDto.OrderType orderType) {
        return isOpen(date, orderType);
    }

    public boolean hasSupportedPaymentTypes() {
        // An empty list counts the same as none.
        return supportedPaymentTypes != null && !supportedPaymentTypes.isEmpty();
    }

    public boolean supportsPaymentType(OrderDto.PaymentType paymentType) {
        if (supportedPaymentTypes != null) {
            for (SupportedPaymentTypeDto supported : supportedPaymentTypes) {
                // Only the store-wide list is checked here. Each order type's own list is checked
                // by hasPaymentTypeForOrderType.
                if (supported.paymentType == paymentType) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean acceptsPaymentType(OrderDto.PaymentType paymentType) {
        return supportsPaymentType(paymentType);
    }

    public boolean isPaymentTypeSupported(OrderDto.PaymentType paymentType) {
        return supportsPaymentType(paymentType);
    }

    public boolean hasPaymentTypeForOrderType(OrderDto.PaymentType paymentType, OrderDto.OrderType orderType) {
        ServiceTypeDto serviceType = getServiceType(orderType);
        // Only that order type's own list is checked, so a type without a list accepts no payment
        // type here, whatever the store-wide list holds.
        if (serviceType != null && serviceType.paymentTypes != null) {
            for (SupportedPaymentTypeDto supported : serviceType.paymentTypes) {
                if (supported.paymentType == paymentType) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The store's processor, made by its type; a store without one has the disabled processor. */
    public BasePaymentProcessor getPaymentProcessor() {
        return (paymentProcessorType != null ? paymentProcessorType : PaymentProcessorType.DISABLED_PROCESSOR).getPaymentProcessor();
    }

    /** The payment calls the store's orders are paid through. */
    public PaymentService paymentService() {
        return Application.getAppComponent().getPaymentService();
    }

    /** What follows the store's name where the name suffix is switched on: the store's id. */
    public String getNameSuffix() {
        return id;
    }

    public String getDisplaySuffix() {
        return getNameSuffix();
    }

    /** Metres from the location to the store, or null when either has no coordinates. */
    public Float getDistance(PosLocation location) {
        // The coordinates are read only after address.hasCoordinates passes.
        if (location == null || address == null || !address.hasCoordinates()) {
            return null;
        }
        // distanceBetween writes the metres into results[0]. A one-element array asks for the
        // distance without bearings.
        float[] results = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), address.latitude, address.longitude, results);
        return results[0];
    }

    @SerializedName("isActive")
    public Boolean active;

    @SerializedName("settings")
    public StoreSettingsDto settings;

    /** A store the server does not mark inactive counts as active. */
    public boolean isActive() {
        // A missing value (null) and TRUE both count as active.
        return !Boolean.FALSE.equals(active);
    }

    /** The store's settings; a store without any has the defaults (no integrations on). */
    public StoreSettingsDto getSettings() {
        // A missing value gives a new default on every call and it is not stored, so changes made
        // to it are lost.
        return settings != null ? settings : new StoreSettingsDto();
    }
}
