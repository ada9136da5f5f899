/*
 * Chooses the submit button label from codeShown. Before a code is shown the label is the
 * receive_code string, and afterwards it is the next string. Both use the mine_shaft color.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.mirotra.customer.R

internal class SmsCodeEntrySubmitButtonText(
    private val codeShown: Boolean,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val text =
            if (!codeShown) {
                stringResource(R.string.receive_code)
            } else {
                stringResource(R.string.next)
            }

        Text(
            text = text,
            color = colorResource(R.color.mine_shaft),
        )
    }
}
