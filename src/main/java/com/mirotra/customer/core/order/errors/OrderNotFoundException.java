/*
 * Error for a missing order, passing two fixed codes to PosException.
 */
package com.mirotra.customer.core.order.errors;

import com.mirotra.customer.core.base.errors.PosException;

public class OrderNotFoundException extends PosException {

    public OrderNotFoundException() {
        super(2131952634, 2131952633);
    }
}
