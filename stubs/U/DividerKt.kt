// Stand-in for androidx.compose.material3.DividerKt (material3 1.3.1): Divider takes a Dp and a colour and has a JVM
// name Java cannot call.
package U

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object DividerKt {
    /** Divider(modifier, thickness, color), drawn as the HorizontalDivider that replaces it. */
    @JvmStatic @JvmName("a") @Composable
    fun a(modifier: Modifier? = Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color = DividerDefaults.color) {
        // A null modifier becomes Modifier here; material3's is non-null.
        HorizontalDivider(modifier ?: Modifier, thickness, color)
    }
}
