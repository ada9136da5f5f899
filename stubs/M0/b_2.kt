// Stand-in for androidx.compose.ui.res.ColorResources_androidKt (ui 1.7.6) under its minified name b_2: the colour
// comes back as the raw bits of the Color value class.
package M0

import W.ComposeJvmCall
import androidx.compose.runtime.Composer

object b_2 {
    /** colorResource(id, composer, changed). */
    @JvmStatic fun a(id: Int, composer: Composer, changed: Int): Long = ComposeJvmCall.call(
        "androidx.compose.ui.res.ColorResources_androidKt", "colorResource", null, id, composer, changed,
    ) as Long
}
