package com.mirotra.customer.core.homescreen.view

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
internal class HideLoadingCoroutine(
    private val sheetState: SheetState,
    private val sheetVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    // Closes the sheet first; the flag is cleared only once that finishes.
    override suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        // If hide() throws or is cancelled, this line is skipped and the flag stays true.
        sheetVisible.value = false
    }
}
