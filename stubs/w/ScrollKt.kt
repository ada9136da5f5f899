// Stand-in for androidx.compose.foundation.ScrollKt (foundation 1.7.6): verticalScroll$default is synthetic.
package w

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Ignores mask bit 4: flingBehavior passes as given, where the library would use null.
 */
object ScrollKt {
    /** rememberScrollState(initial). */
    @JvmStatic @Composable
    fun a(initial: Int = 0): ScrollState = rememberScrollState(initial)

    /** verticalScroll$default(state, enabled, flingBehavior, reverseScrolling). */
    @JvmStatic
    fun d(m: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean, mask: Int, marker: Any?): Modifier =
        m.verticalScroll(state, if (mask and 2 != 0) true else enabled, flingBehavior, if (mask and 8 != 0) false else reverseScrolling)
}
