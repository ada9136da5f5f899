// Stand-in for androidx.compose.material.ButtonDefaults (material 1.7.6): buttonColors and elevation take colours and
// Dps and have JVM names Java cannot call. Colours are the packed Color bits (long), Dps floats.
package P

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ButtonDefaults {
    /** buttonColors(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor). */
    @JvmName("a") @Composable
    fun a(
        backgroundColor: Color = MaterialTheme.colors.primary, contentColor: Color = contentColorFor(backgroundColor),
        disabledBackgroundColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f).compositeOver(MaterialTheme.colors.surface),
        disabledContentColor: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
    ): ButtonColors = ButtonDefaults.buttonColors(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor)

    /** elevation(defaultElevation, pressedElevation, disabledElevation, hoveredElevation, focusedElevation). */
    @JvmName("b") @Composable
    fun b(
        defaultElevation: Dp = 2.dp, pressedElevation: Dp = 8.dp, disabledElevation: Dp = 0.dp,
        hoveredElevation: Dp = 4.dp, focusedElevation: Dp = 4.dp,
    ): ButtonElevation = ButtonDefaults.elevation(defaultElevation, pressedElevation, disabledElevation, hoveredElevation, focusedElevation)
}
