/*
 * Holds one HomeScreenBlocksViewModel and, when called from composable code, renders
 * NewItemsContent from HomeScreenNewItemsView with it.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.homescreen.view.HomeScreenNewItemsView.NewItemsContent

internal class FooterContent(
    private val model: HomeScreenBlocksViewModel
) {
    /**
     * The model is fixed at construction, so each recomposition draws from the same instance.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        NewItemsContent(
            model, currentComposer, 0
        )
    }
}
