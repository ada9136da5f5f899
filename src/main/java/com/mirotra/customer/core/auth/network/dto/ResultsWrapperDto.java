/*
 * Gson shape holding a count field and a results list of T.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultsWrapperDto<T> {
    @SerializedName("count") public int count;
    @SerializedName("results") public List<T> results;
}
