/*
 * Maps the server's numeric allergen codes to constants, each carrying a drawable icon id and
 * tooltip text. Gson reads the code as a JSON string through @SerializedName, so "7" becomes MILK.
 * Gson's enum adapter gives null for a code with no matching name, such as "18". Seventeen codes,
 * "1" to "17", are mapped.
 */
package com.mirotra.customer.core.common.network;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.utils.StringResources;

public enum Allergen {
    @SerializedName("1")
    GLUTEN(R.drawable.ic_gluten, StringResources.getString(R.string.allergen_gluten)),
    @SerializedName("2")
    CRUSTACEANS(R.drawable.ic_crustaceans, StringResources.getString(R.string.allergen_crustaceans)),
    @SerializedName("3")
    EGG(R.drawable.ic_egg, StringResources.getString(R.string.allergen_egg)),
    @SerializedName("4")
    FISH(R.drawable.ic_fish, StringResources.getString(R.string.allergen_fish)),
    @SerializedName("5")
    PEANUTS(R.drawable.ic_peanuts, StringResources.getString(R.string.allergen_peanuts)),
    @SerializedName("6")
    SOYBEANS(R.drawable.ic_soybeans, StringResources.getString(R.string.allergen_soybeans)),
    @SerializedName("7")
    MILK(R.drawable.ic_milk, StringResources.getString(R.string.allergen_milk)),
    @SerializedName("8")
    NUTS(R.drawable.ic_nuts, StringResources.getString(R.string.allergen_nuts)),
    @SerializedName("9")
    CELERY(R.drawable.ic_celery, StringResources.getString(R.string.allergen_celery)),
    @SerializedName("10")
    MUSTARD(R.drawable.ic_mustard, StringResources.getString(R.string.allergen_mustard)),
    @SerializedName("11")
    SESAME(R.drawable.ic_sesame, StringResources.getString(R.string.allergen_sesame)),
    @SerializedName("12")
    SULPHUR_DIOXIDE(R.drawable.ic_so, StringResources.getString(R.string.allergen_sulphur_dioxide)),
    @SerializedName("13")
    LUPIN(R.drawable.ic_lupin, StringResources.getString(R.string.allergen_lupin)),
    @SerializedName("14")
    MOLLUSCS(R.drawable.ic_molluscs, StringResources.getString(R.string.allergen_molluscs)),
    @SerializedName("15")
    WHEAT(R.drawable.ic_wheat, StringResources.getString(R.string.allergen_wheat)),
    @SerializedName("16")
    TREENUT(R.drawable.ic_treenut, StringResources.getString(R.string.allergen_treenut)),
    @SerializedName("17")
    HONEY(R.drawable.ic_honey, StringResources.getString(R.string.allergen_honey));

    /**
     * Drawable resource id for the allergen's icon, usable without a Context.
     */
    public final int drawableRes;
    /**
     * Resolved through StringResources.getString when the enum class is first initialised, so the
     * text is fixed from then on for the life of the process. StringResources must already be able
     * to resolve strings at that point, and a failure there fails initialisation of the whole
     * enum.
     */
    public final String tooltip;


    Allergen(int drawableRes, String tooltip) {
        this.drawableRes = drawableRes;
        this.tooltip = tooltip;
    }
}
