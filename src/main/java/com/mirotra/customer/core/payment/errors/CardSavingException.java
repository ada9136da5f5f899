/*
 * A PosException whose constructor always passes the same fixed pair of resource ids.
 */
package com.mirotra.customer.core.payment.errors;

import com.mirotra.customer.core.base.errors.PosException;

public class CardSavingException extends PosException {
    public CardSavingException() {
        super(2131952718, 2131952717);
    }
}
