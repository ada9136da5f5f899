/*
 * Forwards each edit of the confirm-password field to
 * ResetPasswordViewModel.updateConfirmPassword, with no validation or error clearing here.
 */
package com.mirotra.customer.core.auth.view

import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class ResetConfirmCollector(
    private val viewModel: ResetPasswordViewModel,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onConfirmChanged(p1)
    }

    fun onConfirmChanged(confirm: String) {
        viewModel.updateConfirmPassword(confirm)
    }
}
