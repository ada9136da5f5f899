// Stand-in for androidx.compose.material.AndroidMenu_androidKt (material 1.7.6): DropdownMenu takes a DpOffset and
// has a JVM name Java cannot call.
package P

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

object AndroidMenu_androidKt {
    /** DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, content). */
    @JvmStatic @JvmName("a") @Composable
    fun a(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier? = Modifier, offset: DpOffset = DpOffset(0.dp, 0.dp),
        scrollState: ScrollState? = rememberScrollState(), properties: PopupProperties? = PopupProperties(focusable = true),
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // A null modifier, scroll state or properties is replaced by its default here, while the
        // library's DropdownMenu declares these parameters non-null.
        DropdownMenu(
            expanded, onDismissRequest, modifier ?: Modifier, offset, scrollState ?: rememberScrollState(),
            properties ?: PopupProperties(focusable = true), content,
        )
    }
}
