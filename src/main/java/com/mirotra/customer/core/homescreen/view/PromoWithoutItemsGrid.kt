/*
 * Fills a lazy grid with icon cells, in one layout flanked by spacer cells that split the free
 * columns. populate chooses the layout, then registers cell counts with gridScope.items. Each
 * count is paired with a content object wrapped by composableLambdaInstance under the key that
 * object also uses for its trace. The companion invoke accepts the width as a Dp and stores its
 * raw value.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.graphics.ImageBitmap

internal class PromoWithoutItemsGrid(
    private val mode: Int,
    private val horizontal: Alignment.Horizontal,
    private val columns: Int,
    private val icons: List<Pair<Boolean, ImageBitmap?>>,
    private val width: Float,
) : Lambda<Unit>(1), Function1<LazyGridScope, Unit> {
    fun populate(gridScope: LazyGridScope) {
        // Spacers are added only when mode is 1 and horizontal equals Alignment.g(). Every other
        // case lists just the icons.
        if (mode == 1 && horizontal == Alignment.g()) {
            // The free columns are split with any odd one going right. Example: 5 columns and 2
            // icons give left (5 - 2) / 2 = 1 and right 5 - 2 - 1 = 2.
            val left = (columns - icons.size) / 2
            val right = columns - icons.size - left
            gridScope.items(
                left,
                itemContent = composableLambdaInstance(2146601265, true, WithoutItemsLeadingSpacer(width)),
            )
            gridScope.items(
                icons.size,
                itemContent = composableLambdaInstance(1562156378, true, WithoutItemsIconItem(icons)),
            )
            gridScope.items(
                right,
                itemContent = composableLambdaInstance(-1483154055, true, WithoutItemsTrailingSpacer(width)),
            )
        } else {
            // In this layout the icons start at the first cell, with no spacers.
            gridScope.items(
                icons.size,
                itemContent =
                    composableLambdaInstance(
                        -1041884856,
                        true,
                        WithoutItemsIconItemTwo(icons),
                    ),
            )
        }
    }

    override fun invoke(p1: LazyGridScope) {
        this.populate(p1)
    }

    /**
     * A call PromoWithoutItemsGrid(..., width) with a Dp resolves here, because the constructor
     * takes a Float.
     */
    companion object {
        /** The grid of the promo card, with the icon size in dp. */
        operator fun invoke(mode: Int, horizontal: Alignment.Horizontal, columns: Int, icons: List<Pair<Boolean, ImageBitmap?>>, width: androidx.compose.ui.unit.Dp) =
            PromoWithoutItemsGrid(mode, horizontal, columns, icons, width.value)
    }
}
