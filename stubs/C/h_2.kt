// Stand-in for androidx.compose.foundation.layout.ColumnKt (foundation-layout 1.7.6) under its minified name h_2.
package C

import W.ComposeJvmCall
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object h_2 {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed). */
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ComposeJvmCall.call("androidx.compose.foundation.layout.ColumnKt", "columnMeasurePolicy", null, arrangement, alignment, composer, changed) as MeasurePolicy
}
