/*
 * When invoked, it clears showFirstStep and sets canProceed on the shared ResetPasswordViewModel,
 * reading nothing back.
 */
package com.mirotra.customer.core.auth.fragments

import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class DisableSecondOptionAction(
    private val viewModel: ResetPasswordViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.showFirstStep = false
        viewModel.canProceed = true
    }
}
