// Stand-in for androidx.compose.foundation.layout.PaddingKt (foundation-layout 1.7.6): padding functions take Dp
// (mangled JVM names) and the $default ones are synthetic. Members keep the decompiled callers' names and compiled
// parameters and hand on to the real functions.
package C

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object PaddingKt {
    /** PaddingValues-YgX7TsA$default(horizontal, vertical). */
    @JvmStatic @JvmName("c")
    fun c(horizontal: Dp, vertical: Dp, mask: Int, marker: Any?): PaddingValues =
        PaddingValues(if (mask and 1 != 0) 0.dp else horizontal, if (mask and 2 != 0) 0.dp else vertical)

    /** padding(PaddingValues). */
    @JvmStatic
    fun h(m: Modifier, values: PaddingValues): Modifier = m.padding(values)

    /** padding-3ABfNKs(all). */
    @JvmStatic @JvmName("i")
    fun i(m: Modifier, all: Dp): Modifier = m.padding(all)

    /** padding-VpY3zN4(horizontal, vertical). */
    @JvmStatic @JvmName("j")
    fun j(m: Modifier, horizontal: Dp, vertical: Dp): Modifier = m.padding(horizontal, vertical)

    /** padding-VpY3zN4$default(horizontal, vertical). */
    @JvmStatic @JvmName("k")
    fun k(m: Modifier, horizontal: Dp, vertical: Dp, mask: Int, marker: Any?): Modifier =
        m.padding(if (mask and 1 != 0) 0.dp else horizontal, if (mask and 2 != 0) 0.dp else vertical)

    /** padding-qDBjuR0(start, top, end, bottom). */
    @JvmStatic @JvmName("l")
    fun l(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier = m.padding(start, top, end, bottom)

    /** padding-qDBjuR0$default(start, top, end, bottom). */
    @JvmStatic @JvmName("m")
    fun m(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int, marker: Any?): Modifier =
        m.padding(
            if (mask and 1 != 0) 0.dp else start, if (mask and 2 != 0) 0.dp else top,
            if (mask and 4 != 0) 0.dp else end, if (mask and 8 != 0) 0.dp else bottom,
        )
}
