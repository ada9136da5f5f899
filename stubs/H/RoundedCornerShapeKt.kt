// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt (foundation 1.7.6): its Dp functions have
// mangled JVM names and the $default one is synthetic.
package H

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object RoundedCornerShapeKt {
    /** RoundedCornerShape-0680j_4(size). */
    @JvmStatic @JvmName("c")
    fun c(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

    /** RoundedCornerShape-a9UjIt4$default(topStart, topEnd, bottomEnd, bottomStart). */
    @JvmStatic @JvmName("e")
    fun e(topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp, mask: Int, marker: Any?): RoundedCornerShape =
        RoundedCornerShape(
            if (mask and 1 != 0) 0.dp else topStart, if (mask and 2 != 0) 0.dp else topEnd,
            if (mask and 4 != 0) 0.dp else bottomEnd, if (mask and 8 != 0) 0.dp else bottomStart,
        )
}
