package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.graphics.ImageBitmap

/**
 * Fills a lazy grid with promo icons; mode 1 centres them between spacer cells.
 */
internal class PromoWithItemsGrid(
    private val mode: Int,
    private val columns: Int,
    private val icons: List<Pair<Boolean, ImageBitmap?>>,
    private val width: Float,
) : Lambda<Unit>(1), Function1<LazyGridScope, Unit> {
    fun populate(gridScope: LazyGridScope) {
        if (mode == 1) {
            // More icons than columns (12 stamps and the gift) leave no spacer cells.
            val columns = maxOf(columns, icons.size)
            // Integer division puts the odd extra cell on the right, e.g. columns 5 with 2 icons
            // gives left 1, right 2.
            val left = (columns - icons.size) / 2
            val right = columns - icons.size - left
            // If there are more icons than columns, left and right are zero.
            gridScope.items(
                left,
                itemContent = composableLambdaInstance(572116298, true, PromoLeadingSpacer(width)),
            )
            gridScope.items(
                icons.size,
                itemContent = composableLambdaInstance(1753280307, true, PromoIconItem(icons)),
            )
            gridScope.items(
                right,
                itemContent = composableLambdaInstance(1338232722, true, PromoTrailingSpacer(width)),
            )
        } else {
            // Any mode other than 1 lays the icons out from the first cell with no padding.
            gridScope.items(
                icons.size,
                itemContent = composableLambdaInstance(-522371167, true, PromoIconItemTwo(icons)),
            )
        }
    }

    override fun invoke(p1: LazyGridScope) {
        this.populate(p1)
    }

    companion object {
        /** The grid of the promo card: its pages of icons (one grid row each), the icon size in dp. */
        operator fun invoke(mode: Int, columns: Int, pages: List<List<Pair<Boolean, ImageBitmap?>>>, width: androidx.compose.ui.unit.Dp) =
            PromoWithItemsGrid(mode, columns, pages.flatten(), width.value)
    }
}
