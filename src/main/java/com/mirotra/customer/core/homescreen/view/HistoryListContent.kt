/*
 * Holds one HomeScreenBlocksViewModel and, when called from composable code, renders
 * HomeScreenTypeQrView with it.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.homescreen.view.HomeScreenTypeQrViewKt.HomeScreenTypeQrView

internal class HistoryListContent(
    private val model: HomeScreenBlocksViewModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // FeaturedListContent makes this same call, so the two classes give the same output for
        // one model.
        HomeScreenTypeQrView(
            model, currentComposer, 0
        )
    }
}
