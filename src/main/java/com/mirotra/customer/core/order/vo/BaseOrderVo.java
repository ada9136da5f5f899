package com.mirotra.customer.core.order.vo;

/**
 * What an order on screen is built from: the order being edited (OrderVo) or a past one (HistoryOrderVo).
 */
public abstract class BaseOrderVo {
}
