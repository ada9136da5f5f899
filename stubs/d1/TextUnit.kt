// Stand-in for androidx.compose.ui.unit.TextUnit (ui-unit 1.7.6): a value class (long) whose companion getter has a
// JVM name Java cannot call.
package d1

import androidx.compose.ui.unit.TextUnit

class TextUnit private constructor() {
    companion object {
        @JvmField
        val b: Companion = this

        /** TextUnit.Unspecified. */
        @JvmStatic @JvmName("a")
        fun a(): TextUnit = TextUnit.Unspecified
    }
}
