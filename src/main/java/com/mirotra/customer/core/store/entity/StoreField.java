/*
 * Lists the fields a store filter can target, each pairing the selector string carried in filters
 * with a string resource for its display label. StoreFilterBase finds and removes filters by
 * comparing a filter's selector against selectorValue.
 */
package com.mirotra.customer.core.store.entity;

import com.mirotra.customer.R;

public enum StoreField {

    NAME("Name", R.string.filter_field_name),
    OPENING_TIME("OpeningDate", R.string.filter_field_opening_time),
    STORE_ID("StoreId", R.string.filter_field_StoreId),
    DESCRIPTION("Description", R.string.filter_field_descripion),
    EMAIL("Email", R.string.filter_field_email),
    PHONE("Phone", R.string.filter_field_phone),
    BUSINESS_TYPE("BusinessType", R.string.filter_field_business_type),
    RATING("Rating", R.string.filter_field_rating),
    TIMEZONE("TimeZone", R.string.filter_field_timeZone),
    MIN_AVERAGE_RECEIPT("MinAverageReceipt", R.string.filter_field_minaverage_receipt),
    MAX_AVERAGE_RECEIPT("MaxAverageReceipt", R.string.filter_field_max_average_receipt),
    SERVICE_TYPES("ServiceType", R.string.filter_field_servise_types),
    DELIVERY_ROUND_CLOCK("IsDeliveryRoundTheClock", R.string.filter_field_delivery_round_the_clock),
    CURRENCY("Currency", R.string.filter_field_currency),
    TENANT_ID("TenantId", R.string.filter_field_tenant_id),
    TENANT_ALIAS("TenantAlias", R.string.filter_field_tenant_alias),
    COUNTRY("Country", R.string.filter_field_country),
    CITY("City", R.string.filter_field_city),
    STREET("Street", R.string.filter_field_street),
    ZIP_CODE("ZipCode", R.string.filter_field_zip_code),
    DISTANCE("Distance", R.string.filter_field_distance),
    /**
     * POLYLINE reuses the distance label resource, so it shows the same label as DISTANCE.
     */
    POLYLINE("Polyline", R.string.filter_field_distance),
    FAVORITE("Favorite",R.string.filter_field_favorite),
    PARTNER_ID("PartnerId", R.string.filter_field_partner_id),
    REGION_ID("RegionId", R.string.filter_field_region_id),

    //search parameters
    IS_READ("IsRead", R.string.event_filter_is_read),
    /**
     * CREATED and IS_READ take their labels from event_filter resources rather than the
     * filter_field ones the store fields use.
     */
    CREATED("Created", R.string.event_filter_created),
    ;

    /**
     * The exact text matched against StringValueFilter.selector: findFilter compares it
     * case-sensitively, while removeFilters ignores case.
     */
    public final String selectorValue;
    /**
     * An Android string resource id for the field's label.
     */
    public final int nameRes;

    StoreField(String selectorValue, int nameRes) {
        this.selectorValue = selectorValue;
        this.nameRes = nameRes;
    }
}
