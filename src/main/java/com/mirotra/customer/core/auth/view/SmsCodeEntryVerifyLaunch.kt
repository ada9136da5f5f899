/*
 * Submits the entered code in a coroutine on the given scope. It first awaits checkCode and stops
 * if that returns false. When withCallback is set, verifyCode reports its success flag to
 * onResult; otherwise submitCode sends the code with no callback. The code is read from uiState
 * only after the check has passed.
 */
package com.mirotra.customer.core.auth.view

import android.content.Context
import androidx.compose.runtime.State
import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import com.mirotra.customer.core.auth.viewModel.ResetPasswordUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SmsCodeEntryVerifyLaunch(
    private val scope: CoroutineScope,
    private val withCallback: Boolean,
    private val authViewModel: AuthViewModel,
    private val context: Context,
    private val uiState: State<ResetPasswordUiState>,
    private val onResult: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            if (!checkCode(authViewModel, uiState, context)) return@launch
            if (withCallback) {
                authViewModel.verifyCode(context, uiState.value.code) { success ->
                    onResult(success)
                }
            } else {
                authViewModel.submitCode(uiState.value.code, context)
            }
        }
    }
}
