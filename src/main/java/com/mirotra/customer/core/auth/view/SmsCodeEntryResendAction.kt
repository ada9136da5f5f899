/*
 * Restarts code delivery when the user asks to resend. isVoiceCall chooses between
 * requestVoiceCode and requestCode, and requestCode gets the view model's stored phoneNumber.
 * isLoading is cleared before either request. While countdown is above zero the click changes
 * nothing.
 */
package com.mirotra.customer.core.auth.view

import android.content.Context
import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.auth.viewModel.AuthViewModel

internal class SmsCodeEntryResendAction(
    private val isVoiceCall: Boolean,
    private val authViewModel: AuthViewModel,
    private val context: Context,
    private val countdown: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Resending is only possible once the countdown has run out; it then restarts at 59 seconds.
        if (countdown.value == 0) {
            if (!isVoiceCall) {
                authViewModel.isLoading = false
                authViewModel.requestCode(authViewModel.phoneNumber, context)
            } else {
                authViewModel.isLoading = false
                authViewModel.requestVoiceCode(context)
            }
            countdown.value = 59
        }
    }
}
