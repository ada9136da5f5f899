/*
 * Passes every edited value to the view model's updateNewPassword, with no other state changes.
 */
package com.mirotra.customer.core.auth.view

import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class SmsResetPassPhoneListener(
    private val viewModel: ResetPasswordViewModel,
) : (String) -> Unit {
    override fun invoke(valueString: String) {
        viewModel.updateNewPassword(valueString)
    }
}
