/*
 * Maps the server's numeric unit codes, "1" to "31", to constants through Gson @SerializedName,
 * and an unmapped code deserializes to null. Each constant holds two string resource ids: the
 * unit's abbreviation and a selector title naming its kind of measure. Unlike Allergen, nothing is
 * resolved at load time, so callers turn the ids into text with a Context. For example, code "14"
 * becomes KG_KILOGRAM, whose abbreviationRes is R.string.kg_kilogram and whose measurementRes is
 * the mass title.
 */
package com.mirotra.customer.core.common.network;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.R;

public enum UnitsOfMeasure {
    @SerializedName("1")
    OZ_OUNCE(R.string.oz_ounce, R.string.menu_amount_selector_title_abbr_mass),
    @SerializedName("2")
    CT_CARAT(R.string.ct_carat, R.string.menu_amount_selector_title_abbr_mass),
    @SerializedName("3")
    LB_POUND(R.string.lb_pound, R.string.menu_amount_selector_title_abbr_mass),
    @SerializedName("4")
    ML_MILLILITRES(R.string.ml_millilitres, R.string.menu_amount_selector_title_abbr_vol),
    @SerializedName("5")
    EA_EACH(R.string.ea_each, R.string.menu_amount_selector_title_abbr_count),
    @SerializedName("6")
    GR_GRAIN(R.string.gr_grain, R.string.menu_amount_selector_title_abbr_mass),
    @SerializedName("7")
    LTR_LITRE(R.string.ltr_litre, R.string.menu_amount_selector_title_abbr_vol),
    @SerializedName("8")
    GAL_GALLON(R.string.gal_gallon, R.string.menu_amount_selector_title_abbr_vol),
    @SerializedName("9")
    QT_QUART(R.string.qt_quart, R.string.menu_amount_selector_title_abbr_vol),
    @SerializedName("10")
    PT_PINT(R.string.pt_pint, R.string.menu_amount_selector_title_abbr_vol),
    @SerializedName("11")
    YD_YARD(R.string.yd_yard, R.string.menu_amount_selector_title_abbr_length),
    @SerializedName("12")
    GRM_GRAM(R.string.grm_gram, R.string.menu_amount_selector_title_abbr_mass),
    @SerializedName("13")
    DOZ_DOSE(R.string.doz_dose, R.string.menu_amount_selector_title_abbr_count),
    @SerializedName("14")
    KG_KILOGRAM(R.string.kg_kilogram, R.string.menu_amount_selector_title_abbr_mass),
    @SerializedName("15")
    SQFT_SQUARE_FOOT(R.string.sqft_square_foot, R.string.menu_amount_selector_title_abbr_area),
    @SerializedName("16")
    SQYD_SQUARE_YARD(R.string.sqyd_square_yard, R.string.menu_amount_selector_title_abbr_area),
    @SerializedName("17")
    MM_MILIMETER(R.string.mm_milimeter, R.string.menu_amount_selector_title_abbr_length),
    @SerializedName("18")
    CM_CENTIMETER(R.string.cm_centimeter, R.string.menu_amount_selector_title_abbr_length),
    @SerializedName("19")
    IN_INCH(R.string.in_inch, R.string.menu_amount_selector_title_abbr_length),
    @SerializedName("20")
    FT_FOOT(R.string.ft_foot, R.string.menu_amount_selector_title_abbr_length),
    @SerializedName("21")
    PCS_PIECES(R.string.pcs_pieces, R.string.menu_amount_selector_title_abbr_count),
    @SerializedName("22")
    MG_MILLIGRAM(R.string.mg_milligram, R.string.menu_amount_selector_title_abbr_mass),
    @SerializedName("23")
    PCK_PACK(R.string.pck_pack, R.string.menu_amount_selector_title_abbr_count),
    @SerializedName("24")
    PRTN_PORTION(R.string.prtn_portion, R.string.menu_amount_selector_title_abbr_count),
    @SerializedName("25")
    SET_SET(R.string.set_set, R.string.menu_amount_selector_title_abbr_count),
    @SerializedName("26")
    BTL_BTL(R.string.btl_btl, R.string.menu_amount_selector_title_abbr_count),
    @SerializedName("27")
    GLS_GLS(R.string.gls_gls, R.string.menu_amount_selector_title_abbr_count),
    /**
     * Codes "15" and "28" are distinct constants but carry the same two resource ids, so they
     * display identically; telling them apart needs the constant itself, not its resources.
     */
    @SerializedName("28")
    SQFT_SQUARE_FEET(R.string.sqft_square_foot, R.string.menu_amount_selector_title_abbr_area),
    @SerializedName("29")
    M_METER(R.string.m_meter, R.string.menu_amount_selector_title_abbr_length),
    @SerializedName("30")
    CBM_CUBIC_METER(R.string.cbm_cubic_meter, R.string.menu_amount_selector_title_abbr_vol),
    @SerializedName("31")
    T_TONNE(R.string.t_tonne, R.string.menu_amount_selector_title_abbr_mass);


    /**
     * String resource id of the unit's own label, one per unit except that SQFT_SQUARE_FOOT and
     * SQFT_SQUARE_FEET share one.
     */
    public final int abbreviationRes;
    /**
     * String resource id of one of five titles: mass, volume, count, length or area. Units can be
     * grouped by kind by comparing this value; for instance OZ_OUNCE, KG_KILOGRAM and T_TONNE all
     * share the mass title.
     */
    public final int measurementRes;

    UnitsOfMeasure(int abbreviationRes, int measurementRes) {
        this.abbreviationRes = abbreviationRes;
        this.measurementRes = measurementRes;
    }
}
