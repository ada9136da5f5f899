/*
 * Callback that sets the sheet visibility flag to false through setSheetVisible, without touching
 * any SheetState.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.runtime.MutableState

internal class ResetFlagAction(
    private val sheetVisible: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        sheetVisible.setSheetVisible(false)
    }
}
