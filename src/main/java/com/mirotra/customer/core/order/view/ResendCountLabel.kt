/*
 * Shows the call-me label with a resend counter held in shared Compose state. A count of zero
 * shows only the call-me text, in the secondary colour.
 */
package com.mirotra.customer.core.order.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.mirotra.customer.R

internal class ResendCountLabel(
    private val resendSeconds: MutableState<Int>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = if (getResendSeconds(resendSeconds) == 0) {
                stringResource(R.string.call_me)
            } else {
                // A non-zero count is joined with single spaces. For example, a count of 59 gives
                // the call-me text, then 59, then the seconds text.
                stringResource(
                    R.string.call_me
                ) + " " + getResendSeconds(resendSeconds) + " " + stringResource(
                    R.string.seconds
                )
            },
            color = colorResource(R.color.secondary)
        )
    }
}
