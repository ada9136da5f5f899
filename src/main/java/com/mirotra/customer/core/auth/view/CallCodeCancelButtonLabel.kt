/*
 * Draws the cancel button's text from retrySeconds, the countdown that CallCodeRetryAction resets
 * to 59 after each retry or cancel.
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
 * File: CallCodeCancelButtonLabel.kt
 *
 * Description: [PhoneCallCodeEntryView] cancel button remaining time
 *
 */

internal class CallCodeCancelButtonLabel(
    private val retrySeconds: MutableState<Int>
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        renderLabel(scope)
    }

    @Composable
    private fun renderLabel(scope: RowScope) {
        // At zero only the cancel string shows; with 59 seconds left, right after a retry, the
        // label reads the cancel text, then 59, then the sec string, joined by spaces.
        Text(
            text = if (getRetrySeconds(retrySeconds) == 0) {
                stringResource(R.string.cancel)
            } else {
                stringResource(R.string.cancel) + " ${
                    getRetrySeconds(
                        retrySeconds
                    )
                } ${stringResource(R.string.sec)}"
            },
            color = colorResource(R.color.LightContrastTextColor),
        )
    }
}
