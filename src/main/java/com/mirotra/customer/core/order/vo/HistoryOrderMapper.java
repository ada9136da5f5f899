package com.mirotra.customer.core.order.vo;

import com.mirotra.customer.core.order.network.dtos.HistoryDetailedOrderDto;

/**
 * Turns an order as the server details it (Orders/GetOrder) into the order shown in the history.
 */
public class HistoryOrderMapper {

    /**
     * Each call builds a new HistoryOrderVo from the whole dto, with nothing cached.
     */
    public HistoryOrderVo toHistoryOrderVo(HistoryDetailedOrderDto order) {
        return new HistoryOrderVo(order);
    }
}
