// Stand-in for androidx.compose.ui.res.StringResources_androidKt (ui 1.7.6) under its minified name i_2.
package M0

import W.ComposeJvmCall
import androidx.compose.runtime.Composer

object i_2 {
    /** stringResource(id, composer, changed). */
    @JvmStatic fun a(id: Int, composer: Composer, changed: Int): String = ComposeJvmCall.call(
        "androidx.compose.ui.res.StringResources_androidKt", "stringResource", null, id, composer, changed,
    ) as String
}
