// Stand-in for the Density members toSp-0xMU5do and toPx-0680j_4 (ui-unit 1.7.6), whose JVM names Java cannot call.
package d1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

object DensityKt {
    /** density.toSp(dp), as raw TextUnit bits. */
    @JvmStatic
    @JvmName("S")
    fun S(density: Density, value: Dp): TextUnit = with(density) { value.toSp() }

    /** density.toPx(dp). */
    @JvmStatic
    @JvmName("V0")
    fun V0(density: Density, value: Dp): Float = with(density) { value.toPx() }
}
