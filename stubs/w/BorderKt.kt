// Stand-in for androidx.compose.foundation.BorderKt (foundation 1.7.6): border-xT4_qwU has a mangled JVM name.
package w

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object BorderKt {
    /** border-xT4_qwU(width, color, shape). */
    @JvmStatic @JvmName("f")
    fun f(m: Modifier, width: Dp, color: Color, shape: Shape): Modifier = m.border(width, color, shape)
}
