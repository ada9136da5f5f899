/*
 * Builds the store search request from a StoreFilterBase. It copies location, radius, query,
 * filters and sort orders, and adds a partner filter when the build config sets an alias. The
 * three-argument constructor reuses this one and then adds paging.
 */
package com.mirotra.customer.core.store.network.dtos;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.store.entity.StoreField;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

import java.util.List;

import app.resources.BuildConfig;

public class GetStoresRequestDto {

    @SerializedName("latitude")
    public Double latitude;

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("maxDistance")
    public Long maxDistance;

    @SerializedName("regionId")
    public String regionId;

    @SerializedName("filters")
    List<? extends PosFilter> filters;

    @SerializedName("sortFilters")
    public List<PosSortDto> sortFilters;

    @SerializedName("skip")
    public Integer offset;

    @SerializedName("take")
    public Integer count;

    public GetStoresRequestDto(StoreFilterBase filter) {
        // Latitude and longitude stay null when the filter has no location.
        this.latitude = filter.getLocation() != null ? filter.getLocation().getLatitude() : null;
        this.longitude = filter.getLocation() != null ? filter.getLocation().getLongitude() : null;
        this.maxDistance = filter.getRadiusMeters();
        // The filter's query text is sent as regionId.
        this.regionId = filter.getQuery();

        List<StringValueFilter> filterList = filter.getFilters();
        // Restrict the stores to the configured partner, if one is set
        String nonprofitAlias = BuildConfig.SIGNING_ALIAS;
        // TextUtils.isEmpty treats both null and "" as unset.
        if (!TextUtils.isEmpty(nonprofitAlias)) {
            // Appended to the list that getFilters returned, so that list must be mutable.
            filterList.add(new StringValueFilter(nonprofitAlias, StoreField.PARTNER_ID.selectorValue, PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND));
        }
        this.filters = filterList;

        this.sortFilters = filter.getSortOrders();
    }

    public GetStoresRequestDto(StoreFilterBase filter, int offset, int count) {
        // Paging is set after delegating. The one-argument form leaves skip and take null.
        this(filter);
        this.offset = offset;
        this.count = count;
    }
}
