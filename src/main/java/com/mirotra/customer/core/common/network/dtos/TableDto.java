/*
 * Gson target for one table on a floor plan, with helpers for its label and pixel bounds; identity
 * is its tableId alone.
 */
package com.mirotra.customer.core.common.network.dtos;

import android.content.Context;
import android.graphics.Rect;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.R;

public class TableDto {

    @SerializedName("angle")
    public float angle;

    @SerializedName("height")
    public float height;

    @SerializedName("seats")
    public Integer seats;

    @SerializedName("number")
    public int number;

    @SerializedName("tableId")
    public String tableId;

    @SerializedName("tableType")
    public TableType tableType;

    @SerializedName("width")
    public float width;

    @SerializedName("x")
    public float x;

    @SerializedName("y")
    public float y;


    /**
     * Formats number into the table_title_template string through the given Context.
     */
    public String getLabel(Context context) {
        return context.getString(R.string.table_title_template, number);
    }


    /** The table's label, e.g. "Table 5". */
    public String getDisplayName(Context context) {
        return getLabel(context);
    }

    /**
     * Rounds each edge separately and ignores angle, e.g. x 10.4 and width 20.3 give left 10,
     * right 31.
     */
    public Rect getBounds() {
        return new Rect(Math.round(x), Math.round(y), Math.round(x+width), Math.round(y+height));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TableDto tableDto = (TableDto) o;
        // Compares tableId only and requires the exact same class; two tables with null ids are
        // equal, matching hashCode's 0 for null.
        return this.tableId != null ? this.tableId.equals(tableDto.tableId) : tableDto.tableId == null;
    }

    @Override
    public int hashCode() {
        return this.tableId != null ? this.tableId.hashCode() : 0;
    }

    /**
     * Shape codes from the server, where "0" is CIRCLE and "1" is SQUARE; any other code
     * deserializes to null.
     */
    public enum TableType {

        @SerializedName("0")
        CIRCLE,
        @SerializedName("1")
        SQUARE;
    }
}
