/*
 * Holds a named position with its start and end bounds, each field mapped by Gson to the JSON key
 * of the same name; the constructor sets all four, and any of them may be null.
 */
package com.mirotra.customer.core.store.entity;

import com.google.gson.annotations.SerializedName;

public class CategoryPositionValue {

    @SerializedName("name")
    public String name;

    @SerializedName("position")
    public Integer position;

    @SerializedName("startPosition")
    public Integer startPosition;

    @SerializedName("endPosition")
    public Integer endPosition;

    public CategoryPositionValue(String name, Integer position, Integer startPosition, Integer endPosition) {
        this.name = name;
        this.position = position;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }
}
