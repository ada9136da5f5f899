/*
 * Shows the caller's label with a seconds counter that lives in shared Compose state. A count of
 * zero shows only the calling text, in the secondary colour.
 */
package com.mirotra.customer.core.order.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.mirotra.customer.R

internal class CallCountLabel(
    private val callSeconds: MutableState<Int>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = if (getCallSeconds(callSeconds) == 0) {
                stringResource(R.string.i_m_calling)
            } else {
                // A non-zero count is joined to the calling text with single spaces. For example,
                // a count of 12 gives the calling text, then 12, then the seconds text.
                stringResource(
                    R.string.i_m_calling
                ) + " " + getCallSeconds(callSeconds) + " " + stringResource(
                    R.string.seconds
                )
            },
            color = colorResource(R.color.secondary)
        )
    }
}
