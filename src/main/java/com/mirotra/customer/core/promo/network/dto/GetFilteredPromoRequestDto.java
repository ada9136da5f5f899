/*
 * Builds the JSON body for the filtered promo search from a StoreFilterBase: location, radius,
 * sort orders and filters, plus region and partner filters when those are set. The longer
 * constructor runs the first one and then adds paging and the store and region ids.
 */
package com.mirotra.customer.core.promo.network.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.entity.StoreField;
import com.mirotra.customer.core.store.network.dtos.PosFilter;
import com.mirotra.customer.core.store.network.dtos.PosSortDto;
import com.mirotra.customer.core.store.network.dtos.StringValueFilter;

import app.resources.BuildConfig;

import java.util.List;

public class GetFilteredPromoRequestDto {
    @SerializedName("filters")
    List<? extends PosFilter> filters;
    @SerializedName("sortFilters")
    public List<PosSortDto> sortFilters;
    @SerializedName("latitude")
    public Double latitude;
    @SerializedName("longitude")
    public Double longitude;
    @SerializedName("maxDistance")
    public Long maxDistance;
    /**
     * The JSON keys differ from the field names: count is the flag that asks for a total, take is
     * the page size and skip is the offset.
     */
    @SerializedName("count")
    public boolean includeTotal;
    @SerializedName("take")
    public Integer count;
    @SerializedName("skip")
    public Integer offset;
    @SerializedName("storeId")
    public String storeId;
    @SerializedName("regionId")
    public String regionId;


    public GetFilteredPromoRequestDto(StoreFilterBase filter) {
        // Both coordinates stay null when the filter has no location.
        latitude = filter.getLocation() != null ? filter.getLocation().getLatitude() : null;
        longitude = filter.getLocation() != null ? filter.getLocation().getLongitude() : null;
        maxDistance = filter.getRadiusMeters();

        // The extra filters are added to this list, so getFilters() must return a list that
        // accepts add().
        List<StringValueFilter> filters = filter.getFilters();
        if (Application.getAppComponent().getSettings().hasRegion()) {
            filters.add(new StringValueFilter(Application.getAppComponent().getSettings().getRegionId(), StoreField.REGION_ID.selectorValue, PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND));
        }

        String partnerId = BuildConfig.SIGNING_ALIAS;

        // TextUtils.isEmpty treats null and empty alike, so the partner filter is added only for a
        // non-empty alias.
        if (!TextUtils.isEmpty(partnerId)) {
            filters.add(new StringValueFilter(partnerId, StoreField.PARTNER_ID.selectorValue, PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND));
        }
        this.filters = filters;
        sortFilters = filter.getSortOrders();
    }

    public GetFilteredPromoRequestDto(StoreFilterBase filter, int offset, int count, boolean includeTotal, String storeId, String regionId) {
        this(filter);
        // Example: the third page of ten sends skip 20 and take 10. With the one-argument
        // constructor these stay null and includeTotal stays false.
        this.offset = offset;
        this.count = count;
        this.includeTotal = includeTotal;
        this.storeId = storeId;
        this.regionId = regionId;
    }
}
