/*
 * Persists a list of MenuCachingValue entries under the name stores_menu at VERSION 1.
 */
package com.mirotra.customer.core.store.storages;

import com.google.gson.reflect.TypeToken;
import com.mirotra.customer.core.common.storage.VersionedListStore;
import com.mirotra.customer.core.store.entity.MenuCachingValue;

import java.lang.reflect.Type;
import java.util.List;

public class StoresMenuStorage extends VersionedListStore<MenuCachingValue> {
    public static final int VERSION = 1;

    public StoresMenuStorage() {
        super("stores_menu", VERSION, MenuCachingValue.class, LIST_TYPE);
    }

    /**
     * Static, so it is ready at class initialization, before the constructor passes it to super;
     * the anonymous TypeToken subclass keeps the List element type for Gson.
     */
    private static final Type LIST_TYPE = new TypeToken<List<MenuCachingValue>>() {}.getType();
}
