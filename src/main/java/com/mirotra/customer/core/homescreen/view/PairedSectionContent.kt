/*
 * Holds a blocks model and a points history model and, when called from composable code, renders
 * HomeScreenPointsAndSmallQrView with both.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel
import com.mirotra.customer.core.homescreen.models.PointsHistoryViewModel

internal class PairedSectionContent(
    private val listModel: HomeScreenBlocksViewModel,
    private val historyModel: PointsHistoryViewModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // listModel goes to viewModel and historyModel to pointsViewModel; swapping the
        // constructor arguments would not compile because their types differ.
        HomeScreenPointsAndSmallQrView(
            viewModel = listModel,
            pointsViewModel = historyModel
        )
    }
}
