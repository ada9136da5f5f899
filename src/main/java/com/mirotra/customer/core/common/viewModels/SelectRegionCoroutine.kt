/*
 * Suspending block that sends an Empty view state through the brands channel, then clears the
 * selection-in-progress flag after send returns.
 */
package com.mirotra.customer.core.common.viewModels

import kotlinx.coroutines.CoroutineScope

internal class SelectRegionCoroutine(
    private val viewModel: BrandsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getBrandChannel().send(BrandsViewModel.ViewState.Empty)
        viewModel.setSelectionInProgress(false)
    }
}
