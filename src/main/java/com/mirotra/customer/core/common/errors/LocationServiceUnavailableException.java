/*
 * A PosException fixed to the location-service-unavailable title and description string resources.
 * Its no-argument constructor gives every instance the same pair.
 */
package com.mirotra.customer.core.common.errors;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.errors.PosException;

public class LocationServiceUnavailableException extends PosException {

    public LocationServiceUnavailableException() {
        super(R.string.pos_error_title_location_service_unavailable, R.string.pos_error_description_location_service_unavailable);
    }
}
