package com.mirotra.customer.core.order.view

import androidx.compose.runtime.Composable
import com.mirotra.customer.core.order.viewModel.OrderViewModel

/**
 * The code entry of the contact check for channels that send a code other than by SMS (a call):
 * the same entry as the SMS one.
 */
@Composable
fun VerifyCodeEntryView(
    onContinueClick: (Boolean) -> Unit,
    viewModel: OrderViewModel,
    onBackClick: () -> Unit
) {
    VerifySmsEntryView(onContinueClick, viewModel, onBackClick)
}
