/*
 * Wraps a full store DTO for caching and stamps it with the wall-clock milliseconds at
 * construction, so the cache can judge its age from timestamp.
 */
package com.mirotra.customer.core.store.entity;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

public class StoreCachingValue {

    @SerializedName("storeDto")
    public StoreFullDto storeDto;

    @SerializedName("timestamp")
    public Long timestamp;

    public StoreCachingValue(StoreFullDto storeDto) {
        this.storeDto = storeDto;
        this.timestamp = System.currentTimeMillis();
    }
}
