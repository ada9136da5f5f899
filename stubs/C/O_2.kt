// Stand-in for androidx.compose.foundation.layout.SpacerKt (foundation-layout 1.7.6) under its minified name O_2.
package C

import W.ComposeJvmCall
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object O_2 {
    /** Spacer(modifier, composer, changed). */
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) {
        ComposeJvmCall.call("androidx.compose.foundation.layout.SpacerKt", "Spacer", null, modifier, composer, changed)
    }
}
