package com.mirotra.customer.core.order.view

import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.order.viewModel.OrderViewModel
import kotlinx.coroutines.flow.update

/**
 * Mirrors the verified flag into Compose state; when verification is lost, both validation and
 * code errors are cleared first so stale messages don't linger.
 */
internal class VerificationStateCollector(
    private val viewModel: OrderViewModel,
    private val verifiedState: MutableState<Boolean>
) : (p0.l_2) -> Unit {
    override fun invoke(it: p0.l_2) {
        if (!it.b()) {
            viewModel.uiState.update { state ->
                state.copy(validationError = null)
            }
            viewModel.uiState.update { state ->
                state.copy(codeError = null)
            }
        }
        verifiedState.value = it.b()
    }
}
