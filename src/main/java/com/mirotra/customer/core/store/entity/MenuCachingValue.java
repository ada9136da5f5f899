/*
 * Caches one store's menu categories with a timestamp and an optional menu date, and Gson
 * serializes each field under the name shown. Its id is the store id. findMenuItem searches the
 * cached categories in list order, and matchesMenuDate tells whether the cached menu is for a
 * requested date.
 */
package com.mirotra.customer.core.store.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.Identifiable;
import com.mirotra.customer.core.store.network.dtos.MenuCategoryDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;

import java.util.Date;
import java.util.List;

public class MenuCachingValue implements Identifiable {

    @SerializedName("storeId")
    public String storeId;

    @SerializedName("menuCategoryDtoList")
    public List<MenuCategoryDto> menuCategoryDtoList;

    @SerializedName("timestamp")
    public Long timestamp;

    @SerializedName("menuDate")
    public Date menuDate;

    /**
     * Leaves menuDate null, so matchesMenuDate is true only when the requested date is also null.
     */
    public MenuCachingValue(String storeId, List<MenuCategoryDto> menuCategoryDtoList, Long timestamp) {
        this.storeId = storeId;
        this.menuCategoryDtoList = menuCategoryDtoList;
        this.timestamp = timestamp;
    }

    public MenuCachingValue(String storeId, List<MenuCategoryDto> menuCategoryDtoList, Long timestamp, Date menuDate) {
        this.storeId = storeId;
        this.menuCategoryDtoList = menuCategoryDtoList;
        this.timestamp = timestamp;
        this.menuDate = menuDate;
    }

    /**
     * Returns the item from the first category whose own findMenuItem gives non-null; an empty or
     * null id, or a null or empty category list, returns null without searching.
     */
    public MenuItemDto findMenuItem(String itemId) {
        MenuItemDto menuItemDto = null;
        if (!TextUtils.isEmpty(itemId) && menuCategoryDtoList != null && !menuCategoryDtoList.isEmpty()) {
            for (MenuCategoryDto category : menuCategoryDtoList) {
                menuItemDto = category.findMenuItem(itemId);
                if (menuItemDto != null) {
                    break;
                }
            }
        }
        return menuItemDto;
    }

    /**
     * Two null dates count as a match; Date.equals compares exact milliseconds, so the same day at
     * a different time does not match.
     */
    public boolean matchesMenuDate(Date requiredMenuDate) {
        if (menuDate != null) {
            return menuDate.equals(requiredMenuDate);
        } else return requiredMenuDate == null;
    }

    @Override
    public String getId() {
        return storeId;
    }
}
