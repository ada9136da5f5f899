/*
 * Forwards each edit of this field to the view model's updateConfirmPassword.
 */
package com.mirotra.customer.core.auth.view

import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class SmsResetPassPasswordListener(
    private val viewModel: ResetPasswordViewModel,
) : (String) -> Unit {
    override fun invoke(valueString: String) {
        viewModel.updateConfirmPassword(valueString)
    }
}
