/*
 * Error for an order with invalid items; it passes two fixed codes to PosException and exposes the
 * rejected item strings.
 */
package com.mirotra.customer.core.order.errors;

import com.mirotra.customer.core.base.errors.PosException;

import java.util.List;

public class OrderItemsInvalidException extends PosException {

    public final List<String> items;

    public OrderItemsInvalidException(List<String> items) {
        super(2131952229, 2131952228);
        this.items = items;
    }
}
