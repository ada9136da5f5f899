package com.mirotra.customer.core.order.compose

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel

/**
 * The order's detail rows inside the delivery map's bottom sheet: the same list as the plain history screen, with the
 * tracking card's toggle opening and closing the sheet.
 */
@Composable
fun OrderDetailsContent(
    listItems: List<OrderDetailViewModel.OrderDetailItem>,
    viewModel: OrderDetailViewModel,
    context: Context?,
    paddingValues: PaddingValues,
    selectedRating: MutableState<Float>,
    showBottomSheet: MutableState<Boolean>,
    isSheetOpen: MutableState<Boolean>,
    toggleSheet: () -> Unit,
) {
    // Everything passes straight through, so these rows follow any change to OrderHistoryContent.
    // toggleSheet is what opens and closes the sheet.
    OrderHistoryContent(
        listItems,
        viewModel,
        context,
        paddingValues,
        selectedRating,
        showBottomSheet,
        isSheetOpen,
        toggleSheet
    )
}
