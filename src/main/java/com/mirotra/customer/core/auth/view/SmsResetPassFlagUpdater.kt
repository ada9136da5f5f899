package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import p0.l_2

/**
 * A false flag resets the error state to null; the flag itself is always stored.
 */
internal class SmsResetPassFlagUpdater(
    private val succeeded: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
) : (l_2) -> Unit {
    override fun invoke(result: l_2) {
        if (!result.b()) {
            errorState.value = null
        }
        succeeded.value = result.b()
    }
}
