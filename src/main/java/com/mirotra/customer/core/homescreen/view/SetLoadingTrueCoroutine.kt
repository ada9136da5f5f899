/*
 * Suspending action that starts a points-history reload and then makes the sheet visible; the
 * scope it receives is not used.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.homescreen.models.PointsHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
internal class SetLoadingTrueCoroutine(
    private val viewModel: PointsHistoryViewModel,
    private val sheetVisible: MutableState<Boolean>,
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    // Reloads the history, raises the flag, then opens the sheet.
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadPointsHistory(true)
        // The flag is set before show() suspends, so if show() is cancelled or throws, the flag
        // stays true while the sheet may not be open.
        sheetVisible.value = true
        sheetState.show()
    }
}
