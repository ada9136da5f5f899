// Stand-in for androidx.compose.ui.ComposedModifierKt (ui 1.7.6) under its minified name c_2.
package androidx.compose.ui

import W.ComposeJvmCall
import androidx.compose.runtime.Composer

object c_2 {
    /** materializeModifier(composer, modifier). */
    @JvmStatic fun e(composer: Composer, modifier: Modifier): Modifier =
        ComposeJvmCall.call("androidx.compose.ui.ComposedModifierKt", "materializeModifier", null, composer, modifier) as Modifier
}
