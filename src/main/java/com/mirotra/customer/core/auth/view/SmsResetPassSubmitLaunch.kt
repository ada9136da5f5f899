/*
 * Runs the password reset in a coroutine on the given scope. validateForm is awaited with the view
 * model, context, uiState and both error holders. Only when it returns true does resetPassword
 * receive the code and confirmPassword from uiState, together with the view model's target.
 */
package com.mirotra.customer.core.auth.view

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mirotra.customer.core.auth.viewModel.ResetPasswordUiState
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SmsResetPassSubmitLaunch(
    private val scope: CoroutineScope,
    private val viewModel: ResetPasswordViewModel,
    private val context: Context,
    private val uiState: State<ResetPasswordUiState>,
    private val errorState: MutableState<String?>,
    private val stringState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            if (validateForm(viewModel, context, uiState, errorState, stringState)) {
                viewModel.resetPassword(context, uiState.value.code, uiState.value.confirmPassword, viewModel.target)
            }
        }
    }
}
