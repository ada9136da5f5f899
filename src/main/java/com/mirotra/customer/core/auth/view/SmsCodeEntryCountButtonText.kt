/*
 * Builds the resend label from the countdown and recomposes whenever that MutableState changes. At
 * zero it shows only the didnot_receive_code string. Any other value appends the seconds left and
 * the seconds string, so a countdown of 12 reads as that text, then 12, then the unit, in the
 * mine_shaft color.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.mirotra.customer.R

internal class SmsCodeEntryCountButtonText(
    private val countdown: MutableState<Int>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val text =
            if (countdown.value == 0) {
                stringResource(R.string.didnot_receive_code)
            } else {
                "${stringResource(R.string.didnot_receive_code)} ${countdown.value} ${stringResource(R.string.seconds)}"
            }

        Text(
            text = text,
            color = colorResource(R.color.mine_shaft),
        )
    }
}
