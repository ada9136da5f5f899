/*
 * Produces the label for the sent-call notice from the reset countdown stored in a MutableState,
 * drawn in the app's text_color.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.mirotra.customer.R

internal class ResetPassCountLabel(private val resetPassSeconds: MutableState<Int>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        onTextButtonContent(scope)
    }

    @Composable
    fun onTextButtonContent(textButtonScope: RowScope) {
        val text =
            if (getResetPassSeconds(resetPassSeconds) == 0) {
                stringResource(
                    R.string.alert_sent_phone_call
                )
            } else {
                (stringResource(R.string.alert_sent_phone_call) + " " + getResetPassSeconds(
                    resetPassSeconds
                ) + " " + stringResource(R.string.seconds))
            }
        Text(
            text = text,
            color = colorResource(R.color.text_color)
        )
    }
}
