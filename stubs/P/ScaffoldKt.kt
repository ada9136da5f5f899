// Stand-in for androidx.compose.material.ScaffoldKt (material 1.7.6): Scaffold takes colours, a Dp and a FabPosition
// and has a JVM name Java cannot call.
package P

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object ScaffoldKt {
    /** Scaffold(modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton, ..., content). */
    @JvmStatic @JvmName("b") @Composable
    fun b(
        modifier: Modifier? = Modifier, scaffoldState: ScaffoldState? = rememberScaffoldState(),
        topBar: (@Composable () -> Unit)? = {}, bottomBar: (@Composable () -> Unit)? = {},
        snackbarHost: (@Composable (SnackbarHostState) -> Unit)? = { SnackbarHost(it) },
        floatingActionButton: (@Composable () -> Unit)? = {}, floatingActionButtonPosition: FabPosition = FabPosition.End,
        isFloatingActionButtonDocked: Boolean = false, drawerContent: (@Composable ColumnScope.() -> Unit)? = null,
        drawerGesturesEnabled: Boolean = true, drawerShape: Shape? = MaterialTheme.shapes.large,
        drawerElevation: Dp = DrawerDefaults.Elevation, drawerBackgroundColor: Color = MaterialTheme.colors.surface,
        drawerContentColor: Color = contentColorFor(drawerBackgroundColor), drawerScrimColor: Color = DrawerDefaults.scrimColor,
        backgroundColor: Color = MaterialTheme.colors.background, contentColor: Color = contentColorFor(backgroundColor),
        content: @Composable (PaddingValues) -> Unit,
    ) {
        // Null for modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton
        // or drawerShape is swapped for that parameter's default here, where the library's
        // Scaffold takes these non-null; a null scaffoldState gets a newly remembered state.
        Scaffold(
            modifier ?: Modifier, scaffoldState ?: rememberScaffoldState(), topBar ?: {}, bottomBar ?: {},
            snackbarHost ?: { SnackbarHost(it) }, floatingActionButton ?: {}, floatingActionButtonPosition,
            isFloatingActionButtonDocked, drawerContent, drawerGesturesEnabled, drawerShape ?: MaterialTheme.shapes.large,
            drawerElevation, drawerBackgroundColor, drawerContentColor, drawerScrimColor, backgroundColor, contentColor, content,
        )
    }
}
