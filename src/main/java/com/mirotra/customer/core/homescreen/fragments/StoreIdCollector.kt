/*
 * Compares each emitted store id with the fragment's storeId and skips repeats. A change,
 * including to or from null, is logged and stored on the fragment before the reload, so a later
 * emission of the same id is skipped.
 */
package com.mirotra.customer.core.homescreen.fragments

import com.mirotra.customer.core.common.helpers.Logger
import kotlinx.coroutines.flow.FlowCollector

// Reloads the home screen list whenever the selected store changes.
internal class StoreIdCollector(private val fragment: HomeScreenFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != fragment.storeId) {
            Logger.log("HomeScreenFragment", "StoreId changed from " + fragment.storeId + " to " + value)
            fragment.storeId = value
            fragment.homeScreenListViewModel.reload()
        }
    }
}
