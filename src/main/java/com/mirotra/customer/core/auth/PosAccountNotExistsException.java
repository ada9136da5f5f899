/*
 * Signals that no app account exists when account user data is read or written.
 */
package com.mirotra.customer.core.auth;

import com.mirotra.customer.core.base.errors.PosException;

public class PosAccountNotExistsException extends PosException {

    public PosAccountNotExistsException() {
        super(2131952274, 2131952273);
    }
}
