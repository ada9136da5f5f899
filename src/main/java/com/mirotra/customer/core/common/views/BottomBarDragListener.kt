/*
 * Adapts a pointer drag callback: each invocation launches a fresh coroutine in the given scope
 * whose body is a CartDragToggleCollector built from the stored settings.
 */
package com.mirotra.customer.core.common.views

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange
import com.mirotra.customer.core.common.viewModels.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomBarDragListener(
    private val coroutineScope: CoroutineScope,
    private val isArabic: Boolean,
    private val viewModel: MainViewModel,
    private val isCartVisible: State<Boolean>,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // The change argument is ignored; only the drag amount is passed on, together with the
        // language flag, view model and visibility state.
        coroutineScope.launch(block = CartDragToggleCollector(isArabic, dragAmount, viewModel, isCartVisible))
    }
}
