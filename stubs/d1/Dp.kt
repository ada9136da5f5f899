// Stand-in for androidx.compose.ui.unit.Dp (ui-unit 1.7.6): constructor-impl, box-impl and unbox-impl have JVM names
// Java cannot call. A Dp is a float on the JVM.
package d1

import androidx.compose.ui.unit.Dp

object Dp {
    /** Dp.constructor-impl. */
    @JvmStatic
    @JvmName("l")
    fun l(value: Float): Dp = Dp(value)

    /** Dp.box-impl. */
    @JvmStatic
    fun h(value: Float): Any = Dp(value)

    /** Dp.unbox-impl: the float of a boxed Dp. */
    @JvmStatic
    fun q(boxed: Any): Float = (boxed as Dp).value

    /** Dp.Unspecified. */
    @JvmStatic @JvmName("u")
    fun u(): Dp = Dp.Unspecified
}
