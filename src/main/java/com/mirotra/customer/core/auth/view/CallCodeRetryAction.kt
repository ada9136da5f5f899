/*
 * Handles a tap on the retry button: when the countdown in retrySeconds has reached zero, it
 * clears the loading flag, retries or cancels the call as isCancelled says, and restarts the
 * countdown.
 */
package com.mirotra.customer.core.auth.view

import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * File: CallCodeRetryAction.kt
 *
 * Description: [PhoneCallCodeEntryView] retry button trigger
 *
 */

internal class CallCodeRetryAction(
    private val viewModel: AuthViewModel,
    private val isCancelled: Boolean,
    private val context: Context,
    private val retrySeconds: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        if (getRetrySeconds(retrySeconds) == 0) {
            viewModel.setLoading(false)
            if (!isCancelled) {
                viewModel.retryCall(viewModel.phoneNumber, context)
            } else {
                viewModel.cancelCall(context)
            }
            // Restarting at 59 makes further taps do nothing until the count is back at zero.
            setRetrySeconds(retrySeconds, 59)
        }
    }
}
