/*
 * Fills each of the left cells that PromoWithoutItemsGrid places before the icons when mode is 1
 * and horizontal is Alignment.g(). The cell ignores its index and builds its content only from the
 * stored width, passing t_2.o(Modifier, width) and composer to f_2.a. invoke forwards to
 * drawSpacer, and the trace key equals the grid's key.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal class WithoutItemsLeadingSpacer(
    private val width: Float,
) : Lambda<Unit>(4), Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    fun drawSpacer(
        itemScope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // No index bit is added, so only the caller's flags decide a skip. 0x281 masks 0x200, 0x80
        // and 0x1, so changed 0x80 skips when composer.t() is true, while 0x81 rebuilds the cell.
        if ((
                changed and 0x281
            ) == 0x80 && composer.t()
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                2146601265,
                changed,
                -1,
                "com.mirotra.customer.core.homescreen.view.PersonalPromoWithoutItemsIconsView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreenPersonalPromoView.kt:401)",
            )
        }
        // Every spacer cell gets the same content, because width is the only input.
        androidx.compose.foundation.layout.f_2.a(
            androidx.compose.foundation.layout.t_2.o(
                androidx.compose.ui.Modifier,
                width,
            ),
            composer,
            0x6,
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
        this.drawSpacer(p1, p2, p3, p4)
    }
}
