package com.mirotra.customer.core.homescreen.view

import U.f0_2
import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.homescreen.models.PointsHistoryViewModel
import kotlinx.coroutines.CoroutineScope

internal class SetLoadingTrueCoroutine(
    private val viewModel: PointsHistoryViewModel,
    private val sheetVisible: MutableState<Boolean>,
    private val sheetState: f0_2
) : suspend (CoroutineScope) -> Unit {
    // Reloads the history, raises the flag, then opens the sheet.
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Loading is awaited before the flag is raised, so the sheet is marked visible only after
        // this call returns.
        viewModel.loadPointsHistory(isReset = true)
        sheetVisible.value = true
        sheetState.r()
    }
}
