/*
 * Holds one HomeScreenBlocksViewModel and, when called from composable code, renders
 * HomeScreenMainStoreMenuButtonView with it, passed as viewModel.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel

internal class HeaderContent(
    private val model: HomeScreenBlocksViewModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        HomeScreenMainStoreMenuButtonView(
            viewModel = model
        )
    }
}
