/*
 * Holds the state of a store search: a radius in the user's distance unit, a location, a text
 * query, value filters keyed by selector, sort orders, an open-now flag and a scope. addFilter
 * keeps one filter per selector by first removing any filter whose selector matches ignoring case,
 * and setOpenNow, applyDefaults and getFilters add an OpeningTime filter stamped with the current
 * time. getRadiusMeters turns the radius into meters, or into a very large distance once the
 * maximum is reached. equals and hashCode cover radius, location, filters and sort orders, but not
 * the query, openNow, scope or filterId.
 */
package com.mirotra.customer.core.store.entity;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.DistanceUtils;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.models.Identifiable;
import com.mirotra.customer.core.store.network.dtos.PosFilter;
import com.mirotra.customer.core.store.network.dtos.PosSortDto;
import com.mirotra.customer.core.store.network.dtos.StringValueFilter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public abstract class StoreFilterBase implements Identifiable {

    /**
     * Returned by getRadiusMeters in place of a real distance whenever the radius is at or above
     * MAX_RADIUS.
     */
    private static final int UNLIMITED_DISTANCE = 100000000;
    /**
     * The largest radius kept, in kilometers or miles as DistanceUtils.isMetric decides; setRadius
     * lowers larger values to it, so 300 becomes 250.
     */
    public static final int MAX_RADIUS = 250;

    public static final String DEFAULT_FILTER_ID = "default";
    /**
     * Read once from the app config when the class loads, so the app component must exist before
     * this class is first used.
     */
    private static final int DEFAULT_RADIUS = Application.getAppComponent().getConfig().getDefaultRadius();

    private int radius;
    protected PosLocation location;
    protected String query;
    protected List<StringValueFilter> filters;
    protected List<PosSortDto> sortOrders;
    protected boolean openNow;

    public final String filterId;


    /**
     * Sets the radius through setRadius, so a configured default above MAX_RADIUS is lowered to
     * it.
     */
    public StoreFilterBase() {
        this.filterId = DEFAULT_FILTER_ID;
        this.setRadius(DEFAULT_RADIUS);
        this.filters = new ArrayList<>();
        this.sortOrders = new ArrayList<>();
    }

    public StoreFilterBase(String filterId) {
        this.filterId = filterId;
        this.setRadius(DEFAULT_RADIUS);
        this.filters = new ArrayList<>();
        this.sortOrders = new ArrayList<>();
    }

    /**
     * Stamps the filter with new Date(), so each call records the time of that call and replaces
     * any earlier OpeningTime filter.
     */
    private void addDefaultOpeningTimeFilter() {
        addFilter(new StringValueFilter(new Date(),
            StoreField.OPENING_TIME.selectorValue,
            PosFilter.FilterMethod.EQUALS,
            PosFilter.FilterRelation.AND));
    }


    public void setSortOrders(List<PosSortDto> sortOrders) {
        this.sortOrders = sortOrders;
    }

    /**
     * Removes every filter whose selector matches ignoring case, then appends all the given ones
     * as they are, so several filters may share that selector afterward.
     */
    public void replaceFiltersBySelector(String selector, List<StringValueFilter> filters) {
        removeFilters(selector);
        this.filters.addAll(filters);
    }

    public void addFilter(StringValueFilter stringValueFilter) {
        removeFilters(stringValueFilter.selector);
        this.filters.add(stringValueFilter);
    }

    /**
     * Leaves exactly one sort order in place of any earlier ones.
     */
    public void replaceSortOrder(PosSortDto posSortDto) {
        sortOrders.clear();
        sortOrders.add(posSortDto);
    }

    /**
     * Converts the radius from kilometers or miles, as DistanceUtils.isMetric chooses, and rounds
     * it to whole meters; at MAX_RADIUS or above it skips the conversion.
     */
    public long getRadiusMeters() {

        if(isMaxRadius()) {
            return UNLIMITED_DISTANCE;
        }

        if (DistanceUtils.isMetric()) {
            return Math.round(DistanceUtils.kilometersToMeters(Float.valueOf(radius)));

        } else {
            return Math.round(DistanceUtils.milesToMeters(Float.valueOf(radius)));

        }
    }

    public int getRadius() {
        return radius;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StoreFilterBase that = (StoreFilterBase) o;

        if (that.radius != radius) return false;
        if (location != null ? !location.equals(that.location) : that.location != null)
            return false;
        if (filters != null ? !filters.equals(that.filters) : that.filters != null) return false;
        return sortOrders != null ? sortOrders.equals(that.sortOrders) : that.sortOrders == null;

    }

    /**
     * Matches the selector case-sensitively, unlike removeFilters, and collects each match's
     * getReadStatus result rather than the stored filter.
     */
    public List<PosFilter> getFiltersBySelector(String selector) {
        List<PosFilter> filtersDTO = new ArrayList<>();
        for (StringValueFilter filter : filters) {
            if (filter.selector.equals(selector)) {
                filtersDTO.add(filter.getReadStatus());
            }
        }
        return filtersDTO;
    }

    /**
     * With openNow set, this first adds a fresh OpeningTime filter to the stored list, so each
     * call moves that filter's timestamp to the current time; the returned list is a copy, so
     * changes to it don't reach this filter.
     */
    public List<StringValueFilter> getFilters() {
        if(openNow) {
            addDefaultOpeningTimeFilter();
        }
        return new ArrayList<>(filters);
    }


    @Override
    public String getId() {
        return this.filterId;
    }

    /**
     * Counts every stored filter, including an OpeningTime one; StoreFilter adjusts this count for
     * display.
     */
    public int getFilterCount() {
        return filters.size();
    }


    @Override
    public int hashCode() {
        int result;
        result = location != null ? location.hashCode() : 0;
        // Follows the Long.hashCode formula; for a non-negative radius the term is just the
        // radius.
        result = 31 * result + (int) ((long) radius ^ (((long) radius) >>> 32));
        result = 31 * result + (filters != null ? filters.hashCode() : 0);
        result = 31 * result + (sortOrders != null ? sortOrders.hashCode() : 0);
        return result;
    }

    /**
     * Returns the first filter whose selector equals the field's selectorValue exactly, or null if
     * none does.
     */
    public PosFilter findFilter(StoreField storeField) {
        for (StringValueFilter posFilter : filters) {
            if (posFilter.selector.equals(storeField.selectorValue)) {
                return posFilter;
            }
        }
        return null;
    }

    public PosFilter findFilterBySelector(String selector) {
        for (StringValueFilter posFilter : filters) {
            if (posFilter.selector.equals(selector)) {
                return posFilter;
            }
        }
        return null;
    }

    /**
     * Returns the match's getReadStatus result instead of the stored filter itself.
     */
    public StringValueFilter findFilterDto(String selector) {
        for (StringValueFilter stringValueFilter : filters) {
            if (stringValueFilter.selector.equals(selector)) {
                return stringValueFilter.getReadStatus();
            }
        }
        return null;
    }

    public PosLocation getLocation() {
        return location;
    }

    public String getQuery() {
        return query;
    }

    public List<PosSortDto> getSortOrders() {
        return sortOrders;
    }


    public boolean isDefaultRadius() {
        return radius == DEFAULT_RADIUS;
    }

    public boolean isMaxRadius() {
        return radius >= MAX_RADIUS;
    }

    public boolean isOpenNow() {
        return openNow;
    }

    public void removeFilters(String selector) {
        Iterator<StringValueFilter> iterator = filters.iterator();
        while (iterator.hasNext()) {
            PosFilter filter = iterator.next();
            if (filter.selector.equalsIgnoreCase(selector)) {
                iterator.remove();
            }
        }

    }

    /**
     * Clears the filters and openNow and restores the default radius, but keeps the location,
     * query, sort orders and scope; the radius is assigned directly, not through setRadius.
     */
    public void reset() {
        this.filters.clear();
        this.radius = DEFAULT_RADIUS;
        this.openNow = false;
    }

    public void clearSortOrders() {
        sortOrders.clear();
    }

    public void setRadius(int radius) {
        // Only caps the radius from above; zero or negative values are kept as they are.
        this.radius = radius > MAX_RADIUS ? MAX_RADIUS : radius;
    }

    public void setFilters(List<StringValueFilter> filters) {
        // Keeps the given list itself, so later addFilter and removeFilters calls change the
        // caller's list, which must then support adding and iterator removal.
        this.filters = filters;
    }

    public void setLocation(PosLocation location) {
        this.location = location;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Turning it on adds an OpeningTime filter stamped with the current time; turning it off
     * removes every OpeningTime filter, including one added by applyDefaults.
     */
    public void setOpenNow(boolean openNow) {
        this.openNow = openNow;
        if (openNow) {
            addFilter(new StringValueFilter(new Date(),
                StoreField.OPENING_TIME.selectorValue,
                PosFilter.FilterMethod.EQUALS,
                PosFilter.FilterRelation.AND));
        } else {
            removeFilters(StoreField.OPENING_TIME.selectorValue);
        }
    }

    /** The scope of the stores asked for (sent as "scope"; left out while null). */
    @com.google.gson.annotations.SerializedName("scope")
    private String scope;

    public void setScope(String scope) {
        this.scope = scope;
    }

    /** Restricts the stores to one region (a RegionId filter, replacing an earlier one). */
    public void setRegionId(String regionId) {
        addFilter(new StringValueFilter(regionId, StoreField.REGION_ID.selectorValue,
            PosFilter.FilterMethod.EQUALS,
            PosFilter.FilterRelation.AND));
    }

    /** The filters every store query carries: stores open at the time of the query. */
    public void applyDefaults() {
        addDefaultOpeningTimeFilter();
    }

    /** Adds a sort after the ones already set (replaceSortOrder replaces them). */
    /** The store the filter is narrowed to (its StoreId filter), or null. */
    public String getStoreId() {
        // Converts whatever value the StoreId filter holds with String.valueOf; a filter whose
        // value is null counts as no filter.
        PosFilter storeIdFilter = findFilter(StoreField.STORE_ID);
        return storeIdFilter == null || storeIdFilter.value == null ? null : String.valueOf(storeIdFilter.value);
    }

    /** Adds a sort after the ones already set (replaceSortOrder replaces them). */
    public void addSort(PosSortDto sort) {
        sortOrders.add(sort);
    }
}
