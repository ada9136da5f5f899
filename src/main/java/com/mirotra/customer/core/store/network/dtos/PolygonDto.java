/*
 * Names one polygon by its id and lists its corner coordinates as Gson reads them.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("NotNullFieldNotInitialized")
public class PolygonDto {
    @SerializedName("polygonId")
    public String polygonId;
    @SerializedName("coordinates")
    public List<StoreCoordinateDto> coordinates;
}
