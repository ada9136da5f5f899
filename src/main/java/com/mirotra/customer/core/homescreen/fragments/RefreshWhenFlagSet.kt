/*
 * When the flag is set, refreshes the home blocks and calls load() on the fragment's refresh
 * model, then clears it, so repeat calls do nothing until reset.
 */
package com.mirotra.customer.core.homescreen.fragments

import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel

fun refreshWhenFlagSet(
    refreshAfterLoginFlag: MutableState<Boolean>,
    homeScreenListViewModel: HomeScreenBlocksViewModel,
    fragment: HomeScreenFragment
) {
    if(refreshAfterLoginFlag.value) {
        homeScreenListViewModel.refresh()
        fragment.viewModelForRefresh.load()
        refreshAfterLoginFlag.value = false
    }
}
