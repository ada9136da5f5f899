package com.mirotra.customer.core.profile.View

import U.f0_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PointsBoxHideCoroutine(
    private val sheetState: f0_2,
    private val showState: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {

    /**
     * The flag is cleared only after the sheet call returns, so the sheet stays composed while it
     * runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.k()
        showState.value = false
    }
}
