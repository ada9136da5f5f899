/*
 * Works as a no-argument callback that launches a coroutine in the given scope. Inside it,
 * shouldRequestCall is checked first, and only when it passes does the view model start the call.
 */
package com.mirotra.customer.core.order.view

import android.content.Context
import androidx.compose.runtime.State
import com.mirotra.customer.core.order.viewModel.OrderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchPhoneCallRequest(
    private val scope: CoroutineScope,
    private val viewModel: OrderViewModel,
    private val context: Context,
    private val verifiedState: State<*>,
    private val onResult: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            if (shouldRequestCall(viewModel, verifiedState, context)) {
                // The number comes from getCallRequest on the same verified state. The Boolean
                // result of the call is passed to onResult unchanged.
                viewModel.startPhoneCall(context, getCallRequest(verifiedState).getPhoneNumber()) { result ->
                    onResult(result)
                }
            }
        }
    }
}
