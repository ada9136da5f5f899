package com.mirotra.customer.core.common.models;

import com.yandex.runtime.image.ImageProvider;

/** A store pin on the Yandex store list map; a tap on its balloon opens the store's menu. */
public class MarkerInfo extends StoreMapItem {

    public MarkerInfo(double latitude, double longitude, ImageProvider icon, String name, String storeId, String description, String address) {
        // Every argument goes to StoreMapItem unchanged, latitude before longitude.
        super(latitude, longitude, icon, name, storeId, description, address);
    }
}
