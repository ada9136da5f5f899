package com.mirotra.customer.core.order.view

import android.content.Context
import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.order.viewModel.OrderViewModel

internal class ResendSmsAction(
    private val viewModel: OrderViewModel,
    private val context: Context,
    private val countdown: MutableState<Int>
) : () -> Unit {
    /**
     * Taps while the countdown is above zero are ignored, so no duplicate resend is sent.
     */
    override fun invoke() {
        // A new code can only be requested once the countdown has run out
        if (countdown.value == 0) {
            viewModel.resendSms(viewModel.phoneNumber, context)
            // Restarting at 59 makes further taps no-ops until the countdown reaches 0 again.
            countdown.value = 59
        }
    }
}
