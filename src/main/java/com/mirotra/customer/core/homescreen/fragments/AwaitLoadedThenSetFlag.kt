/*
 * Raises flagAfterLoad only when the home screen state reports LoadStatus.SUCCESS; a null state or
 * any other status returns at once and leaves the flag untouched.
 */
package com.mirotra.customer.core.homescreen.fragments

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import kotlinx.coroutines.delay
import state.LoadStatus
import state.ScreenState

suspend fun awaitLoadedThenSetFlag(flagAfterLoad: MutableState<Boolean>, screenState: State<ScreenState<HomeScreenListDto>?>) {
    if(HomeScreenFragment.screenStateOf(screenState)?.status == LoadStatus.SUCCESS) {
        // Yields once before raising the flag
        delay(0)
        flagAfterLoad.value = true
    }
}
