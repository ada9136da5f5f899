package com.mirotra.customer.core.common.utils;

import java.util.Collection;

/**
 * Collection checks used by the menu and modifier screens.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        // True for null as well as for an empty collection.
        return CryptoUtils.isCollectionEmpty(collection);
    }
}
