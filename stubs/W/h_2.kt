// Stand-in for androidx.compose.runtime.ComposablesKt (runtime 1.7.6) under its minified name h_2.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package W

import androidx.compose.runtime.Composer

object h_2 {
    /** getCurrentCompositeKeyHash(composer, changed). */
    @JvmStatic fun a(composer: Composer, changed: Int): Int = composer.compoundKeyHash

    /** invalidApplier(): a node emitted outside a composition of its applier. */
    @JvmStatic fun d() {
        ComposeJvmCall.call("androidx.compose.runtime.ComposablesKt", "invalidApplier", null)
    }
}
