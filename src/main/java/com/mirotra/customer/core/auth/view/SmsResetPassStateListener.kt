/*
 * On focus loss it clears stringState to null. In every case succeeded takes the field's current
 * focus flag.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class SmsResetPassStateListener(
    private val succeeded: MutableState<Boolean>,
    private val stringState: MutableState<String?>,
) : (FocusState) -> Unit {
    override fun invoke(result: FocusState) {
        if (!result.isFocused) {
            stringState.value = null
        }
        succeeded.value = result.isFocused
    }
}
