// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope (ui-graphics 1.7.6): getSize-NH-jbRc has a JVM name
// Java cannot call. A Size is a long on the JVM.
package t0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope

object DrawScope {
    /** drawScope.size. */
    @JvmStatic @JvmName("i")
    fun i(scope: DrawScope): Size = scope.size
}
