// Stand-in for androidx.compose.ui.graphics.Color (ui-graphics 1.7.6): a value class whose companion getters and
// copy function have mangled JVM names. Colours are the packed Color bits (long), as decompiled code holds them.
package r0

import androidx.compose.ui.graphics.Color

class Color private constructor() {
    companion object {
        @JvmField
        val b: Companion = this

        @JvmStatic @JvmName("a")
        fun a(): Color = Color.Black

        @JvmStatic @JvmName("c")
        fun c(): Color = Color.Gray

        @JvmStatic @JvmName("d")
        fun d(): Color = Color.LightGray

        @JvmStatic @JvmName("e")
        fun e(): Color = Color.Red

        @JvmStatic @JvmName("f")
        fun f(): Color = Color.Transparent

        @JvmStatic @JvmName("h")
        fun h(): Color = Color.White

        /** copy-wmQWz5c$default(alpha, red, green, blue). */
        @JvmStatic @JvmName("m")
        fun m(color: Color, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Color = color.copy(
            if (mask and 1 != 0) color.alpha else alpha, if (mask and 2 != 0) color.red else red,
            if (mask and 4 != 0) color.green else green, if (mask and 8 != 0) color.blue else blue,
        )
    }
}
