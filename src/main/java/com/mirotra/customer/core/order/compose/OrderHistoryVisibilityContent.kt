/*
 * Wraps the order history screen in an object that an animated-visibility block can call. Each
 * call reads the current list from the held State and passes it to OrderHistoryContent with the
 * stored view model, context, padding and the two mutable states.
 */
package com.mirotra.customer.core.order.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.content.Context
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel

class OrderHistoryVisibilityContent(
    private val viewModel: OrderDetailViewModel,
    private val context: Context?,
    private val padding: PaddingValues,
    private val expandedState: MutableState<Float>,
    private val sheetState: MutableState<Boolean>,
    private val state: State<List<OrderDetailViewModel.OrderDetailItem>>
) {
    @Composable
    operator fun invoke(screenVisibility: AnimatedVisibilityScope) {
        // Reading state.value inside this composable subscribes it to the state, so a new list
        // causes recomposition.
        val actions = state.value
        OrderHistoryContent(
            listItems = actions,
            viewModel = viewModel,
            context = context,
            paddingValues = padding,
            selectedRating = expandedState,
            showBottomSheet = sheetState,
        )
    }
}
