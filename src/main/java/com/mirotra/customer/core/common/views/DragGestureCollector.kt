package com.mirotra.customer.core.common.views

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import com.mirotra.customer.core.common.viewModels.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Installs a horizontal drag detector that opens or closes the cart depending on drag direction.
 */
internal class DragGestureCollector(
    private val coroutineScope: CoroutineScope,
    private val isArabic: Boolean,
    private val viewModel: MainViewModel,
    private val isCartVisible: State<Boolean>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(gestureScope: PointerInputScope) {
        // The lambda fires for every drag delta, not once per gesture, so a single swipe can
        // launch many coroutines.
        gestureScope.detectHorizontalDragGestures { _, dragAmount ->
            coroutineScope.launch {
                // The drag direction is mirrored for right-to-left layouts
                val adjustedDragAmount = if (isArabic) -dragAmount else dragAmount
                // After mirroring, a leftward drag opens the cart only when it is hidden; a zero
                // delta does nothing.
                if (adjustedDragAmount < 0f && !isCartVisible.value) {
                    // toggleDrawer is called for both opening and closing, so it acts as a
                    // toggle, and the visibility guards keep a swipe from flipping it back.
                    viewModel.toggleDrawer()
                } else if (adjustedDragAmount > 0f && isCartVisible.value) {
                    viewModel.toggleDrawer()
                }
            }
        }
    }
}
