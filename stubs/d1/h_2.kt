// Stand-in for androidx.compose.ui.unit.Dp (ui-unit 1.7.6) under its minified name h_2, as the decompiled Kotlin calls
// it: a Dp is its raw float.
package d1

object h_2 {
    /** Dp.constructor-impl(value). */
    @JvmStatic fun l(value: Float): Float = value
}
