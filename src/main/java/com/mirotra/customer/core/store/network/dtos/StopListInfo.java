/*
 * Holds the stop-list data of a menu item: how many units are still available.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("NotNullFieldNotInitialized")
public class StopListInfo {
    @SerializedName("availableQuantity")
    public int availableQuantity;
}
