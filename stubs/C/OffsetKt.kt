// Stand-in for androidx.compose.foundation.layout.OffsetKt (foundation-layout 1.7.6): offset-VpY3zN4 has a
// mangled JVM name.
package C

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object OffsetKt {
    /** offset-VpY3zN4(x, y). */
    @JvmStatic @JvmName("b")
    fun b(m: Modifier, x: Dp, y: Dp): Modifier = m.offset(x, y)
}
