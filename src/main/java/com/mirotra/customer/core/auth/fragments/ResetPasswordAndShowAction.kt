/*
 * Hides the flash-call view and shows the options view by setting two view model flags.
 */
package com.mirotra.customer.core.auth.fragments

import com.mirotra.customer.core.auth.viewModel.AuthViewModel

internal class ResetPasswordAndShowAction(
    private val viewModel: AuthViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.isFlashCallVisible = false
        viewModel.isOptionsVisible = true
    }
}
