/*
 * Wraps a single value so that Gson serialises it as an object with one value key.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

public class ValueWrapperDto<T> {
    @SerializedName("value") public T value;

    public ValueWrapperDto(T value) {
        this.value = value;
    }
}
