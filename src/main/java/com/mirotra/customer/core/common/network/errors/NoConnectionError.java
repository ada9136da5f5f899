/*
 * Network error for a missing connection whose user-facing text comes from the app's string
 * resources.
 */
package com.mirotra.customer.core.common.network.errors;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;

public class NoConnectionError extends NetworkError {

    public NoConnectionError() {
    }

    public NoConnectionError( Throwable cause ) {
        super( cause );
    }

    /**
     * Reads the string on each call through the Application singleton; getMessage is not
     * overridden and still returns what the constructor set.
     */
    @Override
    public String getLocalizedMessage() {
        return Application.getInstance().getResources().getString( R.string.no_connection_error_local_message );
    }
}
