/*
 * Holds one PersonalPromoViewModel and, when called from composable code, draws
 * HomeScreenPersonalPromoView for it.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mirotra.customer.core.homescreen.models.PersonalPromoViewModel

internal class BannerContent(
    private val model: PersonalPromoViewModel
) {
    /**
     * As an operator, the instance is called like a function, for example bannerContent(scope).
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        HomeScreenPersonalPromoView(
            viewModel = model
        )
    }
}
