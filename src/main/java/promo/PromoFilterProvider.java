package promo;

import app.drateto.FilterItem;
import app.drateto.StoreFilterProvider;

import com.mirotra.customer.R;
import com.mirotra.customer.core.store.entity.StoreField;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the promotions' filter screen. Promotions are searched around the customer
 * (GetFilteredPromoRequestDto sends the location and the radius), so the one option is the
 * distance, offered once a location is known. Taps apply as on the store filter.
 */
public class PromoFilterProvider extends StoreFilterProvider {

    @Override
    public List<FilterItem> buildRows(StoreFilterBase filter) {
        List<FilterItem> res = new ArrayList<>();
        // No distance can be measured without a location, so the list is then empty, never null.
        if (filter.getLocation() != null) {
            // The section header comes first, with the distance slider under it.
            res.add(new FilterItem(R.string.filter_section_options));
            res.add(FilterItem.createSlider(StoreField.DISTANCE.selectorValue, R.string.filter_distance));
        }
        return res;
    }
}
