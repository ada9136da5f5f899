/*
 * Signals that a store could not be found, passing fixed message and title string resources up to
 * PosException.
 */
package com.mirotra.customer.core.main.errors;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.errors.PosException;

public class StoreNotFoundException extends PosException {
    public StoreNotFoundException() {
        super(R.string.store_not_found_error_message, R.string.store_not_found_error_title);
    }
}
