/*
 * Holds one HomeInfoModel and, when called from composable code, renders HomeScreenPromoListView
 * with it as viewModel.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mirotra.customer.core.homescreen.models.HomeInfoModel

internal class InfoContent(
    private val model: HomeInfoModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        HomeScreenPromoListView(
            viewModel = model
        )
    }
}
