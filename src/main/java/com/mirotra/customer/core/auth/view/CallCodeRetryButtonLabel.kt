/*
 * Draws the retry button's text from callSeconds, the same countdown CallCodeButtonAction waits on
 * before it retries or cancels a call.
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
 * File: CallCodeRetryButtonLabel.kt
 *
 * Description: [PhoneCallCodeEntryView] retry button remaining time
 *
 */

internal class CallCodeRetryButtonLabel(
    private val callSeconds: MutableState<Int>
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        renderLabel(scope)
    }

    @Composable
    private fun renderLabel(scope: RowScope) {
        // At zero only the pcce_retry string shows; with 7 seconds left it becomes the retry text
        // followed by 7 and the sec string, separated by spaces.
        Text(
            text = if (getCallSeconds(callSeconds) == 0) {
                stringResource(R.string.pcce_retry)
            } else {
                stringResource(R.string.pcce_retry) + " ${
                    getCallSeconds(
                        callSeconds
                    )
                } ${stringResource(R.string.sec)}"
            },
            color = colorResource(R.color.LightContrastTextColor)
        )
    }
}
