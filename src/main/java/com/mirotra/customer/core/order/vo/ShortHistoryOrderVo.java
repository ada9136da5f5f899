package com.mirotra.customer.core.order.vo;

import com.mirotra.customer.core.order.network.dtos.HistoryDetailedOrderDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.math.BigDecimal;

/**
 * A checked-out order as the history details give it back: what the checkout screen shows of it.
 */
public class ShortHistoryOrderVo extends BaseOrderVo {
    public final String orderId;
    public final Long number;
    public final BigDecimal amount;
    public final StoreFullDto store;

    /**
     * The four fields are read once, so later changes to the dto's fields are not seen here. A
     * null order throws NullPointerException.
     */
    public ShortHistoryOrderVo(HistoryDetailedOrderDto order) {
        this.orderId = order.orderId;
        this.number = order.number;
        this.amount = order.amount;
        this.store = order.store;
    }
}
