/*
 * Advances the promo carousel by one card with a one-second animation, first jumping back one full
 * cycle when the next slot index is a multiple of the list size.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.mirotra.customer.core.homescreen.network.dto.ContentPromoCampDto

internal suspend fun PromoAutoScrollStep(
    listState: LazyListState,
    density: Density,
    promoItemsState: State<List<ContentPromoCampDto>>,
    itemWidth: Dp,
    horizontalInset: Dp,
    spacing: Dp
) {
    val nextIndex = listState.firstVisibleItemIndex + 1
    // Jump back by one full cycle so the index never runs off the end of the row
    if (nextIndex % promoItemsState.value.size == 0) {
        // With 4 promos and slot 1073741823 first visible, nextIndex 1073741824 is divisible by 4,
        // so the row jumps to 1073741820, which maps to the same promo. The list must not be
        // empty, because its size is the divisor.
        val normalizedIndex = nextIndex - promoItemsState.value.size
        listState.scrollToItem(normalizedIndex)
    }

    // itemWidth plus 24dp of padding plus 12dp of spacing is the distance from one card's start to
    // the next.
    val scrollAmount = with(density) { (itemWidth + horizontalInset + spacing).toPx() }
    listState.animateScrollBy(scrollAmount, tween(durationMillis = 1000))
}
