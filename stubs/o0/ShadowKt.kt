// Stand-in for androidx.compose.ui.draw.ShadowKt (ui 1.7.6): shadow-s4CzXII$default is synthetic.
package o0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object ShadowKt {
    /** shadow-s4CzXII$default(elevation, shape, clip, ambientColor, spotColor). */
    @JvmStatic @JvmName("b")
    fun b(m: Modifier, elevation: Dp, shape: Shape?, clip: Boolean, ambientColor: Color, spotColor: Color, mask: Int, marker: Any?): Modifier {
        val s = if (mask and 2 != 0 || shape == null) RectangleShape else shape
        val c = if (mask and 4 != 0) elevation > Dp(0f) else clip
        return m.shadow(elevation, s, c, if (mask and 8 != 0) DefaultShadowColor else ambientColor, if (mask and 16 != 0) DefaultShadowColor else spotColor)
    }
}
