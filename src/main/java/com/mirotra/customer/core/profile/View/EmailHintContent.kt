package com.mirotra.customer.core.profile.View

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

/**
 * Hint text for the email field. Which string is shown depends on whether the starting email was
 * empty.
 */
internal class EmailHintContent(
    private val initialEmail: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val hint = if (initialEmail.isEmpty()) {
            stringResource(id = 2131952054)
        } else {
            stringResource(id = 2131952057)
        }
        Text(
            hint,
            color = colorResource(id = 2131100940)
        )
    }
}
