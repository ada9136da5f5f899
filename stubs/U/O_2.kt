// Stand-in for androidx.compose.material3.ModalBottomSheetKt (material3 1.3.1) under its minified name O_2, called
// with the caller's composer, changed flags and default mask; value classes as raw bits. SheetState.isVisible is l().
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package U

import W.ComposeJvmCall
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer

object O_2 {
    /** rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange). */
    @JvmStatic fun n(skipPartiallyExpanded: Boolean, confirmValueChange: Any?, composer: Composer, changed: Int, mask: Int): SheetState =
        ComposeJvmCall.call(
            "androidx.compose.material3.ModalBottomSheetKt", "rememberModalBottomSheetState", null, skipPartiallyExpanded,
            confirmValueChange, composer, changed, mask,
        ) as SheetState

    /** ModalBottomSheet-dYc4hso(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor,
     *  contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content). */
    @JvmStatic fun a(
        onDismissRequest: () -> Unit, modifier: Any?, sheetState: SheetState?, sheetMaxWidth: Float, shape: Any?,
        containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        windowInsets: Any?, properties: Any?, content: Any, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        ComposeJvmCall.call(
            "androidx.compose.material3.ModalBottomSheetKt", "ModalBottomSheet-dYc4hso", null, onDismissRequest, modifier,
            sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle,
            windowInsets, properties, content, composer, changed, changed1, mask,
        )
    }
}

/** SheetState.isVisible. */
fun SheetState.l(): Boolean = isVisible
