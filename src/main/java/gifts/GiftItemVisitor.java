package gifts;

import com.mirotra.customer.core.store.network.dtos.AvailableGiftItemResponseDto;
import com.mirotra.customer.core.order.network.dtos.AvailableGiftsResponseDto;

/** Called once for each gift item of the available promos, with the promo it belongs to. */
public interface GiftItemVisitor {
    /**
     * A promo with several gift items causes several calls, each with that same promo.
     */
    void visit(AvailableGiftItemResponseDto gift, AvailableGiftsResponseDto promo);
}
