/*
 * A store filter with a fixed id whose count for display leaves out the name, street, polyline and
 * favorite filters and adds one when the radius differs from the default.
 */
package com.mirotra.customer.core.store.entity;

public class StoreFilter extends StoreFilterBase {
    public static final String STORE_FILTER_ID = "store_filter";

    public StoreFilter() {
        super(STORE_FILTER_ID);
    }

    @Override
    public int getFilterCount() {
        // Example: NAME, STREET and CITY filters set and the radius changed gives 3 - 1 - 1 + 1 =
        // 2.
        int count = filters.size();
        if(findFilter(StoreField.NAME)!=null) {
            count--;
        }
        // the search's other half (StoreFilters.setNameFilter matches the street too)
        if(findFilter(StoreField.STREET)!=null) {
            count--;
        }
        if(findFilter(StoreField.POLYLINE)!=null) {
            count--;
        }
        if(findFilter(StoreField.FAVORITE)!=null) {
            count--;
        }

        if(!isDefaultRadius()) {
            count++;
        }

        return count;
    }
}
