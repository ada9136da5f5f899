/*
 * Submit handler for the password reset form. Each click launches a coroutine in the given scope
 * and checks the inputs with validateInputs. Only if that succeeds does it call resetPassword with
 * the code, the confirmed password and the view model's target.
 */
package com.mirotra.customer.core.auth.view

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mirotra.customer.core.auth.viewModel.ResetPasswordUiState
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResetSubmitAction(
    private val scope: CoroutineScope,
    private val viewModel: ResetPasswordViewModel,
    private val context: Context,
    private val state: State<ResetPasswordUiState>,
    private val linkError: MutableState<String?>,
    private val phoneError: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // validateInputs receives both error holders along with the state. A false result ends
            // the coroutine without a reset, and state.value is read only after validation
            // returns.
            if (validateInputs(viewModel, context, state, linkError, phoneError)) {
                viewModel.resetPassword(
                    context,
                    state.value.code,
                    state.value.confirmPassword,
                    viewModel.target,
                )
            }
        }
    }
}
