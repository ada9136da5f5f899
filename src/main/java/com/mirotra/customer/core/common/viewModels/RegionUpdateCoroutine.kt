/*
 * Suspending block that stores the id as the selected region first, then fetches the brands for
 * that same region id.
 */
package com.mirotra.customer.core.common.viewModels

import kotlinx.coroutines.CoroutineScope

internal class RegionUpdateCoroutine(
    private val viewModel: BrandsViewModel,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setSelectedRegion(id)
        viewModel.fetchBrandsForRegion(id)
    }
}
