/*
 * Suspending callback that slides the bottom sheet closed and then clears the shared visibility
 * flag.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
class PointsBoxHideCoroutine(
    private val sheetState: SheetState,
    private val showState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // hide() suspends until the sheet has finished closing; if the coroutine is cancelled
        // here, the flag stays true.
        sheetState.hide()
        showState.value = false
    }
}
