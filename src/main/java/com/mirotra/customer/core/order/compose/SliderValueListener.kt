/*
 * Handles a slider change by writing the new float into valueState and then marking visibleState
 * true. It never sets the flag back to false.
 */
package com.mirotra.customer.core.order.compose

import androidx.compose.runtime.MutableState

internal class SliderValueListener(
    private val valueState: MutableState<Float>,
    private val visibleState: MutableState<Boolean>
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        onSliderChanged(value)
    }

    private fun onSliderChanged(value: Float) {
        valueState.value = value
        visibleState.value = true
    }
}
