/*
 * Defines the fixed set of sections the navigation drawer can open. Each carries an icon, a label
 * resource, a drawer item id, a factory that builds the section's Fragment on demand, and a tag. A
 * caller maps a tapped drawer id to a section with getByMenuId, builds the screen by calling
 * optionsFragment, and shows the text from getLabelText. Most factories do their lookups only when
 * called, so MENU and BRANDS see the current preferences and tenant config, while DELIVERY_ZONES
 * fixes its choice at class load. The mutable drawableId and overriddenText are global state
 * shared by every caller.
 */
package com.mirotra.customer.core.common.models;

import android.content.Context;
import android.text.TextUtils;

import com.mirotra.customer.R;
import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.fragments.BrandsPickerFragment;
import com.mirotra.customer.core.common.fragments.RegionsFragment;
import com.mirotra.customer.core.common.fragments.ScannerPageFragment;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.deliveryzone.fragments.DeliveryZoneMapFragment;
import com.mirotra.customer.core.deliveryzone.fragments.DeliveryZoneGoogleMapFragment;
import com.mirotra.customer.core.history.fragments.OrderHistoryFragment;
import com.mirotra.customer.core.homescreen.fragments.HomeScreenFragment;
import com.mirotra.customer.core.messages.fragments.MessagesListFragment;
import com.mirotra.customer.core.news.fragments.NewsListFragment;
import com.mirotra.customer.core.order.fragments.OrderHolderFragment;
import com.mirotra.customer.core.profile.View.ProfileView;
import com.mirotra.customer.core.promo.fragments.PromoListContainerFragment;
import com.mirotra.customer.core.store.fragments.MenuHolderFragment;
import com.mirotra.customer.core.store.fragments.StoreFragment;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import java.util.Objects;

import androidx.fragment.app.Fragment;

import rx.functions.Func0;

/**
 * Each constant ties a navigation-drawer item id to its icon, label, fragment factory and tag.
 * Lookups by id return the first match in declaration order.
 */
public enum NavDrawerSection {

