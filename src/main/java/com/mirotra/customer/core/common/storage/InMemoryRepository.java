/*
 * Holds store filters for this process only, in a map keyed by filterId, plus a second map of
 * deep-copied snapshots. add, update and save all put the filter under its filterId. remove and
 * clear reset filters in place and keep them in the map, so a filter that was once added stays
 * listed by getAll.
 */
package com.mirotra.customer.core.common.storage;

import com.google.gson.Gson;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InMemoryRepository implements Repository<String, StoreFilterBase> {

    private Map<String, StoreFilterBase> items = new HashMap<>();
    private Map<String, StoreFilterBase> snapshots = new HashMap<>();

    @Override
    public List<StoreFilterBase> getAll() {
        // The list is a fresh copy whose order follows the HashMap and is not stable, but its
        // filters are the stored objects, so changing one changes the repository.
        return new ArrayList<>(items.values());
    }

    @Override
    public void clear() {
        for (StoreFilterBase map : items.values()) {
            map.reset();
            map.clearSortOrders();
        }
    }

    @Override
    public List<StoreFilterBase> filter(rx.functions.Func1 predicate) {

        List<StoreFilterBase> list = new ArrayList<>();

        for (StoreFilterBase item : getAll()){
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
        // A key with no filter serialises to JSON null, so the snapshot stored for that key is
        // null.
        String json = gson.toJson(findById(key));
        StoreFilterBase snapshot = gson.fromJson(json, StoreFilterBase.class);

        snapshots.put(key, snapshot);
    }

    @Override
    public boolean contains(StoreFilterBase item) {
        return items.containsValue(item);
    }

    @Override
    public void remove(String filterId) {
        StoreFilterBase item = items.get(filterId);
        if (item != null){
            item.reset();
            item.clearSortOrders();
            items.put(filterId, item);
        }
    }

    @Override
    public StoreFilterBase findById(String filterId) {
        return items.get(filterId);
    }

    @Override
    public void add(StoreFilterBase item) {
        items.put(item.filterId, item);
    }

    @Override
    public void save(StoreFilterBase item) {
        if (findById(item.getId()) != null) {
            update(item);
        } else {
            add(item);
        }
    }

    @Override
    public StoreFilterBase getCached(String filterId) {
        return snapshots.get(filterId);
    }

    @Override
    public void update(StoreFilterBase item) {
        items.put(item.filterId, item);
    }
}
