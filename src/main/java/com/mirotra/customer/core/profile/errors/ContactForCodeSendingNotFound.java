/*
 * An exception with no arguments that passes PosException a fixed title string resource and
 * message string resource.
 */
package com.mirotra.customer.core.profile.errors;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.errors.PosException;

public class ContactForCodeSendingNotFound extends PosException {

    public ContactForCodeSendingNotFound() {
        super(R.string.title_contact_for_code_sending_not_found,
                R.string.message_contact_for_code_sending_not_found);
    }
}
