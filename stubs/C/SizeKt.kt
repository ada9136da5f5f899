// Stand-in for androidx.compose.foundation.layout.SizeKt (foundation-layout 1.7.6): its Dp functions have mangled
// JVM names and its $default functions are synthetic, so Java cannot call them. Each member keeps the name the
// decompiled callers use and the compiled parameters (Dp as float, default masks), and hands on to the real function.
package C

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * In w and A, a null align with mask bit 1 clear gives centring in this stub, where the library's
 * non-null align parameter would throw a NullPointerException.
 */
object SizeKt {
    /** defaultMinSize$default(minWidth, minHeight). */
    @JvmStatic @JvmName("a")
    fun a(m: Modifier, minWidth: Dp, minHeight: Dp, mask: Int, marker: Any?): Modifier =
        m.defaultMinSize(if (mask and 1 != 0) Dp.Unspecified else minWidth, if (mask and 2 != 0) Dp.Unspecified else minHeight)

    /** fillMaxHeight(fraction). */
    @JvmStatic
    fun b(m: Modifier, fraction: Float): Modifier = m.fillMaxHeight(fraction)

    /** fillMaxHeight$default. */
    @JvmStatic
    fun c(m: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier = m.fillMaxHeight(if (mask and 1 != 0) 1f else fraction)

    /** fillMaxSize$default. */
    @JvmStatic
    fun e(m: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier = m.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun f(m: Modifier, fraction: Float): Modifier = m.fillMaxWidth(fraction)

    /** fillMaxWidth$default. */
    @JvmStatic
    fun g(m: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier = m.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

    /** height-3ABfNKs. */
    @JvmStatic @JvmName("h")
    fun h(m: Modifier, height: Dp): Modifier = m.height(height)

    /** heightIn$default(min, max). */
    @JvmStatic @JvmName("j")
    fun j(m: Modifier, min: Dp, max: Dp, mask: Int, marker: Any?): Modifier =
        m.heightIn(if (mask and 1 != 0) Dp.Unspecified else min, if (mask and 2 != 0) Dp.Unspecified else max)

    /** size-3ABfNKs. */
    @JvmStatic @JvmName("o")
    fun o(m: Modifier, size: Dp): Modifier = m.size(size)

    /** size-VpY3zN4(width, height). */
    @JvmStatic @JvmName("p")
    fun p(m: Modifier, width: Dp, height: Dp): Modifier = m.size(width, height)

    /** width-3ABfNKs. */
    @JvmStatic @JvmName("s")
    fun s(m: Modifier, width: Dp): Modifier = m.width(width)

    /** widthIn$default(min, max). */
    @JvmStatic @JvmName("u")
    fun u(m: Modifier, min: Dp, max: Dp, mask: Int, marker: Any?): Modifier =
        m.widthIn(if (mask and 1 != 0) Dp.Unspecified else min, if (mask and 2 != 0) Dp.Unspecified else max)

    /** wrapContentHeight$default(align, unbounded). */
    @JvmStatic
    fun w(m: Modifier, align: Alignment.Vertical?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        m.wrapContentHeight(if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align, if (mask and 2 != 0) false else unbounded)

    /** wrapContentWidth$default(align, unbounded). */
    @JvmStatic
    fun A(m: Modifier, align: Alignment.Horizontal?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        m.wrapContentWidth(if (mask and 1 != 0 || align == null) Alignment.CenterHorizontally else align, if (mask and 2 != 0) false else unbounded)

    /** size-3ABfNKs, as decompiled Kotlin passes the Dp: its raw float. */
    @JvmStatic @JvmName("oRaw")
    fun o(m: Modifier, size: Float): Modifier = m.size(Dp(size))
}
