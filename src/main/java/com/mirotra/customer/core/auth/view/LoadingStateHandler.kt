/*
 * Receives focus changes and writes whether the field is focused into loadingState; on losing
 * focus it first clears validationError and codeError in the view model's state flow.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.flow.update
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class LoadingStateHandler(
    private val viewModel: ResetPasswordViewModel,
    private val loadingState: MutableState<Boolean>
) :
    (FocusState) -> Unit {
    override fun invoke(value: FocusState) {
        onLoadingChanged(value)
    }

    fun onLoadingChanged(value: FocusState) {
        if (!value.isFocused) {
            // Each update is its own atomic change to the flow, so the two errors are cleared one
            // after the other, not in a single step.
            viewModel.state.update { it.copy(validationError = null) }
            viewModel.state.update { it.copy(codeError = null) }
        }
        loadingState.value = value.isFocused
    }
}
