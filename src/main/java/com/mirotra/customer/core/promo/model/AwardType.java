/*
 * Lists the award kinds a promo can grant. Gson reads the JSON strings "1" to "6" into these
 * constants, and each constant keeps the same string as filterValue plus a name resource id and a
 * template resource id.
 */
package com.mirotra.customer.core.promo.model;

import com.google.gson.annotations.SerializedName;

public enum AwardType {
    @SerializedName("1")
    PRICE_REDUCTION("1", 2131951798, 2131951799),
    @SerializedName("2")
    PERCENT_REDUCTION("2", 2131951798, 2131951799),
    @SerializedName("3")
    SPECIFIER_PRICE("3", 2131951800, 2131951800),
    @SerializedName("4")
    POINTS("4", 2131951797, 2131951797),
    @SerializedName("5")
    FREE_ITEMS("5", 2131951795, 2131951796),
    @SerializedName("6")
    FREE_ITEMS_TO_CHOOSE("6", 2131951795, 2131951796);

    public final String filterValue;
    public final int nameRes;
    public final int templateRes;

    AwardType(String filterValue, int nameRes, int templateRes) {
        this.filterValue = filterValue;
        this.nameRes = nameRes;
        this.templateRes = templateRes;
    }
}
