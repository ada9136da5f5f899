/*
 * One unavailable modifier, named in a reply about order items that cannot be served.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

public class UnavailableModifierItem {
    @SerializedName("modifierId")
    public String modifierId;

    @SerializedName("name")
    public String name;

    /**
     * Sets only the name, so modifierId stays null unless Gson fills it.
     */
    public UnavailableModifierItem(String name) {
        this.name = name;
    }
}
