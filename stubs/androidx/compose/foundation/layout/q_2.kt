// Stand-in for androidx.compose.foundation.layout.PaddingKt (foundation-layout 1.7.6) under its minified name q_2, as
// the decompiled Kotlin calls it: Dp values as their raw floats.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object q_2 {
    /** padding-3ABfNKs(all). */
    @JvmStatic fun i(m: Modifier, all: Float): Modifier = m.padding(Dp(all))

    /** padding-VpY3zN4$default(horizontal, vertical): a set bit of the mask asks for 0.dp. */
    @JvmStatic fun k(m: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        m.padding(if (mask and 1 != 0) 0.dp else Dp(horizontal), if (mask and 2 != 0) 0.dp else Dp(vertical))

    /** padding-qDBjuR0(start, top, end, bottom). */
    @JvmStatic fun l(m: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        m.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** padding-qDBjuR0$default(start, top, end, bottom): a set bit of the mask asks for 0.dp. */
    @JvmStatic fun m(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        m.padding(
            if (mask and 1 != 0) 0.dp else Dp(start), if (mask and 2 != 0) 0.dp else Dp(top),
            if (mask and 4 != 0) 0.dp else Dp(end), if (mask and 8 != 0) 0.dp else Dp(bottom),
        )
}
