package contracts;

import com.mirotra.customer.core.promo.network.dto.PromoDetailsDto;

/**
 * The promo details screen as its presenter drives it.
 */
public interface NetworkClient {
    void showPromoDetails(PromoDetailsDto promo);

    void showError(Throwable t);

    /**
     * Neither showPromoDetails nor showError implies this, so progress ends only through this
     * call.
     */
    void hideProgress();

    void clearMessages();
}
