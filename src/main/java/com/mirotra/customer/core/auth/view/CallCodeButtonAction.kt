/*
 * Handles a tap on the call button: once the countdown read from callSeconds is zero, it asks
 * AuthViewModel to retry or cancel the call, as chosen by isCancelled at construction, then hides
 * the retry label and shows the cancel label.
 */
package com.mirotra.customer.core.auth.view

import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * File: CallCodeButtonAction.kt
 *
 * Description: [PhoneCallCodeEntryView] call button trigger
 *
 */

internal class CallCodeButtonAction(
    private val isCancelled: Boolean,
    private val viewModel: AuthViewModel,
    private val context: Context,
    private val callSeconds: MutableState<Int>,
    private val showRetryLabel: MutableState<Boolean>,
    private val showCancelLabel: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // While the countdown is above zero the tap does nothing, so no request is sent and
        // neither label changes.
        if (getCallSeconds(callSeconds) == 0) {
            if (!isCancelled) {
                viewModel.retryCall(viewModel.phoneNumber, context)
            } else {
                viewModel.cancelCall(context)
            }
            setShowRetryLabel(showRetryLabel, false)
            setShowCancelLabel(showCancelLabel, true)
        }
    }
}
