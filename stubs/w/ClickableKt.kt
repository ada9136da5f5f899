// Stand-in for androidx.compose.foundation.ClickableKt (foundation 1.7.6): clickable-XHw0xAI$default is synthetic.
package w

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object ClickableKt {
    /** clickable-XHw0xAI$default(enabled, onClickLabel, role, onClick); role is boxed or null. */
    @JvmStatic
    fun d(m: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, mask: Int, marker: Any?): Modifier =
        m.clickable(if (mask and 1 != 0) true else enabled, onClickLabel, role as Role?, onClick)
}
