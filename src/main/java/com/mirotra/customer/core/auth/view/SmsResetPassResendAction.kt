package com.mirotra.customer.core.auth.view

import android.content.Context
import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class SmsResetPassResendAction(
    private val viewModel: ResetPasswordViewModel,
    private val context: Context,
    private val countdownSeconds: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Resending is only possible once the countdown has run out; it then restarts at 59 seconds.
        if (countdownSeconds.value == 0) {
            viewModel.sendSms(context)
            countdownSeconds.value = 59
        }
    }
}
