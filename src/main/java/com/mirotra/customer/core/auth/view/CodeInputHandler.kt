/*
 * Forwards every string it receives, unchanged, to the view model's updateNewPassword, with no
 * checking or error clearing of its own.
 */
package com.mirotra.customer.core.auth.view

import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class CodeInputHandler(private val viewModel: ResetPasswordViewModel) :
    (String) -> Unit {
    override fun invoke(value: String) {
        onCodeInput(value)
    }

    fun onCodeInput(value: String) {
        viewModel.updateNewPassword(value)
    }
}
