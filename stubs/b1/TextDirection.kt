// Stand-in for androidx.compose.ui.text.style.TextDirection (ui-text 1.7.6): a value class (int) whose companion
// getters have JVM names Java cannot call.
package b1

import androidx.compose.ui.text.style.TextDirection

class TextDirection private constructor() {
    companion object {
        @JvmField
        val b: Companion = this

        /** TextDirection.Content. */
        @JvmStatic @JvmName("a")
        fun a(): TextDirection = TextDirection.Content
    }
}
