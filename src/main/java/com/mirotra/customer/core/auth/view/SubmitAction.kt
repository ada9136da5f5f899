/*
 * Handles code confirmation: each click launches a coroutine in scope and checks the code with
 * validateCode.
 */
package com.mirotra.customer.core.auth.view

import android.content.Context
import androidx.compose.runtime.State
import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import com.mirotra.customer.core.auth.viewModel.ResetPasswordUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubmitAction(
    private val scope: CoroutineScope,
    private val viewModel: AuthViewModel,
    private val context: Context,
    private val state: State<ResetPasswordUiState>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Only a true result from validateCode leads to AuthViewModel.confirmCode, which gets
            // the code from getFormState(state) plus the context; false ends the coroutine with no
            // call.
            if (validateCode(viewModel, state, context)) {
                viewModel.confirmCode(getFormState(state).code, context)
            }
        }
    }
}
