/*
 * Receives a new rating, stores it in valueState, then sets visibleState to true. Every call turns
 * the flag on, even when the rating is unchanged.
 */
package com.mirotra.customer.core.order.compose

import androidx.compose.runtime.MutableState

internal class RatingValueListener(
    private val valueState: MutableState<Float>,
    private val visibleState: MutableState<Boolean>
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        onRatingChanged(value)
    }

    private fun onRatingChanged(value: Float) {
        valueState.value = value
        visibleState.value = true
    }
}
