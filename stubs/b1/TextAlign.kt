// Stand-in for androidx.compose.ui.text.style.TextAlign (ui-text 1.7.6): a value class (int) whose companion
// getters and box-impl have JVM names Java cannot call.
package b1

import androidx.compose.ui.text.style.TextAlign

class TextAlign private constructor() {
    companion object {
        @JvmField
        val b: Companion = this

        @JvmStatic @JvmName("a")
        fun a(): TextAlign = TextAlign.Center

        @JvmStatic @JvmName("b")
        fun b(): TextAlign = TextAlign.End

        @JvmStatic @JvmName("f")
        fun f(): TextAlign = TextAlign.Start

        /** box-impl: the boxed TextAlign that Text takes as a nullable parameter. */
        @JvmStatic @JvmName("h")
        fun h(value: TextAlign): Any = value
    }
}
