/*
 * Handles each edit of the reset code field by storing it in ResetPasswordViewModel and clearing
 * codeError on every call. validationError is cleared only for a non-blank code, so an empty entry
 * keeps it.
 */
package com.mirotra.customer.core.auth.view

import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel
import kotlinx.coroutines.flow.update

internal class ResetCodeInputCollector(
    private val viewModel: ResetPasswordViewModel,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onCodeChanged(p1)
    }

    fun onCodeChanged(code: String) {
        viewModel.updateCode(code)
        viewModel.state.update { state -> state.copy(codeError = null) }
        if (code.isNotBlank()) {
            viewModel.state.update { state -> state.copy(validationError = null) }
        }
    }
}
