/*
 * Submits the entered code: in a coroutine on the given scope it runs validateCode, passing both
 * error states, and only on success calls resetPassword with the current code, the
 * confirm-password value and the view model's target.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.content.Context
import com.mirotra.customer.core.auth.viewModel.ResetPasswordUiState
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubmitCodeAction(
    private val scope: CoroutineScope,
    private val viewModel: ResetPasswordViewModel,
    private val context: Context,
    private val uiState: State<ResetPasswordUiState>,
    private val codeError: MutableState<String?>,
    private val validationError: MutableState<String?>
) :
    () -> Unit {
    override fun invoke() {
        submit()
    }

    fun submit() {
        scope.launch {
            // A false result skips the reset; the UI state is read only after validation returns,
            // so the values sent are those current at that moment.
            if (validateCode(viewModel, context, uiState, codeError, validationError)) {
                viewModel.resetPassword(
                    context,
                    getResetUiState(uiState).code,
                    getResetUiState(uiState).confirmPassword,
                    viewModel.target
                )
            }
        }
    }
}
