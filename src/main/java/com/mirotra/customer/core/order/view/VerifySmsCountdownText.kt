/*
 * Renders the label for requesting a new code, with text driven by the shared countdown state;
 * reading countdown.value inside the composable makes the label recompose each time the value
 * changes.
 */
package com.mirotra.customer.core.order.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.mirotra.customer.R

internal class VerifySmsCountdownText(private val countdown: MutableState<Int>) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = if (countdown.value == 0) {
                stringResource(id = R.string.ask_new_code)
            } else {
                "${
                    stringResource(id = R.string.ask_new_code)
                } ${countdown.value} ${
                    stringResource(id = 2131952961)
                }"
            },
            color = colorResource(id = R.color.ColorLightAccent)
        )
    }
}
