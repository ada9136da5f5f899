package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel
import kotlinx.coroutines.flow.update
import p0.l_2

/**
 * Clears both errors once the result's flag turns false, then mirrors that flag into the sending
 * state.
 */
internal class SmsResetPassAuthStateUpdater(
    private val viewModel: ResetPasswordViewModel,
    private val sending: MutableState<Boolean>,
) : (l_2) -> Unit {
    override fun invoke(result: l_2) {
        if (!result.b()) {
            viewModel.state.update { it.copy(validationError = null) }
            viewModel.state.update { it.copy(codeError = null) }
        }
        sending.value = result.b()
    }
}
