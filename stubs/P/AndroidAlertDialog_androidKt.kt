// Stand-in for androidx.compose.material.AndroidAlertDialog_androidKt (material 1.7.6): both AlertDialogs take colours
// and have JVM names Java cannot call. Top-level functions, as in the library, so the changed flags line up with the
// callers' (a member of an object would add a slot for the object).
@file:JvmName("AndroidAlertDialog_androidKt")

package P

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

/** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, backgroundColor, contentColor, properties). */
@JvmName("a") @Composable
fun a(
    onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier? = Modifier,
    dismissButton: (@Composable () -> Unit)? = null, title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null, shape: Shape? = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.surface, contentColor: Color = contentColorFor(backgroundColor),
    properties: DialogProperties? = DialogProperties(),
) {
    // A null modifier, shape or properties gets the default here; the library's are non-null.
    AlertDialog(
        onDismissRequest, confirmButton, modifier ?: Modifier, dismissButton, title, text,
        shape ?: MaterialTheme.shapes.medium, backgroundColor, contentColor, properties ?: DialogProperties(),
    )
}

/** AlertDialog(onDismissRequest, buttons, modifier, title, text, shape, backgroundColor, contentColor, properties). */
@JvmName("b") @Composable
fun b(
    onDismissRequest: () -> Unit, buttons: @Composable () -> Unit, modifier: Modifier? = Modifier,
    title: (@Composable () -> Unit)? = null, text: (@Composable () -> Unit)? = null,
    shape: Shape? = MaterialTheme.shapes.medium, backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor), properties: DialogProperties? = DialogProperties(),
) {
    // Nulls fall back to defaults here too.
    AlertDialog(
        onDismissRequest, buttons, modifier ?: Modifier, title, text, shape ?: MaterialTheme.shapes.medium,
        backgroundColor, contentColor, properties ?: DialogProperties(),
    )
}
