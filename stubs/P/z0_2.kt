// Stand-in for androidx.compose.material.ProgressIndicatorKt (material 1.7.6) under its minified name z0_2.
package P

import W.ComposeJvmCall
import androidx.compose.runtime.Composer

object z0_2 {
    /** CircularProgressIndicator-LxG7B9w(modifier, color, strokeWidth, backgroundColor, strokeCap, composer, changed,
     *  default mask); value classes as raw bits. */
    @JvmStatic fun a(
        modifier: Any?, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, composer: Composer,
        changed: Int, mask: Int,
    ) {
        ComposeJvmCall.call(
            "androidx.compose.material.ProgressIndicatorKt", "CircularProgressIndicator-LxG7B9w", null, modifier, color,
            strokeWidth, backgroundColor, strokeCap, composer, changed, mask,
        )
    }
}
