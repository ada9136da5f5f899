/*
 * Shows the retry label with a retry counter held in shared Compose state. A count of zero shows
 * only the retry text, in the secondary colour.
 */
package com.mirotra.customer.core.order.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.mirotra.customer.R

internal class RetryCountLabel(
    private val retrySeconds: MutableState<Int>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = if (getRetrySeconds(retrySeconds) == 0) {
                stringResource(R.string.retry)
            } else {
                // A non-zero count is joined with single spaces. For example, a count of 30 gives
                // the retry text, then 30, then the seconds text.
                stringResource(
                    R.string.retry
                ) + " " + getRetrySeconds(retrySeconds) + " " + stringResource(
                    R.string.seconds
                )
            },
            color = colorResource(R.color.secondary)
        )
    }
}
