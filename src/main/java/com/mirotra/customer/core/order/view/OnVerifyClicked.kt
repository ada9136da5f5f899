/*
 * Handles the verify button when the call counter reads zero. It flags the call as in progress and
 * pending, then asks for a call to the stored number.
 */
package com.mirotra.customer.core.order.view

import android.content.Context
import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.order.viewModel.OrderViewModel

internal class OnVerifyClicked(
    private val viewModel: OrderViewModel,
    private val context: Context,
    private val callSeconds: MutableState<Int>,
    private val callEnabled: MutableState<Boolean>,
    private val retryEnabled: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (getCallSeconds(callSeconds) == 0) {
            viewModel.setCallInProgress(true)
            viewModel.setCallPending(true)
            viewModel.requestPhoneCall(viewModel.getPhoneNumber(), context)
            // After the request, the call control is switched off and retry switched on, and no
            // countdown is restarted here.
            setCallEnabled(callEnabled, false)
            setRetryEnabled(retryEnabled, true)
        }
    }
}
