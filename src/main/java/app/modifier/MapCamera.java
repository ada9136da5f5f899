package app.modifier;

import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import java.util.List;

/**
 * A page of found stores with the location they were searched around, for the list and the map.
 */
public class MapCamera {
    public final List<StoreLessDto> stores;
    public final PosLocation location;
    public final boolean openNow;
    public final boolean includeClosed;

    public MapCamera(List<StoreLessDto> stores, PosLocation location, boolean openNow) {
        this.stores = stores;
        this.location = location;
        this.openNow = openNow;
        // includeClosed is always the opposite of openNow and cannot be set on its own.
        this.includeClosed = !openNow;
    }

    /** The stores found with a filter, around its location and with its open-now choice. */
    public MapCamera(List<StoreLessDto> stores, com.mirotra.customer.core.store.entity.StoreFilterBase filter, android.accounts.Account account) {
        // The location and the open-now choice are both taken from the filter.
        this(stores, filter.getLocation(), filter.isOpenNow());
    }
}
