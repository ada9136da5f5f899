/*
 * Pairs a HomeItemModel with a click callback and, when called from composable code, renders
 * HomeHoursAndMapButtonView wired to both.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mirotra.customer.core.homescreen.models.HomeItemModel

internal class ItemWithActionContent(
    private val model: HomeItemModel,
    private val action: () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        HomeHoursAndMapButtonView(
            model = model,
            onClick = { action() }
        )
    }
}
