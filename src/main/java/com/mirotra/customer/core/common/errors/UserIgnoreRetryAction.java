/*
 * A PosExceptionExposedToUser with the generic error title and the user-ignore-retry description,
 * wrapping the given cause.
 */
package com.mirotra.customer.core.common.errors;

import com.mirotra.customer.R;

public class UserIgnoreRetryAction extends PosExceptionExposedToUser {
    public UserIgnoreRetryAction(Throwable cause) {
        super(R.string.pos_error_title_error, R.string.pos_error_description_user_ignore_retry, cause);
    }
}
