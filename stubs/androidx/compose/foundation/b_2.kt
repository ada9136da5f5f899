// Stand-in for androidx.compose.foundation.BackgroundKt (foundation 1.7.6) under its minified name b_2.
package androidx.compose.foundation

import W.ComposeJvmCall
import androidx.compose.ui.Modifier

object b_2 {
    /** background-bw27NRU$default(modifier, color as raw bits, shape, mask, marker). */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Any?, mask: Int, marker: Any?): Modifier = ComposeJvmCall.call(
        "androidx.compose.foundation.BackgroundKt", "background-bw27NRU\$default", null, modifier, color, shape, mask, marker,
    ) as Modifier
}
