package responses;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.promo.network.dto.PromoDetailsDto;

/**
 * Envelope of one promo with its details (Promo/Get).
 */
public class GetPromoDetailsResponse extends PosBaseResponse<PromoDetailsDto> {
}
