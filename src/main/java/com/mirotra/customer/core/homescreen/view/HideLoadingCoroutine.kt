package com.mirotra.customer.core.homescreen.view

import U.f0_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class HideLoadingCoroutine(
    private val sheetState: f0_2,
    private val sheetVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    // Closes the sheet first; the flag is cleared only once that finishes.
    override suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.k()
        // If k() throws or is cancelled, this line is skipped and the flag stays true.
        sheetVisible.value = false
    }
}
