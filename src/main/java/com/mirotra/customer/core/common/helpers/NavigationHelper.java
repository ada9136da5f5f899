package com.mirotra.customer.core.common.helpers;

import android.content.Context;

/** Opens the screens the home screen's cards lead to. */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    /** Opens the store's menu on the category (a menu category id, or the "is_new_item" / "is_popular" selections). */
    public static void openCategory(Context context, String storeId, String categoryId) {
        // The category id goes to ActivityNavigator unchanged, including the special selection
        // names.
        ActivityNavigator.openStoreCategory(context, storeId, categoryId);
    }
}
