/*
 * Keeps a list of identifiable items as one JSON string in the current account's user data under
 * storageKey. The first read parses that string into itemCache, and every later read and change
 * works on that same list; each change then writes the whole list back. Snapshots are deep copies
 * kept only in memory and read back with getCached. Account errors are logged and swallowed, so
 * reads then yield an empty list and writes are dropped.
 */
package com.mirotra.customer.core.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.auth.PosAccountNotExistsException;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.models.Identifiable;
import com.mirotra.customer.core.common.network.misc.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectListStore<T extends Identifiable> implements Repository<String, T> {
    private final String storageKey;
    private Class<T> itemClass;
    /**
     * Full list type used to parse the stored JSON; itemClass above is used only for single-item
     * snapshot copies.
     */
    private Type itemType;
    private List<T> itemCache;

    private Map<String, T> snapshots;

    public ObjectListStore(String storageKey, Class<T> itemClass, Type itemType) {
        this.storageKey = storageKey;
        this.itemClass = itemClass;
        this.itemType = itemType;

        snapshots = new HashMap<>();
    }

    private List<T> loadItems() {

        // load items from cache if exists
        if (itemCache != null) {
            return itemCache;
        }

        String itemListJson = null;

        try {
            itemListJson = PosAccount.getUserData2(storageKey);
        } catch (PosAccountNotExistsException ex) {
            Logger.logException(ex);
        }

        itemCache = JsonUtils.getGson().fromJson(itemListJson, itemType);

        // A null parse result, from a failed account read or from nothing being stored, becomes an
        // empty list, and that list is cached.
        if (itemCache == null) {
            itemCache = new ArrayList<>();
        }

        return itemCache;
    }

    private void saveItems(List<T> items) {
        try {
            String json = JsonUtils.getGson().toJson(items);
            PosAccount.setUserData2(storageKey, json);
        } catch (PosAccountNotExistsException ex) {
            Logger.logException(ex);
        }
    }

    @Override
    public List<T> getAll() {
        return loadItems();
    }

    @Override
    public void clear() {
        try {
            PosAccount.setUserData2(storageKey, "");
        } catch (PosAccountNotExistsException ex) {
            Logger.logException(ex);
        }
    }

    @Override
    public List<T> filter(rx.functions.Func1 predicate) {

        List<T> list = new ArrayList<>();

        for (T item : loadItems()){
            if ((boolean) predicate.call(item)){
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public void cacheSnapshot(String key) {

        // deep copy via a JSON round trip
        Gson gson = JsonUtils.getGson();
        String json = gson.toJson(findById(key));
        T snapshot = gson.fromJson(json, itemClass);

        snapshots.put(key, snapshot);
    }

    @Override
    public boolean contains(T item) {
        // Matching uses T's equals, not the id.
        return loadItems().contains(item);
    }

    @Override
    public void remove(String key) {
        List<T> cards = loadItems();

        // findById returns an element of the same cached list, so List.remove matches it, and both
        // the cache and the stored JSON lose it.
        T card = findById(key);
        if (card != null) {
            cards.remove(card);
            saveItems(cards);
        }
    }

    @Override
    public T findById(String id) {
        if (!TextUtils.isEmpty(id)) {
            List<T> items = loadItems();
            for (T card : items) {
                // Only a non-empty id is searched, and items whose id is null never match.
                if (id.equals(card.getId()))
                    return card;
            }
        }
        return null;
    }

    @Override
    public void add(T item) {
        // Appends without checking ids, so adding an existing id again stores two entries and
        // findById then returns the first of them.
        List<T> cards = loadItems();
        cards.add(item);
        saveItems(cards);
    }

    @Override
    public void save(T item) {
        if (findById(item.getId()) != null) {
            update(item);
        } else {
            add(item);
        }
    }

    @Override
    public T getCached(String key) {
        return snapshots.get(key);
    }

    @Override
    public void update(T item) {
        T oldItem = findById(item.getId());

        if (oldItem == null) {
            Logger.log("card not found");
            throw new NullPointerException("Card with id " + item.getId() + " not found for update");
        }

        List<T> cards = loadItems();
        // Removing and re-appending moves the changed item to the end: [A, B, C] updated with B'
        // becomes [A, C, B'].
        cards.remove(oldItem);
        cards.add(item);

        saveItems(cards);
    }
}
