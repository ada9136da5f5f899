/*
 * A PosException for a geocoder lookup with no address, always built with the no-address-found
 * title and text resources.
 */
package com.mirotra.customer.core.common.errors;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.errors.PosException;

public class NoGeocoderResultsError extends PosException {
    public NoGeocoderResultsError() {
        super(R.string.pos_error_title_no_address_found, R.string.pos_error_text_no_address_found);
    }
}
