/*
 * Draws the submit button's fixed text, chosen from isSubmitMode when the label is built.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.mirotra.customer.R

/**
 * File: SubmitButtonLabel.kt
 *
 * Description: [PhoneCallCodeEntryView] submit button label
 *
 */

internal class SubmitButtonLabel(
    private val isSubmitMode: Boolean
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        renderLabel(scope)
    }

    @Composable
    private fun renderLabel(scope: RowScope) {
        Text(
            text = when (isSubmitMode) {
                false -> stringResource(R.string.pcce_submit_button_with_countdown)
                true -> stringResource(R.string.pcce_submit_button)
            },
            color = colorResource(R.color.LightContrastTextColor)
        )
    }
}
