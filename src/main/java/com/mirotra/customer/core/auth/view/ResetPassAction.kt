/*
 * Once the reset countdown is zero, sends an SMS through the view model and swaps the visible
 * control: the resend button is hidden and the reset-pass element is shown.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import android.content.Context
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class ResetPassAction(
    private val viewModel: ResetPasswordViewModel,
    private val context: Context,
    private val resetPassSeconds: MutableState<Int>,
    private val resendButtonVisible: MutableState<Boolean>,
    private val resetPassVisible: MutableState<Boolean>
) :
    () -> Unit {
    override fun invoke() {
        resetPass()
    }

    fun resetPass() {
        // Nonzero counts skip the whole block, and the count itself is left unchanged either way.
        if (getResetPassSeconds(resetPassSeconds) == 0) {
            viewModel.sendSms(context)
            setResendButtonVisible(resendButtonVisible, false)
            setResetPassVisible(resetPassVisible, true)
        }
    }
}
