package settings;

import android.text.TextUtils;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.services.TenantConfig;

/**
 * What the current tenant offers (a main store, regions, brands), read from the tenant config.
 */
public class Settings {

    private TenantConfig tenant() {
        return Application.getAppComponent().getTenantConfig();
    }

    public boolean hasStore() {
        // A null or empty id both mean there is no main store.
        return !TextUtils.isEmpty(tenant().getMainStoreId());
    }

    /**
     * The region can't be switched: the tenant has one region or none (the drawer's region row,
     * shown only with several regions, then opens the brands or does nothing).
     */
    public boolean hasRegions() {
        return tenant().isRegionFixed();
    }

    public boolean hasBrands() {
        return tenant().hasBrands();
    }

    public boolean hasRegionsOnly() {
        // With brands this is false even when the tenant has regions.
        return tenant().hasRegions() && !hasBrands();
    }

    /** News and messages narrow to the tenant chosen by scanning a store's code, once there is one. */
    public boolean isTenantFilterEnabled() {
        // A null or empty tenant id means no filter applies.
        return !TextUtils.isEmpty(AppSettingsHelper.getTenantId());
    }

    /** Regions are in use: the selected region, when there is one, stands in for the store in promo queries. */
    public boolean isEnabled() {
        return tenant().hasRegions();
    }

    public boolean hasOverride() {
        return !TextUtils.isEmpty(getOverride());
    }

    /** The selected region's id (the tenant config hands it out as getLogoUrl). */
    public String getOverride() {
        return tenant().getLogoUrl();
    }

    public boolean hasRegion() {
        // The same value as getOverride, so hasRegion and hasOverride always agree.
        return hasOverride();
    }

    public String getRegionId() {
        return getOverride();
    }

    /** The hCaptcha site key of the app. */
    public String getCaptchaKey() {
        return com.mirotra.customer.core.common.helpers.AppSettingsHelper.getCaptchaApiKey();
    }

    /** The order's detail screen with live tracking (the remote ORDER_TRACKING flag). */
    public boolean isNewOrderDetailsEnabled() {
        return AppSettingsHelper.isOrderTrackingEnabled();
    }

    /**
     * Points collected to a loyalty account the customer names on the order (the app settings'
     * THIRD_PARTY_POINTS); off, the order's own points are used.
     */
    public boolean isThirdPartyPointsEnabled() {
        return AppSettingsHelper.isThirdPartyPoints();
    }

    /** The brand's terms of use page. */
    public String getTermsLink() {
        return Application.getAppComponent().getLegalUrls().getTermsUrl();
    }

    /** A tablet layout: the smallest screen width is 600 dp or more. */
    public boolean isTablet() {
        // 600 dp is the Android smallest-width tablet threshold; for example, a 411 dp phone is
        // not a tablet, while a 600 dp device is.
        return Application.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The tenant offers brands to choose from (the store list then titles itself by the brand). */
    public boolean isBrandsEnabled() {
        return hasBrands();
    }

    public boolean isBrandSelected() {
        // A null or empty brand id means no brand is selected.
        return !TextUtils.isEmpty(tenant().getBrandId());
    }

    /** The selected brand's name. */
    public String getBrandName() {
        return tenant().getDisplayName();
    }

    /** The device's location is switched on (the store list shows its location toggle then). */
    public boolean isLocationEnabled() {
        // Boolean.TRUE.equals treats a null answer as off.
        return Boolean.TRUE.equals(location.ImageLoader.isLocationEnabled2(Application.getInstance()));
    }

    /** The tenant's maps are Yandex maps. */
    public boolean usesYandexMap() {
        return tenant().isYandexMap();
    }

    /**
     * The store list's key, which it sends as its request's regionId (the list's presenter sets it
     * as the filter's query): the region chosen, null without one.
     */
    public String getTenantAlias() {
        return tenant().getCurrentRegionId();
    }

    /** Favourite stores need a signed-in customer. */
    public boolean isFavoritesEnabled() {
        return com.mirotra.customer.core.auth.PosAccount.isLogged();
    }

    /** No customer is signed in. */
    public boolean isGuest() {
        // Always the negation of isFavoritesEnabled, since both read PosAccount.isLogged.
        return !com.mirotra.customer.core.auth.PosAccount.isLogged();
    }

    /** isThirdPartyPointsEnabled under the name the points screens use. */
    public boolean isThirdPartyPoints() {
        return isThirdPartyPointsEnabled();
    }

    /**
     * Registration by phone and first name alone: no setting of the app turns it on, so the form
     * sends the fields the server asks for.
     */
    public boolean isPhoneOnlyRegistration() {
        return false;
    }

    /**
     * The points history shows when the nearest points expire: the points carry their expiry
     * dates, and the profile's points box shows them too.
     */
    public boolean isExpiringPointsEnabled() {
        return true;
    }

    /**
     * Whether the personal promos list is turned off for the tenant: no setting of the app turns it
     * off, so it is shown to every logged-in customer.
     */
    public boolean isPersonalPromosDisabled() {
        return false;
    }
}
