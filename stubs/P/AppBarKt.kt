// Stand-in for androidx.compose.material.AppBarKt (material 1.7.6): TopAppBar takes colours and a Dp and has a JVM
// name Java cannot call.
package P

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object AppBarKt {
    /** TopAppBar(title, modifier, navigationIcon, actions, backgroundColor, contentColor, elevation). */
    @JvmStatic @JvmName("c") @Composable
    fun c(
        title: @Composable () -> Unit, modifier: Modifier? = Modifier, navigationIcon: (@Composable () -> Unit)? = null,
        actions: (@Composable RowScope.() -> Unit)? = {}, backgroundColor: Color = MaterialTheme.colors.primarySurface,
        contentColor: Color = contentColorFor(backgroundColor), elevation: Dp = AppBarDefaults.TopAppBarElevation,
    ) {
        // Null modifier or actions gets the default; the library's are non-null.
        TopAppBar(title, modifier ?: Modifier, navigationIcon, actions ?: {}, backgroundColor, contentColor, elevation)
    }
}
