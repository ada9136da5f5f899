/*
 * A click handler that switches between call mode and resend mode. It acts only when the resend
 * counter reads zero, so clicks during the countdown do nothing.
 */
package com.mirotra.customer.core.order.view

import android.content.Context
import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.order.viewModel.OrderViewModel

internal class OnCallStateToggle(
    private val isCallEnabled: Boolean,
    private val viewModel: OrderViewModel,
    private val context: Context,
    private val resendSeconds: MutableState<Int>,
    private val resendEnabled: MutableState<Boolean>,
    private val callEnabled: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (getResendSeconds(resendSeconds) == 0) {
            // The two flags are always set to opposite values: isCallEnabled true enables the call
            // control and disables resend, and false does the reverse.
            setResendEnabled(resendEnabled, !isCallEnabled)
            setCallEnabled(callEnabled, isCallEnabled)
            viewModel.setLoading(false)
            viewModel.setVerifying(false)
            // Loading, verifying and the call state are cleared in both directions before the
            // countdown can restart.
            viewModel.resetCallState(context)
            if (!isCallEnabled) {
                // restart the resend countdown
                setResendSeconds(resendSeconds, 59)
            }
        }
    }
}
