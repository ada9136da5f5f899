package promo;

import com.mirotra.customer.core.promo.network.dto.PromoLessDto;

/** Told when a promo banner or card is tapped. */
public interface PromoClickListener {

    /**
     * Receives the tapped promo's DTO; the listener decides what opens.
     */
    void onPromoClick(PromoLessDto promo);
}
