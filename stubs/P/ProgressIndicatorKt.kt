// Stand-in for androidx.compose.material.ProgressIndicatorKt (material 1.7.6): CircularProgressIndicator takes colours
// and a Dp and has a JVM name Java cannot call.
package P

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

object ProgressIndicatorKt {
    /** CircularProgressIndicator(modifier, color, strokeWidth, backgroundColor, strokeCap): the indeterminate one. */
    @JvmStatic @JvmName("a") @Composable
    fun a(
        modifier: Modifier? = Modifier, color: Color = MaterialTheme.colors.primary,
        strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth, backgroundColor: Color = Color.Transparent,
        strokeCap: StrokeCap = StrokeCap.Square,
    ) {
        CircularProgressIndicator(modifier ?: Modifier, color, strokeWidth, backgroundColor, strokeCap)
    }
}
