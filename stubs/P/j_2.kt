// Stand-in for androidx.compose.material.AppBarKt (material 1.7.6) under its minified name j_2: TopAppBar-xWeB9-s,
// called with the caller's composer, changed flags and default mask; value classes as raw bits.
package P

import W.ComposeJvmCall
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object j_2 {
    /** TopAppBar(title, modifier, navigationIcon, actions, backgroundColor, contentColor, elevation). */
    @JvmStatic fun c(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, backgroundColor: Long, contentColor: Long,
        elevation: Float, composer: Composer, changed: Int, mask: Int,
    ) {
        ComposeJvmCall.call(
            "androidx.compose.material.AppBarKt", "TopAppBar-xWeB9-s", null, title, modifier, navigationIcon, actions,
            backgroundColor, contentColor, elevation, composer, changed, mask,
        )
    }
}
