/*
 * Gson target for a floor plan: its size, outline points and tables, with helpers for its bounds
 * and for table lookup. Two plans are equal when their planIds match, so sets and maps keyed by
 * plan ignore every other field.
 */
package com.mirotra.customer.core.common.network.dtos;

import android.graphics.Rect;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class FloorPlanDto {

    public Integer width;

    public Integer height;

    @SerializedName("name")
    public String name;

    @SerializedName("planId")
    public String planId;

    @SerializedName("floorPoints")
    public List<FloorPointDto> points;

    @SerializedName("tables")
    public List<TableDto> tables;


    public Rect getBounds() {
        // A missing size counts as zero, e.g. width 800 with null height gives (0,0,800,0).
        return new Rect(0, 0, width == null ? 0 : width, height == null ? 0 : height);
    }


    /**
     * Returns the first table in list order whose id matches, skipping tables with empty ids. A
     * non-exact search matches on substring, so "1" finds "12" if "12" comes first. An empty
     * tableId or no tables returns null.
     */
    public TableDto findTable(String tableId, boolean isExactSearch) {
        if (!TextUtils.isEmpty(tableId) && hasTables()) {
            for (TableDto tableDto : tables) {
                if (TextUtils.isEmpty(tableDto.tableId) == false) {
                    if (isExactSearch == true) {
                        if (Objects.equals(tableDto.tableId, tableId) == true) {
                            return tableDto;
                        }
                    }
                    else {
                        if (tableDto.tableId.contains(tableId) == true) {
                            return tableDto;
                        }
                    }
                }
            }
        }
        return null;
    }


    public boolean hasTables() {
        return tables != null && tables.isEmpty() == false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FloorPlanDto)) return false;
        FloorPlanDto that = (FloorPlanDto) o;
        return Objects.equals(planId, that.planId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(planId);
    }
}
