/*
 * Holds one HomeHeaderModel and, when called from composable code, renders HomeScreenNewsListView
 * with it.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mirotra.customer.core.homescreen.models.HomeHeaderModel
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.homescreen.view.HomeScreenNewsListViewKt.HomeScreenNewsListView

internal class ItemCardContent(
    private val model: HomeHeaderModel
) {
    /**
     * Unlike the wrappers built on a blocks model, this one passes a HomeHeaderModel to the news
     * list view.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        HomeScreenNewsListView(
            model, currentComposer, 0
        )
    }
}
