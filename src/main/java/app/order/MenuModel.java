/*
 * Caches each store's menu and serves whole menus and single items from it. getMenu first asks the
 * server, through checkMenuUpdated, whether the cached menu is still current; if it is, the answer
 * comes from menuCache, otherwise the menu is fetched for the store's saved future date and
 * cached. Future dates live in a second storage, set by setFutureMenuDate and dropped by
 * getFutureMenuDate once they pass, and both the fetch and the currency check read them.
 */
package app.order;

import android.text.TextUtils;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.storage.Repository;
import com.mirotra.customer.core.store.entity.DatedKey;
import com.mirotra.customer.core.store.entity.MenuCachingValue;
import com.mirotra.customer.core.store.network.dtos.MenuCategoryDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.storages.MenuDateStorage;
import com.mirotra.customer.core.store.storages.StoresMenuStorage;

import java.util.Date;
import java.util.List;

import rx.Single;

public class MenuModel {

    private static final String TAG = "MenuModel";

    /**
     * Cached menus keyed by store id; each entry carries the server time it was fetched at and the
     * future date it was fetched for.
     */
    public Repository<String, MenuCachingValue> menuCache;

    /**
     * Optional future menu date per store id; getFutureMenuDate removes an entry once its date is
     * no longer after now.
     */
    private Repository<String, DatedKey> futureMenuDates;

    private static MenuModel instance;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards; the
     * public constructor can still build separate instances.
     */
    public static MenuModel getInstance() {
        if (instance == null) {
            instance = new MenuModel();
        }
        return instance;
    }

    public MenuModel() {
        menuCache = new StoresMenuStorage();
        // Empties the menu cache at construction, so the first getMenu for each store fetches from
        // the server; saved future dates are kept.
        menuCache.clear();
        futureMenuDates = new MenuDateStorage();
    }

    public Date getFutureMenuDate(String storeId) {
        DatedKey datedKey = futureMenuDates.findById(storeId);
        if (datedKey != null) {
            // The date is returned only while it is still after now; an entry whose date is null
            // or has passed is deleted. Example: a date one hour ahead is returned, and the same
            // entry read two hours later is removed and null is returned.
            if ((datedKey.date != null) && datedKey.date.after(new Date())) {
                return datedKey.date;
            } else {
                // the stored date is no longer in the future
                futureMenuDates.remove(storeId);
            }
        }
        return null;
    }

    public MenuItemDto getMenuItem(String storeId, String menuItemId) {
        MenuCachingValue menuCachingValue = menuCache.findById(storeId);
        if (menuCachingValue == null) {
            return null;
        }
        // Reads only the cache, with no network call; null when the store's menu has not been
        // cached yet.
        return menuCachingValue.findMenuItem(menuItemId);
    }

    public Single<List<MenuCategoryDto>> getMenu(String storeId) {
        if (TextUtils.isEmpty(storeId)) {
            // An empty store id yields a Single emitting null rather than an error.
            return Single.just(null);
        }

        return checkMenuUpdated(storeId).flatMap(menuUpdated -> {
            // checkMenuUpdated is true only when a cached entry existed at check time, so this
            // lookup expects to find one.
            if ((Boolean) menuUpdated) {
                return Single.just(menuCache.findById(storeId).menuCategoryDtoList);
            } else {
                return Application.getAppComponent().storeService().getMenu(storeId, getFutureMenuDate(storeId))
                        .map(getMenuResponse -> {
                            // The list passes through withSpecialCategories before it is cached
                            // and returned, so cached and freshly fetched menus come back in the
                            // same form.
                            List<MenuCategoryDto> menuCategories = MenuCategoryDto.withSpecialCategories(getMenuResponse.result.results);
                            // The entry is stamped with the server's UTC time and the current
                            // future date; checkMenuUpdated later compares these with the server's
                            // last menu change and the then-current future date.
                            MenuCachingValue menuCachingValue = new MenuCachingValue(storeId, menuCategories, getMenuResponse.serverInfo.utcTime.getTime(), getFutureMenuDate(storeId));
                            menuCache.save(menuCachingValue);
                            return menuCategories;
                        });
            }
        });
    }

    public Single<MenuItemDto> findMenuItem(String storeId, String menuItemId) {
        // Searches the list from MenuCategoryDto.flatten and returns the first item whose id
        // equals menuItemId, or null when none does.
        return getMenu(storeId).map(menuCategories -> MenuCategoryDto.flatten((List) menuCategories))
                .map(menuCategories -> {
                    for (MenuCategoryDto menuCategory : (List<MenuCategoryDto>) menuCategories) {
                        for (MenuItemDto menuItem : menuCategory.menuItems) {
                            if (menuItem.menuItemId.equals(menuItemId)) {
                                return menuItem;
                            }
                        }
                    }
                    return null;
                });
    }

    public Single<MenuItemDto> findMenuItemByUpc(String storeId, String upc) {
        return getMenu(storeId).map(menuCategories -> MenuCategoryDto.flatten((List) menuCategories))
                .map(menuCategories -> {
                    for (MenuCategoryDto menuCategory : (List<MenuCategoryDto>) menuCategories) {
                        for (MenuItemDto menuItem : menuCategory.menuItems) {
                            // Only the first UPC entry is read, split on single spaces; e.g. "111
                            // 222" matches upc "222". An item with any UPC entry is never matched
                            // by SKU; SKU is compared only when its UPC list is empty.
                            if (menuItem.upcCodes.size() > 0) {
                                String[] codes = menuItem.upcCodes.get(0).split(" ");
                                for (String code : codes) {
                                    if (code.equals(upc)) {
                                        return menuItem;
                                    }
                                }
                            } else if (menuItem.sku != null && menuItem.sku.equals(upc)) {
                                return menuItem;
                            }

                        }
                    }
                    return null;
                });
    }

    public Single<Boolean> checkMenuUpdated(String storeId) {
        if (TextUtils.isEmpty(storeId)) {
            return Single.just(false);
        }

        return Application.getAppComponent().storeService().getMenuUpdated(storeId).map(getMenuUpdatedResponse -> {
            // Despite the name, getTime gives milliseconds, the same unit the cached timestamp was
            // stored in from utcTime.getTime().
            long timeSeconds = getMenuUpdatedResponse.result.value.getTime();
            MenuCachingValue emulate = menuCache.findById(storeId);
            // Current means a cached entry exists, is not older than the server's last menu change
            // (equal times count as current), and matches the store's present future date.
            return (emulate != null) && (emulate.timestamp >= timeSeconds) && emulate.matchesMenuDate(getFutureMenuDate(storeId));
        });
    }

    public void setFutureMenuDate(String storeId, Date newDate) {
        if (TextUtils.isEmpty(storeId)) {
            Logger.log(TAG, "setFutureMenuDate storeId is null");
            return;
        }
        // Replaces the store's previous date; a null newDate is saved as well, and
        // getFutureMenuDate later removes it and returns null.
        futureMenuDates.save(new DatedKey(storeId, newDate));
    }

    /** The store's menu categories, under the name the cart screen uses. */
    public Single<List<MenuCategoryDto>> getMenuCategories(String storeId) {
        return getMenu(storeId);
    }
}
