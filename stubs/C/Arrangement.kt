// Stand-in for androidx.compose.foundation.layout.Arrangement (foundation-layout 1.7.6): spacedBy takes a Dp and
// has mangled JVM names; the decompiled callers reach all its members through this object by their short names.
package C

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

object Arrangement {
    /** Arrangement.Center. */
    @JvmStatic
    fun b(): Arrangement.HorizontalOrVertical = Arrangement.Center

    /** Arrangement.SpaceAround. */
    @JvmStatic
    fun d(): Arrangement.HorizontalOrVertical = Arrangement.SpaceAround

    /** Arrangement.SpaceBetween. */
    @JvmStatic
    fun e(): Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** Arrangement.Start. */
    @JvmStatic
    fun f(): Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Top. */
    @JvmStatic
    fun g(): Arrangement.Vertical = Arrangement.Top

    /** spacedBy-0680j_4(space). */
    @JvmStatic @JvmName("n")
    fun n(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

    /** spacedBy-D5KLDUw(space, alignment). */
    @JvmStatic @JvmName("o")
    fun o(space: Dp, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space, alignment)
}
