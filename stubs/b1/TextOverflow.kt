// Stand-in for androidx.compose.ui.text.style.TextOverflow (ui-text 1.7.6): a value class (int) whose companion
// getters have mangled JVM names.
package b1

import androidx.compose.ui.text.style.TextOverflow

class TextOverflow private constructor() {
    companion object {
        @JvmField
        val a: Companion = this

        @JvmStatic @JvmName("b")
        fun b(): TextOverflow = TextOverflow.Ellipsis
    }
}
