package com.mirotra.customer.core.auth.view

import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * File: ResendCodeAction.kt
 *
 * Description: [PhoneCallCodeEntryView] send flow trigger
 *
 */

internal class ResendCodeAction(
    private val viewModel: AuthViewModel,
    private val isRetry: Boolean,
    private val isCancelled: Boolean,
    private val context: Context,
    private val resendSeconds: MutableState<Int>,
    private val showCallLabel: MutableState<Boolean>,
    private val showRetryLabel: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Loading is reset even when the countdown blocks the call.
        viewModel.setLoading(false)
        // Nothing happens while the countdown is above zero, so taps during the wait are ignored,
        // loading flag aside.
        if (getResendSeconds(resendSeconds) == 0) {
            // Exactly one of the call and retry labels is shown, chosen by isRetry.
            setShowCallLabel(showCallLabel, !isRetry)
            setShowRetryLabel(showRetryLabel, isRetry)
            if (!isCancelled) {
                viewModel.startCall(context)
            } else {
                viewModel.startCancelledCall(context)
            }
            // A first call and a retry both restart the countdown at 59 seconds, so the next tap
            // waits for it.
            setResendSeconds(resendSeconds, 59)
        }
    }
}
