/*
 * Passes each string it receives straight to the view model's updateConfirmPassword, with no
 * trimming, checking or error handling of its own.
 */
package com.mirotra.customer.core.auth.view

import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class PhoneNumberChangeHandler(private val viewModel: ResetPasswordViewModel) :
    (String) -> Unit {
    override fun invoke(value: String) {
        onPhoneChanged(value)
    }

    fun onPhoneChanged(value: String) {
        viewModel.updateConfirmPassword(value)
    }
}
