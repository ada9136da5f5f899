/*
 * Renders a resend button label from the timer seconds held in a MutableState, coloured with
 * R.color.text_color.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.mirotra.customer.R

internal class ResendTimerLabel(private val resendTimerSeconds: MutableState<Int>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        onTextButtonContent(scope)
    }

    @Composable
    fun onTextButtonContent(textButtonScope: RowScope) {
        val text =
            if (getResendTimerSeconds(resendTimerSeconds) == 0) {
                stringResource(
                    R.string.alert_resend
                )
            } else {
                (stringResource(R.string.alert_resend) + " " + getResendTimerSeconds(
                    resendTimerSeconds
                ) + " " + stringResource(R.string.seconds))
            }
        Text(
            text = text,
            color = colorResource(R.color.text_color)
        )
    }
}
