// Stand-in for androidx.compose.material3.AppBarKt (material3 1.3.1): the TopAppBar overload without expandedHeight
// is hidden (synthetic) and the one with it has a JVM name Java cannot call.
package U

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
object AppBarKt {
    /** TopAppBar(title, modifier, navigationIcon, actions, windowInsets, colors, scrollBehavior). */
    @JvmStatic @Composable
    fun TopAppBar(
        title: @Composable () -> Unit, modifier: Modifier? = Modifier, navigationIcon: (@Composable () -> Unit)? = {},
        actions: (@Composable RowScope.() -> Unit)? = {}, windowInsets: WindowInsets? = TopAppBarDefaults.windowInsets,
        colors: TopAppBarColors? = TopAppBarDefaults.topAppBarColors(), scrollBehavior: TopAppBarScrollBehavior? = null,
    ) {
        // A null argument falls back to its default here; material3 declares these parameters
        // non-null.
        TopAppBar(
            title, modifier ?: Modifier, navigationIcon ?: {}, actions ?: {}, TopAppBarDefaults.TopAppBarExpandedHeight,
            windowInsets ?: TopAppBarDefaults.windowInsets, colors ?: TopAppBarDefaults.topAppBarColors(), scrollBehavior,
        )
    }
}
