/*
 * A PosException that takes no arguments and always carries the authorization error title and the
 * missing-refresh-token message string resources.
 */
package com.mirotra.customer.core.auth.error;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.errors.PosException;

public class RefreshTokenMissingError extends PosException {

    public RefreshTokenMissingError() {
        super(R.string.appError_title_authorization, R.string.appError_message_refresh_token_missing);
    }

}
