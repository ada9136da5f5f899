package com.mirotra.customer.core.order.compose

import androidx.compose.runtime.State

// The current values of the order history screen's observed states, read where its buttons and
// lists are drawn.

internal fun <T> getDeliveryVisibility(state: State<T>): T = state.value

/**
 * Each getter only reads state.value. Reading it during composition makes the reading composable
 * recompose when the state changes.
 */
internal fun <T> getPickupVisibility(state: State<T>): T = state.value

internal fun <T> getPaymentVisibility(state: State<T>): T = state.value

internal fun <T> getCancelVisibility(state: State<T>): T = state.value

internal fun <T> getListItems(state: State<T>): T = state.value

/**
 * A button's label: one of the screen's decompiled button contents (OrderHistoryComposables, a composable
 * RowScope lambda), drawn in the button's row with the current composer.
 */
@androidx.compose.runtime.Composable
internal fun androidx.compose.foundation.layout.RowScope.ButtonLabel(content: Any) {
    (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, androidx.compose.runtime.currentComposer, 0)
}
