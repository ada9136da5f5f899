/*
 * Builds the resend label for the password-reset screen from countdownSeconds. Zero gives only the
 * didnot_receive_code string. Any other value appends the number and the seconds string, so 30
 * gives that text, then 30, then the unit, in the mine_shaft color.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.mirotra.customer.R

internal class SmsResetPassButtonText(
    private val countdownSeconds: MutableState<Int>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val text =
            if (countdownSeconds.value == 0) {
                stringResource(R.string.didnot_receive_code)
            } else {
                "${stringResource(R.string.didnot_receive_code)} ${countdownSeconds.value} ${stringResource(R.string.seconds)}"
            }

        Text(
            text = text,
            color = colorResource(R.color.mine_shaft),
        )
    }
}
