package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import p0.l_2

/**
 * A false flag also resets the string state to null before the flag is stored.
 */
internal class SmsResetPassStateListener(
    private val succeeded: MutableState<Boolean>,
    private val stringState: MutableState<String?>,
) : (l_2) -> Unit {
    override fun invoke(result: l_2) {
        if (!result.b()) {
            stringState.value = null
        }
        succeeded.value = result.b()
    }
}
