/*
 * When invoked, it clears showCodeEntry and sets canProceed on the shared ResetPasswordViewModel,
 * reading nothing back.
 */
package com.mirotra.customer.core.auth.fragments

import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class DisableFirstOptionAction(
    private val viewModel: ResetPasswordViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.showCodeEntry = false
        viewModel.canProceed = true
    }
}