    /**
     * Method references defer construction: newInstance runs each time the factory is called, so
     * each call gives a new fragment.
     */
    REGIONS(R.drawable.ic_regions, R.string.regions, R.id.nav_drawer_regions,
            RegionsFragment::newInstance, "regions"),
    /**
     * The map choice is read once, when the enum class loads, so a later change to the setting
     * does not change this factory. The app component must already exist by then.
     */
    DELIVERY_ZONES(R.drawable.ic_delivery_zone, R.string.delivery_zones, R.id.nav_drawer_delivery_zone,
            AppSettingsHelper.isDeliveryZoneMapEnabled() ?  DeliveryZoneMapFragment::newInstance :  DeliveryZoneGoogleMapFragment::newInstance, "delivery_zones"),
    /**
     * HOMESCREEN uses ic_bookmark, while NEWS uses the separate ic_bookmark_outline drawable.
     */
    HOMESCREEN(R.drawable.ic_bookmark, R.string.home_screen, R.id.nav_drawer_homescreen,
            HomeScreenFragment::newInstance, "homescreen"),
    /**
     * BROWSE and STORE_CHANGE both open a StoreListHolderFragment under the browse_stores label.
     * Only STORE_CHANGE goes through newInstanceFromTenantMain(true).
     */
    BROWSE(R.drawable.ic_search, R.string.browse_stores, R.id.nav_drawer_browse,
            StoreListHolderFragment::newInstance, "browse"),
    /**
     * MENU_ONE_STORE_QR and MENU share the same nav drawer id, so getByMenuId returns
     * MENU_ONE_STORE_QR for that id because it is declared first.
     */
    MENU_ONE_STORE_QR(R.drawable.ic_menu, R.string.menu, R.id.nav_drawer_menu,
            () -> MenuHolderFragment.newInstance("qr_saved_in_preferences"), "menu_qr"),
    /**
     * The tenant config and the saved store are read each time this factory runs, so the menu
     * follows the latest stored store.
     */
    MENU(R.drawable.ic_menu, R.string.menu, R.id.nav_drawer_menu,
            () -> {
                // In single-store mode the menu opens with a null store id instead of the saved
                // store.
                if (Application.getAppComponent().getTenantConfig().isSingleStoreMode()) {
                    return MenuHolderFragment.newInstance(null);
                }
                // With no saved store, the menu is opened with a null store id.
                String storeId = null;
                // A new StorePreferences is built over the application context on every call.
                StoreLessDto store = new StorePreferences(Application.getInstance().getApplicationContext()).getStore();
                if (store != null) {
                    // Only the id of the saved store is passed on to the menu.
                    storeId = store.id;
                }
                return MenuHolderFragment.newInstance(storeId);
            }, "menu"),
    /**
     * Opening the cart passes 1 as the only non-null, non-false argument.
     */
    CART(R.drawable.ic_cart, R.string.current_order, R.id.nav_drawer_cart, () -> OrderHolderFragment.newInstance(null, null, 1, false, null, false), "cart"),
    /**
     * OrderHistoryFragment.newInstance takes no arguments, so every history screen starts the same
     * way.
     */
    HISTORY(R.drawable.ic_history, R.string.order_history, R.id.nav_drawer_history,
            OrderHistoryFragment::newInstance, "history"),
    /**
     * ProfileView::new must yield a Fragment, so ProfileView is built by its no-argument
     * constructor on each open.
     */
    PROFILE(R.drawable.ic_person, R.string.profile, R.id.nav_drawer_profile,
            ProfileView::new, "profile"),
    /**
     * PROMO passes false to PromoListContainerFragment.newInstance, and ABOUT likewise passes
     * false to StoreFragment.newInstance.
     */
    PROMO(R.drawable.ic_promotion_black, R.string.promo, R.id.nav_drawer_promo,
            () -> PromoListContainerFragment.newInstance(false), "promo"),
    NEWS(R.drawable.ic_bookmark_outline, R.string.news, R.id.nav_drawer_news,
            NewsListFragment::newInstance, "news"),
    ABOUT(R.drawable.ic_about, R.string.about, R.id.nav_drawer_about,
            () -> StoreFragment.newInstance(false), "about"),
    /**
     * MESSAGES and NEWS both use plain no-argument factories.
     */
    MESSAGES(R.drawable.ic_email, R.string.messages, R.id.nav_drawer_messages,
            MessagesListFragment::newInstance, "messages"),
    /**
     * Throws NullPointerException when this item is opened if no brand id is set.
     */
    BRANDS(R.drawable.ic_regions, R.string.messages, R.id.nav_drawer_brand,
            () -> BrandsPickerFragment.COMPANION.newInstance(Objects.requireNonNull(Application.getAppComponent().getTenantConfig().getName())), "brands"),
    /**
     * SCAN_QR has its own drawer id and tag; no other section shares them.
     */
    SCAN_QR(R.drawable.ic_qr_code_scanner_24, R.string.scan_qr, R.id.nav_drawer_scan_qr,
            ScannerPageFragment::newInstance, "scan_qr"),
    /**
     * The tag "browse" is also used by BROWSE, so the tag does not identify the entry uniquely.
     */
    STORE_CHANGE(R.drawable.ic_regions, R.string.browse_stores, R.id.nav_drawer_store_change,
            () -> StoreListHolderFragment.newInstanceFromTenantMain(true), "browse");

    /**
     * drawableId and overriddenText can be changed, and the change is shared by every user of the
     * constant.
     */
    public int drawableId;
    /**
     * Null until set. A null or empty value makes getLabelText fall back to the string resource.
     */
    public String overriddenText;
    /**
     * Private, so callers read the label only through getLabelText.
     */
    private final int labelStringId;
    /**
     * The key that getByMenuId compares against.
     */
    public final int navDrawerId;
    /**
     * Called each time a section is opened; every entry shown returns a new Fragment per call.
     */
    public final Func0<Fragment> optionsFragment;
    public final String tag;

    /**
     * Stores the values as given; no check is made for duplicate ids, tags or labels.
     */
    NavDrawerSection(int drawableId, int stringId, int navDrawerId, Func0<Fragment> optionsFragment, String tag) {
        this.drawableId = drawableId;
        this.labelStringId = stringId;
        this.navDrawerId = navDrawerId;
        this.optionsFragment = optionsFragment;
        this.tag = tag;
    }


    /**
     * Returns null when no entry has this drawer id.
     */
    public static NavDrawerSection getByMenuId(int menuId) {
        // values() returns a fresh array on each call, so every lookup is a linear scan over all
        // 16 constants.
        for (NavDrawerSection item : values()) {
            if (item.navDrawerId == menuId) {
                return item;
            }
        }
        // Reached for any id that no section holds, so callers must handle null.
        return null;
    }


    /**
     * Returns null for a null context. Otherwise a non-empty overriddenText takes priority over
     * the string resource.
     */
    public String getLabelText(Context context) {
        if (context == null) {
            return null;
        }
        // TextUtils.isEmpty treats null and "" alike. For example, overriddenText set to a single
        // space is not empty, so that space is returned as the label.
        if (TextUtils.isEmpty(overriddenText) == true) {
            return context.getString(labelStringId);
        }
        else {
            return overriddenText;
        }
    }
}
