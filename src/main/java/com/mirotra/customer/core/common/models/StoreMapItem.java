package com.mirotra.customer.core.common.models;

import com.yandex.runtime.image.ImageProvider;

/**
 * A store's pin on a Yandex map, kept as the placemark's user data: where it stands, its icon,
 * and what its info balloon shows (the store's name over its address).
 */
public class StoreMapItem implements InfoWindowText {
    private final double latitude;
    private final double longitude;
    private final ImageProvider icon;
    private final String name;
    private final String id;
    private final String description;
    private final String address;

    public StoreMapItem(double latitude, double longitude, ImageProvider icon, String name, String id, String description, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.icon = icon;
        this.name = name;
        this.id = id;
        this.description = description;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public ImageProvider getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the same id as getId.
     */
    public String getStoreId() {
        return id;
    }

    /**
     * This is the store's own text. getDescription returns the address instead, so the balloon
     * shows the address.
     */
    public String getStoreDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The balloon's first line is the store's name.
     */
    @Override
    public String getTitle() {
        return name;
    }

    /** The balloon's second line: the store's address. */
    @Override
    public String getDescription() {
        return address;
    }
}
