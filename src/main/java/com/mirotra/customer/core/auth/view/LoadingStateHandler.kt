package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class LoadingStateHandler(
    private val viewModel: ResetPasswordViewModel,
    private val loadingState: MutableState<Boolean>
) :
    (p0.l_2) -> Unit {
    override fun invoke(value: p0.l_2) {
        onLoadingChanged(value)
    }

    fun onLoadingChanged(value: p0.l_2) {
        // When the value reports false, the validation and code errors are cleared before the flag
        // changes, so no stale message outlives the state.
        if (!value.b()) {
            viewModel.state.update { it.copy(validationError = null) }
            viewModel.state.update { it.copy(codeError = null) }
        }
        loadingState.value = value.b()
    }
}
