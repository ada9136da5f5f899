/*
 * Content of a categories container: its items, plus how many of them to show per row, read as a
 * double.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentCategoriesDto {
    @SerializedName("items")
    public List<ItemDto> items;
    @SerializedName("itemsPerRow")
    public double itemsPerRow;
}
