// Stand-in for androidx.compose.material.SurfaceKt and CardKt (material 1.7.6): Surface-F-jzlyU and Card-F-jzlyU
// have JVM names Java cannot call.
package P

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SurfaceKt {
    /** Surface(modifier, shape, color, contentColor, border, elevation, content). */
    @JvmStatic @JvmName("a") @Composable
    fun a(modifier: Modifier? = Modifier, shape: Shape? = RectangleShape, color: Color = MaterialTheme.colors.surface,
          contentColor: Color = contentColorFor(color), border: BorderStroke? = null, elevation: Dp = 0.dp,
          content: @Composable () -> Unit) {
        // A null modifier or shape falls back to Modifier or RectangleShape here; the library's
        // Surface takes both non-null.
        Surface(modifier ?: Modifier, shape ?: RectangleShape, color, contentColor, border, elevation, content)
    }

    /** Surface(...) with the content as the ComposableLambda the decompiled callers build (rememberComposableLambda). */
    @JvmStatic @JvmName("a") @Composable
    fun a(modifier: Modifier? = Modifier, shape: Shape? = RectangleShape, color: Color = MaterialTheme.colors.surface,
          contentColor: Color = contentColorFor(color), border: BorderStroke? = null, elevation: Dp = 0.dp,
          content: androidx.compose.runtime.internal.ComposableLambda) {
        // The library's Surface has no overload taking a ComposableLambda; this one invokes it
        // inside an ordinary content block with the current composer and 1 as its second argument.
        Surface(modifier ?: Modifier, shape ?: RectangleShape, color, contentColor, border, elevation) {
            content.invoke(androidx.compose.runtime.currentComposer, 1)
        }
    }
}

object CardKt {
    /** Card(modifier, shape, backgroundColor, contentColor, border, elevation, content). */
    @JvmStatic @JvmName("a") @Composable
    fun a(modifier: Modifier? = Modifier, shape: Shape? = MaterialTheme.shapes.medium, backgroundColor: Color = MaterialTheme.colors.surface,
          contentColor: Color = contentColorFor(backgroundColor), border: BorderStroke? = null, elevation: Dp = 1.dp,
          content: @Composable () -> Unit) {
        // A null shape becomes MaterialTheme.shapes.medium here; the library's Card takes it
        // non-null.
        Card(modifier ?: Modifier, shape ?: MaterialTheme.shapes.medium, backgroundColor, contentColor, border, elevation, content)
    }
}
