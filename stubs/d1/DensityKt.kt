// Stand-in for the Density member toSp-0xMU5do (ui-unit 1.7.6), whose JVM name Java cannot call.
package d1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

object DensityKt {
    /** density.toSp(dp), as raw TextUnit bits. */
    @JvmStatic
    @JvmName("S")
    fun S(density: Density, value: Dp): TextUnit = with(density) { value.toSp() }
}
