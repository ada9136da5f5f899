// Stand-in for androidx.compose.foundation.ClickableKt (foundation 1.7.6) under its minified name d_2.
package androidx.compose.foundation

import W.ComposeJvmCall
import androidx.compose.ui.Modifier

object d_2 {
    /** clickable-XHw0xAI$default(modifier, enabled, onClickLabel, role, onClick, mask, marker). */
    @JvmStatic fun d(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, mask: Int, marker: Any?): Modifier =
        ComposeJvmCall.call(
            "androidx.compose.foundation.ClickableKt", "clickable-XHw0xAI\$default", null, modifier, enabled, onClickLabel,
            role, onClick, mask, marker,
        ) as Modifier
}
