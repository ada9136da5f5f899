/*
 * Reacts to each p0.l_2 signal by copying its b() result into the shared loading state. When b()
 * returns false, validationError and codeError in AuthViewModel's state are cleared first, in two
 * separate updates.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import kotlinx.coroutines.flow.update

internal class LoadingStateCollector(
    private val viewModel: AuthViewModel,
    private val loading: MutableState<Boolean>,
) : (p0.l_2) -> Unit {
    override fun invoke(p1: p0.l_2) {
        onLoadingChanged(p1)
    }

    fun onLoadingChanged(signal: p0.l_2) {
        if (!signal.b()) {
            viewModel.state.update { state -> state.copy(validationError = null) }
            viewModel.state.update { state -> state.copy(codeError = null) }
        }
        loading.value = signal.b()
    }
}
