/*
 * Renders one promo card in a lazy list. drawItem picks the entry at the given index, looks up its
 * bitmap in the map read from viewModel.imagesLiveData, and passes both to PersonalPromoItemView
 * along with width. invoke forwards its four arguments unchanged, so this object can serve as a
 * four-argument item content function.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.mirotra.customer.core.homescreen.models.PersonalPromoViewModel
import kotlin.jvm.internal.Lambda
import homescreen.promo.PersonalPromoVo
import androidx.compose.ui.graphics.ImageBitmap

/** Lazy list item content: renders one promo item with its loaded image. */
class LazyItemContent(
    private val items: List<Any>,
    private val viewModel: PersonalPromoViewModel,
    private val width: Float,
) : Lambda<Unit>(4), Function4<LazyItemScope?, Int, Composer, Int, Unit> {
    fun drawItem(
        scope: LazyItemScope?,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // Bits 0x6 hold the scope's state. When the caller sent none, this sets 0x4 or 0x2 from
        // composer.W(scope).
        if ((changed and 0x6) == 0) {
            changed = changed or (if (composer.W(scope)) 0x4 else 0x2)
        }
        // Bits 0x30 hold the index's state: 0x20 when composer.changed(index) reports a new value,
        // 0x10 when the index is the same.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // 0x93 masks 0x80, 0x10, 0x2 and 0x1, so skipping needs the scope bit 0x2 and the
        // unchanged-index bit 0x10. Example: changed 0x80 becomes 0x92 and skips when composer.t()
        // is true. With a new index it becomes 0xA2, which masks to 0x82, so the item is drawn.
        if ((changed and 0x93) == 0x92 && composer.t()) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -632812321,
                changed,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
            )
        }
        // Throws if index is outside items or if that entry is not a PersonalPromoVo.
        val promo = items[index] as PersonalPromoVo
        composer.X(-113861147)
        // A null map and a missing imageId both give a null bitmap, which is passed on unchanged.
        val booleanState = viewModel.imagesLiveData.e()
        @Suppress("UNCHECKED_CAST")
        val imageBitmap =
            (booleanState as Map<String, ImageBitmap?>?)?.get(promo.imageId)
        PersonalPromoItemView(
            viewModel = viewModel,
            promo = promo,
            imageBitmap = imageBitmap,
            w = width,
            composer = composer,
            changed = (584),
        )
        composer.L()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(
        p1: LazyItemScope?,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        this.drawItem(p1, p2, p3, p4)
    }
}
