/*
 * A PosException built from two resource ids; the second constructor keeps the first id and takes
 * the second from the caller.
 */
package com.mirotra.customer.core.payment.errors;

import com.mirotra.customer.core.base.errors.PosException;

public class CardNotFoundException extends PosException {
    public CardNotFoundException() {
        super(2131952615, 2131952614);
    }

    public CardNotFoundException(int descriptionResId) {
        super(2131952615, descriptionResId);
    }
}
