/*
 * Focus listener for the reset screen that writes the current isFocused value into loading. On
 * losing focus it first clears validationError and codeError in ResetPasswordViewModel's state,
 * using two separate updates.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel
import kotlinx.coroutines.flow.update

internal class ResetLoadingStateCollector(
    private val viewModel: ResetPasswordViewModel,
    private val loading: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(p1: FocusState) {
        onLoadingChanged(p1)
    }

    fun onLoadingChanged(signal: FocusState) {
        if (!signal.isFocused) {
            viewModel.state.update { state -> state.copy(validationError = null) }
            viewModel.state.update { state -> state.copy(codeError = null) }
        }
        loading.value = signal.isFocused
    }
}
