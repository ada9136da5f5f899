package com.mirotra.customer.core.profile.View

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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

    /**
     * Function2.invoke(composer, changed) as Compose calls this content through its erased type: the
     * Compose compiler gives a class implementing a composable function type only a bridge typed
     * (Composer, int), so the erased one is written here and composes the content with the caller's
     * composer.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { this@EmailHintContent.invoke() }
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, (changed as Int) or 1)
        return Unit
    }
}
