/*
 * Keeps a list of identifiable items as one JSON string in the preferences file, with an int
 * stored beside it that marks the list's format version. The first loadItems call checks that
 * version and parses the list into items. Every later read and change works on that cached list
 * until clear drops it. Each change rewrites the whole JSON string, and snapshots are in-memory
 * deep copies read back by getCached. Subclasses can reach prefsKey, items, loadItems and
 * getEditor.
 */
package com.mirotra.customer.core.common.storage;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.models.Identifiable;
import com.mirotra.customer.core.common.network.misc.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class VersionedListStore<T extends Identifiable> implements Repository<String, T> {
    protected final String prefsKey;
    private final int version;
    private final String versionKey;
    private Class<T> itemClass;
    private Type itemType;
    private Map<String, T> snapshots;

    private static final String VERSION_SUFFIX = "v";

    /**
     * Cached list shared by all reads and edits; null means the next loadItems reads storage
     * again.
     */
    protected List<T> items;

    public VersionedListStore(String prefsKey, int version, Class<T> itemClass, Type itemType) {
        this.prefsKey = prefsKey;
        this.version = version;
        // For prefsKey "cards" the version is stored under "cardsv".
        this.versionKey = prefsKey + VERSION_SUFFIX;
        this.itemClass = itemClass;
        this.itemType = itemType;

        snapshots = new HashMap<>();
    }

    @Override
    public List<T> getAll() {
        return loadItems();
    }

    @Override
    public void clear() {
        // Nulling itemType makes every later fresh load return an empty list, and the cached list
        // in items is dropped.
        itemType = null;
        items = null;

        // Only the list key is removed and the version key stays, so the next load takes the
        // parsing path rather than the version-reset path.
        SharedPreferences.Editor editor = getEditor();
        editor.remove(prefsKey);
        editor.apply();
    }

    @Override
    public List<T> filter(rx.functions.Func1 predicate) {
        List<T> list = new ArrayList<>();

        for (T item : loadItems()){
            // The raw predicate must return a non-null Boolean, because its result is unboxed
            // here.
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
        // A key with no item serialises to JSON null, so null is stored as its snapshot.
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

        // findById reads the same cached list, so the removal changes both the cache and the
        // rewritten JSON; an unknown key writes nothing.
        T card = findById(key);
        if (card != null) {
            cards.remove(card);
            SharedPreferences.Editor editor = getEditor();
            editor.putString(prefsKey, JsonUtils.getGson().toJson(cards));
            editor.apply();
        }
    }

    /**
     * Reads storage only once; after that the cached list is returned until clear drops it.
     */
    protected List<T> loadItems() {
        if (items != null){
            return (items);
        }

        SharedPreferences prefs = Application.getInstance().getSharedPreferences("preferences", 0);
        String itemsJson;

        // a stored version other than the current one drops the stored list
        if (prefs.getInt(versionKey, -1) != version){
            // A missing version key reads as -1, so unless version is -1 the first load with
            // nothing stored lands here. clear nulls items and itemType, the current version is
            // then written, and the list starts empty.
            clear();
            getEditor().putInt(versionKey, version).apply();
            items = new ArrayList<>();
        }
        else {
            itemsJson = prefs.getString(prefsKey, "");
            // Each of these three cases yields an empty list: nothing stored, no list type after
            // clear, or both.
            if (itemsJson.isEmpty() && itemType == null) {
                items = new ArrayList<>();
            }
            else if (itemsJson.isEmpty()){
                items = new ArrayList<>();
            }
            else if (itemType == null){
                items = new ArrayList<>();
            }
            else {
                try {
                    // Gson returns null for a JSON null string; the check below turns that into an
                    // empty list.
                    items = JsonUtils.getGson().fromJson(itemsJson, itemType);
                } catch (JsonSyntaxException | NullPointerException e) {
                    // unreadable stored data falls back to an empty list
                    items = new ArrayList<>();
                }
            }
        }

        if (items == null){
            items = new ArrayList<>();
        }

        return items;
    }

    @Override
    public T findById(String id) {
        // Null or empty ids return null at once; Objects.equals lets items with a null id be
        // compared without throwing.
        if (TextUtils.isEmpty(id)) return null;

        List<T> storedItems = loadItems();
        for (T storedItem : storedItems){
            if (Objects.equals(storedItem.getId(), id)){
                return (storedItem);
            }
        }

        return (null);
    }

    /**
     * Opens the preferences on every call; callers must apply or commit the returned editor for
     * the write to take effect.
     */
    protected SharedPreferences.Editor getEditor() {
        SharedPreferences prefs = Application.getInstance().getSharedPreferences("preferences", 0);
        return prefs.edit();
    }

    @Override
    public void add(T item) {
        // Appends without checking ids, so going through save avoids a second entry for the same
        // id.
        List<T> cards = loadItems();
        cards.add(item);
        SharedPreferences.Editor editor = getEditor();
        editor.putString(prefsKey, JsonUtils.getGson().toJson(cards));
        editor.apply();
    }

    @Override
    public void save(T item) {
        // Upsert by id: update when an item with this id exists, otherwise append.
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
        // update needs an existing id; the missing case is logged and rethrown, so callers unsure
        // of the id should use save.
        T oldItem = findById(item.getId());

        if (oldItem == null) {
            NullPointerException ex = new NullPointerException("V for store with id " + item.getId() + " not found for update");
            Logger.logException(ex);
            throw ex;
        }

        List<T> cards = loadItems();
        // Replaces the item in place and keeps the order: [A, B, C] updated with B' becomes [A,
        // B', C]. An index of -1 appends instead.
        int index = cards.indexOf(oldItem);
        if (index == -1) {
            cards.add(item);
        } else {
            cards.set(index, item);
        }

        SharedPreferences.Editor editor = getEditor();
        editor.putString(prefsKey, JsonUtils.getGson().toJson(cards));
        editor.apply();
    }
}
