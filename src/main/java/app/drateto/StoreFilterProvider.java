/*
 * Turns a StoreFilterBase into the ordered rows of filter and sort options, and applies a tapped
 * row back onto that same filter object. buildRows reads the current filters, the open-now flag,
 * the location and the sort orders to set each row's checked state and to decide which optional
 * sections appear. isItemVisible changes the filter based on the row's state before the tap, then
 * tells the caller whether the row stays shown. The hall filter found on the first build is cached
 * across calls.
 */
package app.drateto;

import android.text.TextUtils;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.AuthState;
import com.mirotra.customer.core.browse.adapters.BrowseAdapter;
import com.mirotra.customer.core.common.utils.FeatureUtils;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.store.entity.StoreField;
import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.network.dtos.PosFilter;
import com.mirotra.customer.core.store.network.dtos.PosSortDto;
import com.mirotra.customer.core.store.network.dtos.StringValueFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides {@link FilterItem},
 * using {@link com.mirotra.customer.core.store.entity.StoreFilterBase} filter object.
 */
public class StoreFilterProvider implements BrowseAdapter.ItemSource {

    /**
     * Looked up only while it is null; once found it is kept, so the dine-in row still appears
     * after unchecking it has removed the filter.
     */
    private StringValueFilter hallFilter;

    @Override
    public List<FilterItem> buildRows(StoreFilterBase filter) {
        List<FilterItem> res = new ArrayList<>();

        res.add(new FilterItem(R.string.filter_section_options));
        res.add(new FilterItem(StoreField.OPENING_TIME.selectorValue, null, isOpeningTimeOn(filter), true, R.string.open_now));
        if (AuthState.isSignedIn() && FeatureUtils.isFavoritesEnabled()) {
            res.add(new FilterItem(StoreField.FAVORITE.selectorValue, "1", isFavoriteFilter(filter), true, R.string.store_favorites));
        }

        if (hallFilter == null) {
            hallFilter = filter.findFilterDto(StoreField.STORE_ID.selectorValue);
        }

        // The dine-in section appears only when a store-id filter exists and has a non-empty
        // extraValue, which then becomes the row's label.
        if (hallFilter != null && !TextUtils.isEmpty(hallFilter.extraValue)) {
            res.add(new FilterItem(R.string.dine_in));
            res.add(new FilterItem(hallFilter.selector, (String) hallFilter.value, hasFilterValue(filter, hallFilter.selector, (String) hallFilter.value), true,
                    hallFilter.extraValue));
        }

        res.add(new FilterItem(StoreField.SERVICE_TYPES.nameRes));
        // The All row has a null filterValue. It is checked when there is no service-type filter
        // or that filter's value is null, and tapping it removes every service-type filter.
        res.add(new FilterItem(StoreField.SERVICE_TYPES.selectorValue, null, isFilterUnset(filter, StoreField.SERVICE_TYPES.selectorValue), R.string.filter_all));
        res.add(new FilterItem(StoreField.SERVICE_TYPES.selectorValue, OrderDto.OrderType.TAKE_OUT.filterValue,
                hasFilterValue(filter, StoreField.SERVICE_TYPES.selectorValue, OrderDto.OrderType.TAKE_OUT.filterValue), OrderDto.OrderType.TAKE_OUT.nameRes));
        res.add(new FilterItem(StoreField.SERVICE_TYPES.selectorValue, OrderDto.OrderType.DELIVERY.filterValue,
                hasFilterValue(filter, StoreField.SERVICE_TYPES.selectorValue, OrderDto.OrderType.DELIVERY.filterValue), OrderDto.OrderType.DELIVERY.nameRes));
        res.add(new FilterItem(StoreField.SERVICE_TYPES.selectorValue, OrderDto.OrderType.DINE_IN.filterValue,
                hasFilterValue(filter, StoreField.SERVICE_TYPES.selectorValue, OrderDto.OrderType.DINE_IN.filterValue), OrderDto.OrderType.DINE_IN.nameRes));
        res.add(new FilterItem(StoreField.SERVICE_TYPES.selectorValue, OrderDto.OrderType.DRIVE_THRU.filterValue,
                hasFilterValue(filter, StoreField.SERVICE_TYPES.selectorValue, OrderDto.OrderType.DRIVE_THRU.filterValue), OrderDto.OrderType.DRIVE_THRU.nameRes));
        // The distance slider, and the distance sort row further down, appear only when the filter
        // has a location.
        if (filter.getLocation() != null) {
            res.add(FilterItem.createSlider(StoreField.DISTANCE.selectorValue, R.string.filter_distance));
        }

        res.add(new FilterItem(R.string.sort_rank));
        res.add(new FilterItem(StoreField.RATING.selectorValue, true, isSortedBy(filter, StoreField.RATING.selectorValue), StoreField.RATING.nameRes));

        if (filter.getLocation() != null) {
            res.add(new FilterItem(StoreField.DISTANCE.selectorValue, false, isSortedBy(filter, StoreField.DISTANCE.selectorValue), StoreField.DISTANCE.nameRes));
        }

        return res;
    }

    @Override
    public boolean isItemVisible(StoreFilterBase filter, FilterItem item) {
        // Tested before the isFilter branch because the open-now row has a null filterValue and
        // would otherwise clear filters instead of flipping the flag. It stores the negation of
        // the state before the tap and returns false.
        if (item.key.equals(StoreField.OPENING_TIME.selectorValue)) {

            filter.setOpenNow(!item.checked);

            return false;
        } else if (item.isFilter) {

            if (item.filterValue == null) {
                filter.removeFilters(item.key);
            } else {
                // A switch toggles: when unchecked it adds an EQUALS/AND filter for its value,
                // when checked it removes every filter for its key, and either way it returns
                // false.
                if (item.isSwitch) {

                    if (!item.checked) {
                        StringValueFilter fDto = new StringValueFilter(item.filterValue, item.key, PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND, item.extraValue);
                        filter.addFilter(fDto);
                    } else {
                        filter.removeFilters(item.key);
                    }
                    return false;
                } else {
                    // A plain filter row only adds. For example, the Delivery row adds the
                    // delivery value under the service-types selector with a null extraValue.
                    StringValueFilter fDto = new StringValueFilter(item.filterValue, item.key, PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND, item.extraValue);
                    filter.addFilter(fDto);
                }
            }
        } else {
            filter.replaceSortOrder(new PosSortDto(item.key, item.ascending));
        }

        return true;
    }

    private Boolean isFavoriteFilter(StoreFilterBase filter) {
        PosFilter f = filter.findFilter(StoreField.FAVORITE);
        return f != null && f.method == PosFilter.FilterMethod.EQUALS;
    }

    private Boolean isFilterUnset(StoreFilterBase filter, String field) {
        PosFilter f = filter.findFilterBySelector(field);
        return f == null || f.value == null;
    }

    private Boolean hasFilterValue(StoreFilterBase filter, String field, String val) {
        List<PosFilter> fList = filter.getFiltersBySelector(field);
        for (PosFilter f : fList) {
            // Null entries are skipped and the first match returns true; an empty list gives
            // false.
            if (f != null && f.matches(val)) {
                return true;
            }
        }
        return false;
    }

    private Boolean isOpeningTimeOn(StoreFilterBase filter) {
        return filter.isOpenNow();
    }

    private Boolean isSortedBy(StoreFilterBase filter, String field) {
        List<PosSortDto> sList = filter.getSortOrders();

        // Only the first sort order counts, compared ignoring case; with no sort orders, no row is
        // marked sorted.
        return !sList.isEmpty() && sList.get(0).selector.equalsIgnoreCase(field);
    }
}
