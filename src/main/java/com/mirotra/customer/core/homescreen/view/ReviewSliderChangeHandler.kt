/*
 * Stores a rating into the sheet-rating state and sets the visible flag to true on every change.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.runtime.MutableState

class ReviewSliderChangeHandler(
    private val visibleState: MutableState<Boolean>,
    private val sheetRatingState: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(rating: Float) {
        setSheetRating(sheetRatingState, rating)
        visibleState.value = true
    }
}
