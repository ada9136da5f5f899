/*
 * Gives one sort key as a field selector and a direction, where desc true means descending.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;

public class PosSortDto {
    @SerializedName("selector")
    public String selector;

    @SerializedName("desc")
    public boolean desc;

    public PosSortDto(String selector, boolean desc) {
        this.selector = selector;
        this.desc = desc;
    }
}
