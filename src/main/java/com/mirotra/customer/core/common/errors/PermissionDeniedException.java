/*
 * A PosException whose no-argument constructor always supplies the permission-denied title and
 * description string resources.
 */
package com.mirotra.customer.core.common.errors;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.errors.PosException;

public class PermissionDeniedException extends PosException{
    public PermissionDeniedException() {
        super(R.string.pos_error_title_permission_denied, R.string.pos_error_description_permission_denied);
    }
}
