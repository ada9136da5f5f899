package com.mirotra.customer.core.common.models;

import com.yandex.runtime.image.ImageProvider;

/** The store's own pin on the Yandex store map screen. */
public class StoreMarkerData extends StoreMapItem {

    /**
     * Adds nothing to StoreMapItem, so its balloon shows the name over the address.
     */
    public StoreMarkerData(double latitude, double longitude, ImageProvider icon, String name, String id, String description, String address) {
        super(latitude, longitude, icon, name, id, description, address);
    }
}
