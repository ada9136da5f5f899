// Stand-in for androidx.compose.material.MaterialTheme (material 1.7.6) under its minified name p0_2: a is the object,
// b its $stable; the typography getter is c. Typography's getters the app keeps are named in alphabetical order
// (body1 a, body2 b, button c, caption d, h6 e, ...): e is h6, the heading style.
package P

import W.ComposeJvmCall
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

object p0_2 {
    @JvmField val a: Theme = Theme
    @JvmField val b: Int = MaterialTheme::class.java.getField("\$stable").getInt(null)

    object Theme {
        /** MaterialTheme.typography, read with the caller's composer. */
        fun c(composer: Composer, changed: Int): Typography =
            ComposeJvmCall.call("androidx.compose.material.MaterialTheme", "getTypography", MaterialTheme, composer, changed) as Typography
    }
}

/** Typography.h6. */
fun Typography.e(): TextStyle = h6
