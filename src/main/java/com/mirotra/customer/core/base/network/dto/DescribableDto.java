/*
 * Gson-mapped record adding a name and a description to the inherited id.
 */
package com.mirotra.customer.core.base.network.dto;

import com.google.gson.annotations.SerializedName;

public class DescribableDto extends IdentifiableDto {

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;
}
