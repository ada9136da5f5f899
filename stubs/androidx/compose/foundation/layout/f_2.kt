// Stand-in for androidx.compose.foundation.layout.BoxKt (foundation-layout 1.7.6) under its minified name f_2.
package androidx.compose.foundation.layout

import W.ComposeJvmCall
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object f_2 {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic fun h(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = ComposeJvmCall.call(
        "androidx.compose.foundation.layout.BoxKt", "maybeCachedBoxMeasurePolicy", null, alignment, propagateMinConstraints,
    ) as MeasurePolicy

    /** SpacerKt.Spacer(modifier), as the personal promo's spacer cells call it under this name with the caller's composer. */
    @JvmStatic fun a(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        ComposeJvmCall.call("androidx.compose.foundation.layout.SpacerKt", "Spacer", null, modifier, composer, changed)
    }
}
