// Stand-in for androidx.compose.material.DividerKt (material 1.7.6): Divider takes a colour and Dps and has a JVM
// name Java cannot call.
package P

import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object DividerKt {
    /** Divider(modifier, color, thickness, startIndent). */
    @JvmStatic @JvmName("a") @Composable
    fun a(
        modifier: Modifier? = Modifier, color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
        thickness: Dp = 1.dp, startIndent: Dp = 0.dp,
    ) {
        Divider(modifier ?: Modifier, color, thickness, startIndent)
    }
}
