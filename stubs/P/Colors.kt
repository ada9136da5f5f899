// Stand-in for androidx.compose.material.Colors (material 1.7.6): its colour getters (getPrimary-0d7_KjU...) have JVM
// names Java cannot call. Colours are the packed Color bits (long).
package P

import androidx.compose.material.Colors

object Colors {
    /** colors.primary. */
    @JvmStatic @JvmName("i")
    fun i(colors: Colors): androidx.compose.ui.graphics.Color = colors.primary
}
