/*
 * Keeps the store-list and promo search filters in an in-memory repository and edits them in
 * place: each method looks one up by the id store_filter or promo_filter, changes it and saves it
 * back. The lookups depend on the StoreFilter and PromoSearchFilter the constructor adds.
 * getFilter and its aliases hand the current store filter to subscribers, and setFilter stores a
 * whole filter.
 */
package app.order;

import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.storage.InMemoryRepository;
import com.mirotra.customer.core.common.storage.Repository;
import com.mirotra.customer.core.store.entity.StoreFilter;
import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.entity.StoreField;
import com.mirotra.customer.core.store.network.dtos.PosFilter;
import com.mirotra.customer.core.store.network.dtos.PosSortDto;
import com.mirotra.customer.core.store.network.dtos.StringValueFilter;

import java.util.List;

import promo.PromoSearchFilter;
import rx.Observable;

public class StoreFilters {

    private Repository<String, StoreFilterBase> filters = new InMemoryRepository();

    public StoreFilters() {
        filters.add(new StoreFilter());
        filters.add(new PromoSearchFilter());
    }

    public void applyIdFilter(String order, List<String> selectedItems) {
        StoreFilterBase filter = filters.findById("store_filter");
        // Adds a WHERE_IN clause on the store id field over selectedItems, joined with AND, with
        // order passed through to StringValueFilter.
        filter.addFilter(new StringValueFilter(selectedItems,
                StoreField.STORE_ID.selectorValue,
                PosFilter.FilterMethod.WHERE_IN, PosFilter.FilterRelation.AND,
                order));
        filters.save(filter);
    }

    public void setLocation(PosLocation location) {

        StoreFilterBase storeFilter = filters.findById("store_filter");
        storeFilter.setLocation(location);
        // Only a non-null location switches the sort to distance; a null location is still set,
        // but the sort order stays as it was.
        if (location != null) {
            storeFilter.replaceSortOrder(new PosSortDto(StoreField.DISTANCE.selectorValue, false));
        }
        filters.save(storeFilter);

        // The promo filter receives the same location and sort handling as the store filter.
        StoreFilterBase promoFilter = filters.findById("promo_filter");
        promoFilter.setLocation(location);
        if (location != null) {
            promoFilter.replaceSortOrder(new PosSortDto(StoreField.DISTANCE.selectorValue, false));
        }
        filters.save(promoFilter);

    }

    public void setNameFilter(String filterValue) {
        StoreFilterBase filter = filters.findById("store_filter");
        // Adds two CONTAINS clauses with the same text, one on name with relation OR and one on
        // street with relation AND.
        filter.addFilter(new StringValueFilter(filterValue, StoreField.NAME.selectorValue,
                PosFilter.FilterMethod.CONTAINS,
                PosFilter.FilterRelation.OR));
        filter.addFilter(new StringValueFilter(filterValue, StoreField.STREET.selectorValue,
                PosFilter.FilterMethod.CONTAINS,
                PosFilter.FilterRelation.AND));
        filters.save(filter);
    }

    public StoreFilterBase getPromoFilter() {
        return filters.findById("promo_filter");
    }

    public Observable<StoreFilterBase> getFilter() {
        // The filter is read at subscription time, not when getFilter is called, so each
        // subscriber gets it as it stands then; emits once and completes.
        return Observable.create(subscriber -> {
            subscriber.onNext(filters.findById("store_filter"));
            subscriber.onCompleted();
        });
    }

    public void applyFavoriteFilter() {
        // Removes the clauses on the favorite field from the stored store filter via
        // removeFilters.
        filters.findById("store_filter").removeFilters(StoreField.FAVORITE.selectorValue);
    }

    public void setFilter(StoreFilterBase storeFilter) {
        // The lookups and getFilter read whatever is saved here from then on.
        filters.save(storeFilter);
    }

    /** The current store filter, under the name the scanner reads it by. */
    public Observable<StoreFilterBase> observeFilter() {
        return getFilter();
    }

    /** The current store filter, under the name the store check uses. */
    public Observable<StoreFilterBase> observeStoreFilter() {
        return getFilter();
    }

    /** Resets the saved store filter (the filter screen's reset row). */
    public void reset() {
        StoreFilterBase storeFilter = filters.findById("store_filter");
        // The filter is reset in place and then saved back under its id.
        storeFilter.reset();
        filters.save(storeFilter);
    }
}
