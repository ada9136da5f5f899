// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt (runtime 1.7.6) under its minified name Z0_2.
package W

object Z0_2 {
    /** updateChangedFlags(flags). */
    @JvmStatic fun a(flags: Int): Int =
        ComposeJvmCall.call("androidx.compose.runtime.RecomposeScopeImplKt", "updateChangedFlags", null, flags) as Int
}
