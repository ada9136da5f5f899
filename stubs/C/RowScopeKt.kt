// Stand-in for RowScope.weight$default and ColumnScope.weight$default (foundation-layout 1.7.6): synthetic, so
// Java cannot call them.
package C

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object RowScopeKt {
    /** RowScope.weight$default(scope, modifier, weight, fill, mask, marker). */
    @JvmStatic
    fun c(scope: RowScope, m: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
        with(scope) { m.weight(weight, if (mask and 2 != 0) true else fill) }
}

object ColumnScopeKt {
    /** ColumnScope.weight$default(scope, modifier, weight, fill, mask, marker). */
    @JvmStatic
    fun c(scope: ColumnScope, m: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
        with(scope) { m.weight(weight, if (mask and 2 != 0) true else fill) }
}
