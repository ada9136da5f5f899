/*
 * Holds one HomeScreenBlocksViewModel and, when called from composable code, renders
 * drawPopularItems from HomeScreenPopularItemsView with it.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.homescreen.view.HomeScreenPopularItemsView.drawPopularItems

internal class OffersContent(
    private val model: HomeScreenBlocksViewModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // FeaturedListContent and FooterContent take the same model type, so one blocks model can
        // back several of these sections.
        drawPopularItems(
            model, currentComposer, 0
        )
    }
}
