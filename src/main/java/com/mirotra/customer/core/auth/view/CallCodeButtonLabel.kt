/*
 * Draws the call button's text from the resend countdown in resendSeconds, so the label shows how
 * long is left before a new call can be requested.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.mirotra.customer.R

/**
 * File: CallCodeButtonLabel.kt
 *
 * Description: [PhoneCallCodeEntryView] call button remaining time
 *
 */

internal class CallCodeButtonLabel(
    private val resendSeconds: MutableState<Int>
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        renderLabel(scope)
    }

    @Composable
    private fun renderLabel(scope: RowScope) {
        // At zero the label is just the pcce_call string; otherwise the count and the sec string
        // are appended with spaces, so 12 seconds left gives the call text, then 12, then the sec
        // text.
        Text(
            text = if (getResendSeconds(resendSeconds) == 0) {
                stringResource(R.string.pcce_call)
            } else {
                stringResource(R.string.pcce_call) + " ${
                    getResendSeconds(
                        resendSeconds
                    )
                } ${stringResource(R.string.sec)}"
            },
            color = colorResource(R.color.LightContrastTextColor)
        )
    }
}
