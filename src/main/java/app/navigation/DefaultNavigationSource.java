package app.navigation;

import android.content.SharedPreferences;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.models.NavDrawerItem2;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.store.network.dtos.RegionDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries are appended in display order. Tenant settings are read from the application component
 * on every call.
 */
public class DefaultNavigationSource implements MenuDataSource {
    @Override
    public List<NavDrawerItem2> getSections(boolean storeSelected, boolean loggedInAuthorised, boolean tabBarMode, boolean showRegions, boolean brandChallenge, RegionDto currentRegion,
                                            boolean showNews, boolean showHomescreen, String overriddenText) {
        SharedPreferences prefs = PreferenceStore.getPrefs();

        prefs.getString("qr_alias", "");
        prefs.getString("qr_store_id", "");
        prefs.getString("tenant_id", "");

        List<NavDrawerItem2> itemList = new ArrayList<>();
        if (!Application.getAppComponent().getTenantConfig().isSingleStoreMode() && showRegions
                && !Application.getAppComponent().getTenantConfig().hasBrands()) {
            NavDrawerItem2 item = NavDrawerItem2.REGIONS;
            // NavDrawerItem2.REGIONS is a static value, so its text changes for every holder. With
            // no current region, the earlier text stays in place.
            if (currentRegion != null)
                item.overriddenText = currentRegion.name;
            itemList.add(item);
        }
        if (Application.getAppComponent().getTenantConfig().hasBrands()) {
            NavDrawerItem2 item = NavDrawerItem2.BRANDS;
            // The BRANDS text is set only when a brand name exists; otherwise it keeps whatever it
            // held before.
            if (Application.getAppComponent().getTenantConfig().getDisplayName() != null) {
                if (Application.getAppComponent().getTenantConfig().hasRegions()) {
                    // Gives two lines: the region name, empty when there is none, then the brand
                    // name.
                    item.overriddenText = ((currentRegion != null ? currentRegion.name : "")
                            + "\n" + Application.getAppComponent().getTenantConfig().getDisplayName());
                } else {
                    item.overriddenText = Application.getAppComponent().getTenantConfig().getDisplayName()
                            + "\n" + overriddenText;
                }
            }
            itemList.add(item);
        }
        // Store change is offered only to multi-store tenants outside brands mode while no store
        // is selected.
        if (!Application.getAppComponent().getTenantConfig().isSingleStoreMode() && !storeSelected
                && !Application.getAppComponent().getTenantConfig().hasBrands()){
            NavDrawerItem2 item = NavDrawerItem2.STORE_CHANGE;
            item.overriddenText = overriddenText;
            itemList.add(item);
        }
        if (showHomescreen) {
            itemList.add(NavDrawerItem2.HOMESCREEN);
        }
        // DELIVERY_ZONES and CART appear in the same order either way. MENU needs a selected
        // store, and BROWSE needs single-store mode with none selected.
        if (storeSelected) {
            itemList.add(NavDrawerItem2.MENU);
            if (AppSettingsHelper.isShowDeliveryZones())
                itemList.add(NavDrawerItem2.DELIVERY_ZONES);
            // Tab bar mode leaves CART out of the drawer.
            if (!tabBarMode) itemList.add(NavDrawerItem2.CART);
        } else {
            if (AppSettingsHelper.isShowDeliveryZones())
                itemList.add(NavDrawerItem2.DELIVERY_ZONES);
            if (!tabBarMode) itemList.add(NavDrawerItem2.CART);
            if (Application.getAppComponent().getTenantConfig().isSingleStoreMode()) itemList.add(NavDrawerItem2.BROWSE);
        }
        if (loggedInAuthorised) {
            itemList.add(NavDrawerItem2.HISTORY);
            itemList.add(NavDrawerItem2.PROFILE);
        }
        if (!ApiClientManager.isTestMode() || ApiClientManager.isTestMode()) {
            itemList.add(NavDrawerItem2.PROMO);
        }
        if (showNews) {
            itemList.add(NavDrawerItem2.NEWS);
        }
        itemList.add(NavDrawerItem2.ABOUT);
        // MESSAGES goes after ABOUT and appears only for logged-in users.
        if (loggedInAuthorised)
            itemList.add(NavDrawerItem2.MESSAGES);
        return itemList;
    }
}
