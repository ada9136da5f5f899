/*
 * Models a menu category tree as received from the server, with nested categories and menu items.
 * Static helpers flatten the tree depth-first, look categories up by id and search item names.
 * withSpecialCategories builds two synthetic categories from items whose bit flags are set and
 * puts them ahead of the original top-level list. It also writes each item's categoryName. It is
 * the only shown method that mutates items.
 */
package com.mirotra.customer.core.store.network.dtos;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.utils.CryptoUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class MenuCategoryDto {

    @SerializedName("id")
    public String id;

    @SerializedName("orderId")
    public String tenantId;

    @SerializedName("parentId")
    public String parentId;

    @SerializedName("name")
    public String name;

    @SerializedName("menuCategories")
    public List<MenuCategoryDto> menuCategories;

    @SerializedName("menuItems")
    public List<MenuItemDto> menuItems;

    @SerializedName("image")
    public ImageDto image;


    /**
     * Returns the original objects. Nested menuCategories lists are left in place on each parent.
     */
    public static List<MenuCategoryDto> flatten(List<MenuCategoryDto> categories) {
        List<MenuCategoryDto> result = new ArrayList<>();
        flattenInto(categories, result);
        return result;

    }

    private static void flattenInto(List<MenuCategoryDto> categories, List<MenuCategoryDto> result) {
        for (MenuCategoryDto category : categories) {
            if (!CryptoUtils.isCollectionEmpty(category.menuCategories)) {
                // Children are added before their parent. Example: A with children B and C gives
                // [B, C, A].
                flattenInto(category.menuCategories, result);
            }
            result.add(category);
        }
    }

    public static MenuCategoryDto findById(List<MenuCategoryDto> items, String id) {
        MenuCategoryDto result = null;

        if (items != null && !TextUtils.isEmpty(id)) {
            for (MenuCategoryDto item : items) {
                // Returns the first match. Every item's id must be non-null here, or equals
                // throws.
                if (item.id.equals(id)) {
                    result = item;
                    break;
                }
            }
        }

        return result;
    }

    public static List<MenuCategoryDto> withSpecialCategories(List<MenuCategoryDto> categories) {
        List<MenuCategoryDto> items = flatten(categories);
        List<MenuItemDto> menuItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            MenuCategoryDto category = items.get(i);
            // Tags the shared MenuItemDto objects in place, so each item keeps the name of the
            // last category that contains it. This loop requires menuItems to be non-null for
            // every flattened category.
            for (MenuItemDto item : category.menuItems) {
                item.categoryName = category.name;
            }
            menuItems.addAll(category.menuItems);
        }

        List<MenuItemDto> bitItems1 = new ArrayList<>();
        List<MenuItemDto> bitItems2 = new ArrayList<>();
        ImageDto bitImage1 = null;
        ImageDto bitImage2 = null;

        MenuCategoryDto spR = new MenuCategoryDto();
        // Random ids are generated on each call, so the special categories get new ids every time.
        spR.id = UUID.randomUUID().toString();
        spR.name = Application.getInstance().getString(R.string.global_labelSpecialOffer);
        MenuCategoryDto spM = new MenuCategoryDto();
        spM.id = UUID.randomUUID().toString();
        spM.name = Application.getInstance().getString(R.string.menu_labelForNewWinnersOnly);

        for (int i = 0; i < menuItems.size(); i++) {
            MenuItemDto item = menuItems.get(i);
            if (item.isBitOneSet()) {
                bitItems1.add(item);
                // Keeps the first non-null image. If an early item has no image, a later item's
                // image fills the slot.
                if (bitImage1 == null) {
                    bitImage1 = item.image;
                }
            }
            if (item.isBitTwoSet()) {
                // An item with both bits set appears in both special categories.
                bitItems2.add(item);
                if (bitImage2 == null) {
                    bitImage2 = item.image;
                }
            }
        }

        spR.menuItems = bitItems1;
        spR.image = bitImage1;
        spM.menuItems = bitItems2;
        spM.image = bitImage2;
        List<MenuCategoryDto> menuCategories = new ArrayList<>();
        // A special category is shown only when it has items. Special offer comes before
        // new-winners-only.
        if (!CryptoUtils.isCollectionEmpty(spR.menuItems)) {
            menuCategories.add(spR);
        }

        if (!CryptoUtils.isCollectionEmpty(spM.menuItems)) {
            menuCategories.add(spM);
        }

        // The original top-level list follows, not the flattened one, so nesting is preserved.
        menuCategories.addAll(categories);
        return menuCategories;
    }

    public static List<MenuItemDto> searchItems(List<MenuCategoryDto> categories, String query) {
        // The LinkedHashSet drops items repeated across categories and keeps first-seen order.
        HashSet<MenuItemDto> result = new LinkedHashSet<>();
        if (CryptoUtils.isCollectionEmpty(categories) || CryptoUtils.isNullOrEmpty(query)) {
            return new ArrayList<>(result);
        }

        List<MenuCategoryDto> categoryList = flatten(categories);
        for (MenuCategoryDto category : categoryList) {
            if (!CryptoUtils.isCollectionEmpty(category.menuItems)) {
                for (MenuItemDto item : category.menuItems) {
                    // Case-insensitive substring match. Example: query "lat" matches "Latte".
                    // Items with empty names are skipped.
                    if (!CryptoUtils.isNullOrEmpty(item.name) && item.name.toLowerCase().contains(query.toLowerCase())) {
                        result.add(item);
                    }
                }
            }
        }

        return new ArrayList<>(result);
    }

    /**
     * Searches only this category's direct items, not its subcategories. An empty id or empty item
     * list returns null.
     */
    public MenuItemDto findMenuItem(String menuItemId) {
        if (TextUtils.isEmpty(menuItemId)) {
            return null;
        }

        if (menuItems == null || menuItems.isEmpty()) {
            return null;
        }

        for (MenuItemDto item : menuItems) {
            if (Objects.equals(item.menuItemId, menuItemId)) {
                return item;
            }
        }

        return null;
    }
}
