/*
 * Gson-mapped base record holding only the id read from JSON.
 */
package com.mirotra.customer.core.base.network.dto;

import com.google.gson.annotations.SerializedName;

public class IdentifiableDto {

    @SerializedName("id")
    public String id;
}
