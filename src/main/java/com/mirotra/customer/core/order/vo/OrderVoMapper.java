package com.mirotra.customer.core.order.vo;

import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

/**
 * Builds the order shown on the order screen from the synced order, the customer's profile and the order's store.
 */
public interface OrderVoMapper {
    /**
     * In SimpleOrderVoMapper, profileDto and storeFullDto may be null. The delivery address or the
     * table is then simply not set.
     */
    OrderVo createOrderVo(OrderDto orderDto, ProfileDto profileDto, StoreFullDto storeFullDto, String reporterReason, PosErrorCode errorType);
}
