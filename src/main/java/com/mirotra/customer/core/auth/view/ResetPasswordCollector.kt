/*
 * Forwards each edit of the new-password field to ResetPasswordViewModel.updateNewPassword, with
 * no validation or error clearing here.
 */
package com.mirotra.customer.core.auth.view

import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class ResetPasswordCollector(
    private val viewModel: ResetPasswordViewModel,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onPasswordChanged(p1)
    }

    fun onPasswordChanged(password: String) {
        viewModel.updateNewPassword(password)
    }
}
