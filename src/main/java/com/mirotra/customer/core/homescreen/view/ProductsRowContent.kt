/*
 * Holds one ContentCategoriesViewModel and, when called from composable code, renders
 * renderCategories with it.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mirotra.customer.core.homescreen.models.ContentCategoriesViewModel

internal class ProductsRowContent(
    private val model: ContentCategoriesViewModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        renderCategories(
            model = model
        )
    }
}
