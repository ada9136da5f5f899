package com.mirotra.customer.core.order.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * One step icon of an order's progress row, as the home screen's order status card draws it: the step blinks
 * while active and keeps the solid colour once done (BlinkingEllipse). The size is given in dp as a plain
 * number, so Java callers can pass it.
 */
@Composable
fun StatusStep(iconRes: Int, isActive: Boolean, size: Float, isCompleted: Boolean) {
    // The plain number becomes Dp here, so 24f draws at 24.dp.
    BlinkingEllipse(iconRes, isActive, size.dp, isCompleted)
}
