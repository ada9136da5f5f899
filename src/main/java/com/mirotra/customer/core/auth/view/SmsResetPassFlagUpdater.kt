/*
 * Tracks a field's focus. Losing focus sets errorState to null, and succeeded always mirrors
 * whether the field is focused.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class SmsResetPassFlagUpdater(
    private val succeeded: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
) : (FocusState) -> Unit {
    override fun invoke(result: FocusState) {
        if (!result.isFocused) {
            errorState.value = null
        }
        succeeded.value = result.isFocused
    }
}
