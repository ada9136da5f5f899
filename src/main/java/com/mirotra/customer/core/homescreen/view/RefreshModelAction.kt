/*
 * Packages the view model's loadNextPage call as a no-argument callback object.
 */
package com.mirotra.customer.core.homescreen.view

import com.mirotra.customer.core.homescreen.models.PointsHistoryViewModel

internal class RefreshModelAction(
    private val viewModel: PointsHistoryViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadNextPage()
    }
}
