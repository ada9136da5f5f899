// Stand-in for androidx.compose.ui.graphics.Paint (ui-graphics 1.7.6): setColor-8_81llA has a JVM name Java cannot
// call. Colours are the packed Color bits (long).
package r0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint

object Paint {
    /** paint.color = color. */
    @JvmStatic @JvmName("H")
    fun H(paint: Paint, color: Color) {
        paint.color = color
    }
}
