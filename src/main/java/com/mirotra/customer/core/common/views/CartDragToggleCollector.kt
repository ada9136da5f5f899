package com.mirotra.customer.core.common.views

import androidx.compose.runtime.State
import com.mirotra.customer.core.common.viewModels.MainViewModel as BottomNavigationViewModel
import kotlinx.coroutines.CoroutineScope

// Opens the cart on a leftward drag and closes it on a rightward one, mirrored for Arabic
internal class CartDragToggleCollector(
    private val isArabic: Boolean,
    private val dragAmount: Float,
    private val viewModel: BottomNavigationViewModel,
    private val isCartVisible: State<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Negating the drag for Arabic makes a rightward swipe open the cart there.
        val xAx = if (isArabic) -dragAmount else dragAmount
        // Each branch toggles only from the opposite state, so repeated drag events in one
        // direction never flip the cart back.
        if (xAx < 0 && !isCartVisible.value) {
            viewModel.toggleDrawer()
        } else if (xAx > 0 && isCartVisible.value) {
            viewModel.toggleDrawer()
        }
    }
}
