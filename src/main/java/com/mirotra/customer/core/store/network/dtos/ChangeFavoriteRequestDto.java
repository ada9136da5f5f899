/*
 * The request body listing store ids whose favorite state is being changed, serialized as
 * "storeIds".
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChangeFavoriteRequestDto {
    @SerializedName("storeIds")
    List<String> storeIds;


    public ChangeFavoriteRequestDto(List<String> list) {
        // The given list is stored as is, not copied.
        this.storeIds = list;
    }

    public ChangeFavoriteRequestDto(String id) {
        // Wraps a single id in a new list, so the body always carries an array.
        this.storeIds = new ArrayList<>();
        this.storeIds.add(id);
    }
}
