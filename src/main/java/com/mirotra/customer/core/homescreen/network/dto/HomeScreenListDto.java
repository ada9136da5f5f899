/*
 * One home-screen container: an integer type that selects the content class, and the content as an
 * untyped object for later re-parsing.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.Identifiable;

public class HomeScreenListDto implements Identifiable {
    @SerializedName("containerType")
    public Integer containerType;

    /**
     * Unboxes containerType, so it throws NullPointerException while the type is null.
     */
    public int getContainerType() {
        return containerType;
    }

    public void setContainerType(Integer containerType) {
        this.containerType = containerType;
    }

    @SerializedName("content")
    public Object content;

    @Override
    public String getId() {
        // The type serves as the id, so two containers of one type share an id.
        return containerType.toString();
    }
}
