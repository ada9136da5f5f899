/*
 * When invoked, it clears showPasswordEntry and sets canProceed on the shared
 * ResetPasswordViewModel, reading nothing back, in this order.
 */
package com.mirotra.customer.core.auth.fragments

import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class DisableThirdOptionAction(
    private val viewModel: ResetPasswordViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.showPasswordEntry = false
        viewModel.canProceed = true
    }
}
