/*
 * Acts as a submit handler: it launches a coroutine in the given scope and asks the view model to
 * verify the entered code only when verifyCodeInput returns true.
 */
package com.mirotra.customer.core.order.view

import android.content.Context
import androidx.compose.runtime.State
import com.mirotra.customer.core.auth.viewModel.ResetPasswordUiState
import com.mirotra.customer.core.order.viewModel.OrderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SendSmsCodeAction(
    private val scope: CoroutineScope,
    private val viewModel: OrderViewModel,
    private val context: Context,
    private val uiState: State<ResetPasswordUiState>,
    private val callback: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            if (verifyCodeInput(viewModel, uiState, context)) {
                // The code is read from uiState when the check passes, and the verification result
                // reaches callback unchanged.
                viewModel.verifyCode(context, uiState.value.code) { callback(it) }
            }
        }
    }
}
