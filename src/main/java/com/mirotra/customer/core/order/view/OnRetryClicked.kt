/*
 * Handles the retry button when the retry counter reads zero. It flags a call as in progress and
 * pending, asks for a call to the view model's stored number, then restarts the countdown.
 */
package com.mirotra.customer.core.order.view

import android.content.Context
import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.order.viewModel.OrderViewModel

internal class OnRetryClicked(
    private val viewModel: OrderViewModel,
    private val context: Context,
    private val retrySeconds: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // A non-zero counter makes the click a no-op, so retries are spaced at least one countdown
        // apart.
        if (getRetrySeconds(retrySeconds) == 0) {
            viewModel.setCallInProgress(true)
            viewModel.setCallPending(true)
            viewModel.requestPhoneCall(viewModel.getPhoneNumber(), context)
            // restart the retry countdown
            setRetrySeconds(retrySeconds, 59)
        }
    }
}
