/*
 * Sends a new SMS through the view model once the timer count is zero, then sets the count back to
 * 59; a call at any other count is ignored.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import android.content.Context
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel

internal class ResendTimerAction(
    private val viewModel: ResetPasswordViewModel,
    private val context: Context,
    private val resendTimerSeconds: MutableState<Int>
) :
    () -> Unit {
    override fun invoke() {
        tick()
    }

    fun tick() {
        if (getResendTimerSeconds(resendTimerSeconds) == 0) {
            viewModel.sendSms(context)
            setResendTimerSeconds(resendTimerSeconds, 59)
        }
    }
}
