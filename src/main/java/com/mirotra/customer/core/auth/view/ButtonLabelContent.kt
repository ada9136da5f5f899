/*
 * Supplies an auth button's label as a composable lambda over RowScope: invoke forwards to
 * composeButtonText, which draws white text that depends only on whether a code has been sent.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.mirotra.customer.R

internal class ButtonLabelContent(
    private val codeSent: Boolean,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        composeButtonText(p1)
    }

    @Composable
    fun composeButtonText(buttonScope: RowScope) {
        Text(
            text = if (!codeSent) {
                stringResource(id = R.string.auth_get_code)
            } else {
                stringResource(id = R.string.auth_proceed)
            },
            color = colorResource(id = R.color.app_white),
        )
    }
}
