// Stand-in for androidx.compose.material.IconKt (material 1.7.6): Icon-ww6aTOc has a JVM name Java cannot call.
package P

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

object IconKt {
    /** Icon(Painter, ...). */
    @JvmStatic @JvmName("a") @Composable
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier? = Modifier,
          tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)) {
        // A null modifier is taken as the empty Modifier here, while the library's Icon takes a
        // non-null modifier.
        Icon(painter, contentDescription, modifier ?: Modifier, tint)
    }

    /** Icon(ImageVector, ...). */
    @JvmStatic @JvmName("b") @Composable
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier,
          tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)) {
        // As above, a null modifier becomes Modifier before the library's ImageVector Icon is
        // called.
        Icon(imageVector, contentDescription, modifier ?: Modifier, tint)
    }
}
