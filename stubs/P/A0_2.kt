// Stand-in for androidx.compose.material.ScaffoldKt (material 1.7.6) under its minified name A0_2: Scaffold-27mzLpw,
// called with the caller's composer, changed flags and default mask; value classes as raw bits.
package P

import W.ComposeJvmCall
import androidx.compose.runtime.Composer

object A0_2 {
    /** Scaffold(modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
     *  isFloatingActionButtonDocked, drawerContent, drawerGesturesEnabled, drawerShape, drawerElevation,
     *  drawerBackgroundColor, drawerContentColor, drawerScrimColor, backgroundColor, contentColor, content). */
    @JvmStatic fun b(
        modifier: Any?, scaffoldState: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        fabPosition: Int, fabDocked: Boolean, drawerContent: Any?, drawerGesturesEnabled: Boolean, drawerShape: Any?,
        drawerElevation: Float, drawerBackgroundColor: Long, drawerContentColor: Long, drawerScrimColor: Long,
        backgroundColor: Long, contentColor: Long, content: Any, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        ComposeJvmCall.call(
            "androidx.compose.material.ScaffoldKt", "Scaffold-27mzLpw", null, modifier, scaffoldState, topBar, bottomBar,
            snackbarHost, floatingActionButton, fabPosition, fabDocked, drawerContent, drawerGesturesEnabled, drawerShape,
            drawerElevation, drawerBackgroundColor, drawerContentColor, drawerScrimColor, backgroundColor, contentColor,
            content, composer, changed, changed1, mask,
        )
    }
}
