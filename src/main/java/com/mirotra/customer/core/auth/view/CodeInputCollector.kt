/*
 * Handles each edit of the code field by storing it in AuthViewModel and clearing codeError on
 * every call. validationError is cleared only when the new code is not blank, so "   " leaves it
 * shown.
 */
package com.mirotra.customer.core.auth.view

import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import kotlinx.coroutines.flow.update

internal class CodeInputCollector(
    private val viewModel: AuthViewModel,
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
