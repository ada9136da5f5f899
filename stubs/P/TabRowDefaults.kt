// Stand-in for androidx.compose.material.TabRowDefaults (material 1.7.6): Divider takes a Dp and a colour and has a
// JVM name Java cannot call.
package P

import androidx.compose.material.LocalContentColor
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object TabRowDefaults {
    /** Divider(modifier, thickness, color). */
    @JvmName("a") @Composable
    fun a(
        modifier: Modifier? = Modifier, thickness: Dp = TabRowDefaults.DividerThickness,
        color: Color = LocalContentColor.current.copy(alpha = TabRowDefaults.DividerOpacity),
    ) {
        TabRowDefaults.Divider(modifier ?: Modifier, thickness, color)
    }
}
