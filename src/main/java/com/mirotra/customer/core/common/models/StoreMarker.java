package com.mirotra.customer.core.common.models;

import com.yandex.runtime.image.ImageProvider;

/**
 * A store's pin on the map: where it stands, its icon and what its tap shows (a StoreMapItem whose
 * description is the store's own, not its address).
 */
public class StoreMarker extends StoreMapItem {

    public StoreMarker(double latitude, double longitude, ImageProvider icon, String name, String id, String description, String address) {
        super(latitude, longitude, icon, name, id, description, address);
    }

    /**
     * Shows the store's own description on tap, in place of the address that StoreMapItem's
     * balloon gives.
     */
    @Override
    public String getDescription() {
        return getStoreDescription();
    }
}
