/*
 * Reacts to each edit of the code field: it stores the text through updateCode, always clears
 * codeError, and clears validationError only when the text is not blank.
 */
package com.mirotra.customer.core.auth.view

import kotlinx.coroutines.flow.update
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class CodeChangeHandler(private val viewModel: ResetPasswordViewModel) :
    (String) -> Unit {
    override fun invoke(value: String) {
        onCodeChanged(value)
    }

    fun onCodeChanged(value: String) {
        viewModel.updateCode(value)
        viewModel.state.update { it.copy(codeError = null) }
        if (value.isNotBlank()) {
            viewModel.state.update { it.copy(validationError = null) }
        }
    }
}
