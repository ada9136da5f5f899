/*
 * Builds the text for the phone-call resend button from a seconds count held in a MutableState and
 * draws it in the app's text_color.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.mirotra.customer.R

internal class ResendCountLabel(private val resendSeconds: MutableState<Int>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        onTextButtonContent(scope)
    }

    @Composable
    fun onTextButtonContent(textButtonScope: RowScope) {
        // At zero only the alert_resend_phone_call string shows; otherwise the count sits between
        // single spaces, so 12 gives that string, " 12 ", then the seconds string.
        val text =
            if (getResendSeconds(resendSeconds) == 0) {
                stringResource(R.string.alert_resend_phone_call)
            } else {
                (stringResource(
                    R.string.alert_resend_phone_call
                ) + " " + getResendSeconds(resendSeconds) + " " + stringResource(
                    R.string.seconds
                ))
            }
        Text(
            text = text,
            color = colorResource(R.color.text_color)
        )
    }
}
