/*
 * Builds the ordered list of drawer sections from the caller's screen flags and from the tenant
 * configuration held by Application's app component. Sections are appended in a fixed order: the
 * region or brand header, store change, home screen, the menu and cart block, history and profile,
 * promo, news, about and messages. Whether the tenant has brands decides the header: BRANDS if it
 * has them, otherwise REGIONS and STORE_CHANGE as their own flags allow. BRANDS and STORE_CHANGE,
 * like REGIONS, are shared constants whose overriddenText is written in place, so a label set by
 * one call stays for later holders.
 */
package app.navigation;

import android.content.SharedPreferences;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.store.network.dtos.RegionDto;

import java.util.ArrayList;
import java.util.List;

public class DefaultNavigationSource implements MenuDataSource {
    @Override
    public List<NavDrawerSection> getSections(boolean storeSelected, boolean loggedInAuthorised, boolean tabBarMode, boolean showRegions, boolean brandChallenge, RegionDto currentRegion,
                                            boolean showNews, boolean showHomescreen, String overriddenText) {
        SharedPreferences prefs = PreferenceStore.getPrefs();

        prefs.getString("qr_alias", "");
        prefs.getString("qr_store_id", "");
        prefs.getString("tenant_id", "");

        List<NavDrawerSection> itemList = new ArrayList<>();
        // REGIONS appears only for a multi-store tenant without brands, and only when the caller
        // asks for regions.
        if (!Application.getAppComponent().getTenantConfig().isSingleStoreMode() && showRegions
                && !Application.getAppComponent().getTenantConfig().hasBrands()) {
            NavDrawerSection item = NavDrawerSection.REGIONS;
            // NavDrawerSection.REGIONS is a static value, so its text changes for every holder. With
            // no current region, the earlier text stays in place.
            if (currentRegion != null)
                item.overriddenText = currentRegion.name;
            itemList.add(item);
        }
        if (Application.getAppComponent().getTenantConfig().hasBrands()) {
            NavDrawerSection item = NavDrawerSection.BRANDS;
            // With no display name, the BRANDS label keeps whatever an earlier call set. Otherwise
            // it has two lines. For a tenant with regions, the current region's name (empty
            // without one) sits over the display name, e.g. "North\nCity Shop". For any other
            // tenant, the display name sits over the overriddenText argument.
            if (Application.getAppComponent().getTenantConfig().getDisplayName() != null) {
                if (Application.getAppComponent().getTenantConfig().hasRegions()) {
                    item.overriddenText = ((currentRegion != null ? currentRegion.name : "")
                            + "\n" + Application.getAppComponent().getTenantConfig().getDisplayName());
                } else {
                    item.overriddenText = Application.getAppComponent().getTenantConfig().getDisplayName()
                            + "\n" + overriddenText;
                }
            }
            itemList.add(item);
        }
        // STORE_CHANGE shows while no store is picked on a multi-store tenant without brands, and
        // its label is the overriddenText argument as given, null included.
        if (!Application.getAppComponent().getTenantConfig().isSingleStoreMode() && !storeSelected
                && !Application.getAppComponent().getTenantConfig().hasBrands()){
            NavDrawerSection item = NavDrawerSection.STORE_CHANGE;
            item.overriddenText = overriddenText;
            itemList.add(item);
        }
        if (showHomescreen) {
            itemList.add(NavDrawerSection.HOMESCREEN);
        }
        // Both branches add DELIVERY_ZONES when the settings enable it and add CART outside
        // tab-bar mode. A selected store puts MENU first, while BROWSE appears only for a
        // single-store tenant with no store picked.
        if (storeSelected) {
            itemList.add(NavDrawerSection.MENU);
            if (AppSettingsHelper.isShowDeliveryZones())
                itemList.add(NavDrawerSection.DELIVERY_ZONES);
            if (!tabBarMode) itemList.add(NavDrawerSection.CART);
        } else {
            if (AppSettingsHelper.isShowDeliveryZones())
                itemList.add(NavDrawerSection.DELIVERY_ZONES);
            if (!tabBarMode) itemList.add(NavDrawerSection.CART);
            if (Application.getAppComponent().getTenantConfig().isSingleStoreMode()) itemList.add(NavDrawerSection.BROWSE);
        }
        // Logged-in authorised users get HISTORY and PROFILE here, and MESSAGES as the last entry,
        // after ABOUT, which every list contains.
        if (loggedInAuthorised) {
            itemList.add(NavDrawerSection.HISTORY);
            itemList.add(NavDrawerSection.PROFILE);
        }
        if (!ApiClientManager.isTestMode() || ApiClientManager.isTestMode()) {
            itemList.add(NavDrawerSection.PROMO);
        }
        if (showNews) {
            itemList.add(NavDrawerSection.NEWS);
        }
        itemList.add(NavDrawerSection.ABOUT);
        if (loggedInAuthorised)
            itemList.add(NavDrawerSection.MESSAGES);
        return itemList;
    }
}
