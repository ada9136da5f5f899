// Stand-in for the Compose members the home screen's decompiled personal-promo grid cells (PromoIconItem,
// PromoLeadingSpacer, PromoWithoutItemsGrid...) call in a form the real ones don't take: Composer.t and Alignment.g
// (the real skipping and CenterHorizontally are properties, read without a call) and LazyGridScope.items taking the
// ComposableLambda they build (the real one takes a composable function type). Each hands on to the real member.
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment

/** Composer.getSkipping(). */
internal fun Composer.t(): Boolean = skipping

/** Alignment.CenterHorizontally. */
internal fun Alignment.Companion.g(): Alignment.Horizontal = CenterHorizontally

/** LazyGridScope.items(count, itemContent) with the item content built as a ComposableLambda (a Function4 over the composer). */
internal fun LazyGridScope.items(count: Int, itemContent: ComposableLambda) {
    // Always passes 0 as the changed flags, whereas a compiled call passes the caller's own flags.
    items(count) { index -> itemContent.invoke(this, index, currentComposer, 0) }
}
