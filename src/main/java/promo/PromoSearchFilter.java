package promo;

import com.mirotra.customer.core.store.entity.StoreFilterBase;

/**
 * The filter of the promo list; kept beside the store filter under its own id.
 */
public class PromoSearchFilter extends StoreFilterBase {
    /**
     * An id distinct from the store filter's, so that the two filters' states stay apart.
     */
    public static final String PROMO_FILTER_ID = "promo_filter";

    public PromoSearchFilter() {
        super(PROMO_FILTER_ID);
    }
}
