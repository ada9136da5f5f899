package com.mirotra.customer.core.homescreen.fragments

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import kotlinx.coroutines.delay
import state.LoadState2
import state.ScreenState2

/**
 * Raises the flag only when the current state is already SUCCESS; for any other status or a null
 * state the flag stays untouched.
 */
suspend fun awaitLoadedThenSetFlag(flagAfterLoad: MutableState<Boolean>, screenState: State<ScreenState2<HomeScreenListDto>?>) {
    if(HomeScreenFragment.screenStateOf(screenState)?.status == LoadState2.SUCCESS) {
        // Yields once before raising the flag
        delay(0)
        flagAfterLoad.value = true
    }
}
