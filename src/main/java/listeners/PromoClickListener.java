package listeners;

import com.mirotra.customer.core.promo.network.dto.PromoLessDto;

/**
 * Told when the user taps a promo in a promo list or banner.
 */
public interface PromoClickListener {
    void onPromoClick(PromoLessDto promo);

    /**
     * Only forwards. Implement onPromoClick, which both names reach.
     */
    default void onPromoClicked(PromoLessDto promo) {
        onPromoClick(promo);
    }
}
