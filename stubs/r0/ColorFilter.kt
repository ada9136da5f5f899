// Stand-in for androidx.compose.ui.graphics.ColorFilter (ui-graphics 1.7.6): the companion's tint takes a colour and
// a BlendMode and its version with defaults is synthetic (Java cannot call it).
package r0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

class ColorFilter private constructor() {
    companion object {
        @JvmField
        val b: Companion = this

        /** tint-xETnrds$default(companion, color, blendMode, mask, marker): bit 2 asks for BlendMode.SrcIn. */
        @JvmName("b")
        fun b(companion: Any?, color: Color, blendMode: BlendMode, mask: Int, marker: Any?): ColorFilter =
            ColorFilter.tint(color, if (mask and 2 != 0) BlendMode.SrcIn else blendMode)
    }
}
