// Stand-in for the Compose members the home screen's decompiled personal-promo grid cells (PromoIconItem,
// PromoLeadingSpacer, PromoWithoutItemsGrid...) call by minified names: Composer.i/t/A, Alignment.g and
// LazyGridScope.items taking the ComposableLambda they build. Each hands on to the real member.
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment

/** Composer.changed(Int). */
internal fun Composer.i(value: Int): Boolean = changed(value)

/** Composer.getSkipping(). */
internal fun Composer.t(): Boolean = skipping

/** Composer.skipToGroupEnd(). */
internal fun Composer.A() = skipToGroupEnd()

/** Alignment.CenterHorizontally. */
internal fun Alignment.Companion.g(): Alignment.Horizontal = CenterHorizontally

/** LazyGridScope.items(count, itemContent) with the item content built as a ComposableLambda (a Function4 over the composer). */
internal fun LazyGridScope.items(count: Int, itemContent: ComposableLambda) {
    items(count) { index -> itemContent.invoke(this, index, currentComposer, 0) }
}
