/*
 * Callback that forwards each call to loadMorePointsHistory on the view model.
 */
package com.mirotra.customer.core.profile.View

import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel

class PointsBoxRefreshAction(
    private val viewModel: ProfileViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.loadMorePointsHistory()
    }
}
