// Stand-in for androidx.compose.ui.geometry.Size (ui-geometry 1.7.6): a value class (long) whose getWidth-impl and
// getHeight-impl have JVM names Java cannot call.
package q0

import androidx.compose.ui.geometry.Size

object Size {
    /** Size.getHeight-impl. */
    @JvmStatic @JvmName("g")
    fun g(size: Size): Float = size.height

    /** Size.getWidth-impl. */
    @JvmStatic @JvmName("i")
    fun i(size: Size): Float = size.width
}
