/*
 * A generic paged list response: the returned items plus the server's count.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResponse<T> {
    @SerializedName("results")
    public List<T> results;

    @SerializedName("count")
    public int count;
}
