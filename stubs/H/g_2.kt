// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt (foundation 1.7.6) under its minified name g_2,
// as the decompiled Kotlin calls it: a Dp is its raw float.
package H

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object g_2 {
    /** RoundedCornerShape-0680j_4(size). */
    @JvmStatic fun c(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
}
