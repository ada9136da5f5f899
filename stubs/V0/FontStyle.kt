// Stand-in for androidx.compose.ui.text.font.FontStyle (ui-text 1.7.6): a value class (int) whose companion getters
// and box-impl have JVM names Java cannot call.
package V0

import androidx.compose.ui.text.font.FontStyle

class FontStyle private constructor() {
    companion object {
        @JvmField
        val b: Companion = this

        /** FontStyle.Italic. */
        @JvmStatic @JvmName("a")
        fun a(): FontStyle = FontStyle.Italic

        /** box-impl: the boxed FontStyle that nullable parameters take. */
        @JvmStatic @JvmName("c")
        fun c(value: FontStyle): Any = value
    }
}
