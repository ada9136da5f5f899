// Stand-in for androidx.compose.material.BadgeKt (material 1.7.6): Badge takes colours and has a JVM name Java cannot
// call.
package P

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Badge
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object BadgeKt {
    /** Badge(modifier, backgroundColor, contentColor, content). */
    @JvmStatic @JvmName("a") @Composable
    fun a(
        modifier: Modifier? = Modifier, backgroundColor: Color = MaterialTheme.colors.error,
        contentColor: Color = contentColorFor(backgroundColor), content: (@Composable RowScope.() -> Unit)? = null,
    ) {
        // Null modifier becomes Modifier; the library's is non-null.
        Badge(modifier ?: Modifier, backgroundColor, contentColor, content)
    }
}
