// Stand-in for androidx.compose.material.IconButtonKt (material 1.7.6) under its minified name h0_2.
package P

import W.ComposeJvmCall
import androidx.compose.runtime.Composer

object h0_2 {
    /** IconButton(onClick, modifier, enabled, interactionSource, content, composer, changed, default mask). */
    @JvmStatic fun a(
        onClick: () -> Unit, modifier: Any?, enabled: Boolean, interactionSource: Any?, content: Any, composer: Composer,
        changed: Int, mask: Int,
    ) {
        ComposeJvmCall.call(
            "androidx.compose.material.IconButtonKt", "IconButton", null, onClick, modifier, enabled, interactionSource,
            content, composer, changed, mask,
        )
    }
}
