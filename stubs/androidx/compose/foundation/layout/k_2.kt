// Stand-in for androidx.compose.foundation.layout.IntrinsicKt (foundation-layout 1.7.6) under its minified name k_2.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object k_2 {
    /** Modifier.height(intrinsicSize). */
    @JvmStatic fun a(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier.height(intrinsicSize)
}
