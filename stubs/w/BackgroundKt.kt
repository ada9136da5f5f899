// Stand-in for androidx.compose.foundation.BackgroundKt (foundation 1.7.6): background-bw27NRU has a mangled JVM
// name and its $default is synthetic.
package w

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * In b, a null shape gives RectangleShape, where the library throws.
 */
object BackgroundKt {
    /** background-bw27NRU(color, shape). */
    @JvmStatic @JvmName("a")
    fun a(m: Modifier, color: Color, shape: Shape): Modifier = m.background(color, shape)

    /** background-bw27NRU$default(color, shape). */
    @JvmStatic @JvmName("b")
    fun b(m: Modifier, color: Color, shape: Shape?, mask: Int, marker: Any?): Modifier =
        m.background(color, if (mask and 2 != 0 || shape == null) RectangleShape else shape)
}
