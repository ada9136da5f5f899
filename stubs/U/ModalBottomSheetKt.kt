// Stand-in for androidx.compose.material3.ModalBottomSheetKt (material3 1.3.1): ModalBottomSheet takes colours and Dps
// and has a JVM name Java cannot call.
package U

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
object ModalBottomSheetKt {
    /** ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, ...). */
    @JvmStatic @JvmName("a") @Composable
    fun a(
        onDismissRequest: () -> Unit, modifier: Modifier? = Modifier, sheetState: SheetState? = rememberModalBottomSheetState(),
        sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth, shape: Shape? = BottomSheetDefaults.ExpandedShape,
        containerColor: Color = BottomSheetDefaults.ContainerColor, contentColor: Color = contentColorFor(containerColor),
        tonalElevation: Dp = 0.dp, scrimColor: Color = BottomSheetDefaults.ScrimColor,
        dragHandle: (@Composable () -> Unit)? = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets: (@Composable () -> WindowInsets)? = { BottomSheetDefaults.windowInsets },
        properties: ModalBottomSheetProperties? = ModalBottomSheetDefaults.properties,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // A null modifier, sheetState, shape, contentWindowInsets or properties falls back to the
        // default value here, while the library's ModalBottomSheet declares each of these
        // non-null; a null dragHandle is passed on unchanged.
        ModalBottomSheet(
            onDismissRequest, modifier ?: Modifier, sheetState ?: rememberModalBottomSheetState(), sheetMaxWidth,
            shape ?: BottomSheetDefaults.ExpandedShape, containerColor, contentColor, tonalElevation, scrimColor,
            dragHandle, contentWindowInsets ?: { BottomSheetDefaults.windowInsets },
            properties ?: ModalBottomSheetDefaults.properties, content,
        )
    }
    /** ModalBottomSheet as [a], its content the ComposableLambda a decompiled caller builds (a Function3 over the composer). */
    @JvmStatic @JvmName("a") @Composable
    fun a(
        onDismissRequest: () -> Unit, modifier: Modifier? = Modifier, sheetState: SheetState? = rememberModalBottomSheetState(),
        sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth, shape: Shape? = BottomSheetDefaults.ExpandedShape,
        containerColor: Color = BottomSheetDefaults.ContainerColor, contentColor: Color = contentColorFor(containerColor),
        tonalElevation: Dp = 0.dp, scrimColor: Color = BottomSheetDefaults.ScrimColor,
        dragHandle: (@Composable () -> Unit)? = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets: (@Composable () -> WindowInsets)? = { BottomSheetDefaults.windowInsets },
        properties: ModalBottomSheetProperties? = ModalBottomSheetDefaults.properties,
        content: androidx.compose.runtime.internal.ComposableLambda,
    ) {
        // The lambda from the caller is called with the sheet's column scope, the current composer
        // and changed flags of 0, so none of its arguments counts as known to be unchanged.
        a(
            onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation,
            scrimColor, dragHandle, contentWindowInsets, properties,
        ) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }
}
