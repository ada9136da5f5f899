/*
 * Draws one icon cell of PromoWithItemsGrid when mode is not 1. It reads the pair at the cell
 * index and passes the pair's bitmap, the stub_small drawable and the pair's Boolean to IconItem.
 * invoke forwards to drawIcon, and the trace key equals the key the grid gives
 * composableLambdaInstance.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.mirotra.customer.R
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.graphics.ImageBitmap

internal class PromoIconItemTwo(
    private val icons: List<Pair<Boolean, ImageBitmap?>>,
) : Lambda<Unit>(4), Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    fun drawIcon(
        itemScope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // Only the index is tracked, never the scope: 0x20 when composer.changed(index) reports a
        // new value, 0x10 when it does not.
        if ((changed and 0x70) == 0) {
            changed = changed or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // 721 is 0x2D1, so skipping needs 0x80 and 0x10 set with 0x1, 0x40 and 0x200 clear.
        // Example: changed 0x80 with the same index becomes 0x90 and skips when composer.t() is
        // true. With a new index it becomes 0xA0, and the icon is redrawn.
        if ((
                changed and 721
            ) == 0x90 && composer.t()
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -522371167,
                changed,
                -1,
                "com.mirotra.customer.core.homescreen.view.PersonalPromoWithItemsIconsView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreenPersonalPromoView.kt:210)",
            )
        }
        // The grid registers icons.size cells of this content, so index stays inside icons.
        val icon = icons[index]
        val isValid = icon.first
        IconItem(
            icon.second,
            R.drawable.stub_small,
            isValid,
            composer,
            56,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(
        p1: LazyGridItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        this.drawIcon(p1, p2, p3, p4)
    }
}
