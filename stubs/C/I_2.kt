// Stand-in for androidx.compose.foundation.layout.RowKt (foundation-layout 1.7.6) under its minified name I_2.
package C

import W.ComposeJvmCall
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object I_2 {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed). */
    @JvmStatic fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ComposeJvmCall.call("androidx.compose.foundation.layout.RowKt", "rowMeasurePolicy", null, arrangement, alignment, composer, changed) as MeasurePolicy
}
