/*
 * Runs the resend request once its countdown has reached zero: it picks which of the resend label
 * and button is shown, clears the view model's isRequestSent flag, asks for a new confirmation,
 * and restarts the countdown.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import android.content.Context
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class ResendCodeAction(
    private val resendEnabled: Boolean,
    private val viewModel: ResetPasswordViewModel,
    private val context: Context,
    private val resendSeconds: MutableState<Int>,
    private val resendLabelVisible: MutableState<Boolean>,
    private val resendButtonVisible: MutableState<Boolean>
) :
    () -> Unit {
    override fun invoke() {
        resend()
    }

    fun resend() {
        if (getResendSeconds(resendSeconds) == 0) {
            // The two flags are set to opposite values, so exactly one of label and button is
            // shown: resendEnabled true shows the button, false shows the label.
            setResendLabelVisible(resendLabelVisible, !resendEnabled)
            setResendButtonVisible(resendButtonVisible, resendEnabled)
            viewModel.isRequestSent = false
            viewModel.requestPasswordConfirmationType(context)
            // Either way the countdown restarts at 59, which blocks the next tap for
            // that many ticks.
            setResendSeconds(resendSeconds, 59)
        }
    }
}
