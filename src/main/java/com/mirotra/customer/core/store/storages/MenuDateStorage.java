/*
 * Persists a list of DatedKey entries under the name menu_date at VERSION 1.
 */
package com.mirotra.customer.core.store.storages;

import com.google.gson.reflect.TypeToken;
import com.mirotra.customer.core.common.storage.VersionedListStore;
import com.mirotra.customer.core.store.entity.DatedKey;

import java.lang.reflect.Type;
import java.util.List;

public class MenuDateStorage extends VersionedListStore<DatedKey> {
    public static final int VERSION = 1;
    public MenuDateStorage() {
        super("menu_date", VERSION, DatedKey.class, LIST_TYPE);
    }

    /**
     * Static, so it is set at class initialization, before any constructor hands it to super; the
     * TypeToken keeps the generic element type.
     */
    private static final Type LIST_TYPE = new TypeToken<List<DatedKey>>() {}.getType();
}
