/*
 * Hides the SMS view and shows the options view by setting two view model flags.
 */
package com.mirotra.customer.core.auth.fragments

import com.mirotra.customer.core.auth.viewModel.AuthViewModel

internal class ResetAndShowAction(
    private val viewModel: AuthViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.isSmsVisible = false
        viewModel.isOptionsVisible = true
    }
}
