/*
 * Shows a profile row with the user's email and an edit button, plus a modal bottom sheet for
 * changing that email. ProfileEditEmail holds a remembered visibility flag: the edit button sets
 * it, which composes EditEmailBottomSheet, and the sheet's onClose clears it. The sheet keeps the
 * edited text and a validation flag in remembered state. It starts hidden and is shown by a
 * LaunchedEffect on first composition. It hands both states, the length limit, the regex and the
 * callbacks to EditEmailContent. A saved string is wrapped back into a TextFieldValue before it
 * reaches the caller's onValueChange.
 */
package com.mirotra.customer.core.profile.View

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@SuppressLint("UnusedBoxWithConstraintsScope")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditEmailBottomSheet(
    initialEmail: String,
    onClose: () -> Unit,
    onSave: (TextFieldValue) -> Unit
) {
    val sheetState: SheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    val emailField = remember {
        mutableStateOf(TextFieldValue("$initialEmail"))
    }
    val isValidate = remember {
        mutableStateOf(false)
    }

    val contentColor = colorResource(id = 2131100636)

    val emailRegex = """^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\.[a-zA-Z]{2,}$""".toRegex()

    // show sheet right after composition
    LaunchedEffect(Unit) { coroutineScope.launch { sheetState.show() } }

    // Dismissal launches the hide animation and calls onClose at once without waiting for it; in
    // ProfileEditEmail, onClose clears the flag that keeps this sheet composed.
    ModalBottomSheet(
        onDismissRequest = { coroutineScope.launch { sheetState.hide() }; onClose() },
        sheetState = sheetState,
        containerColor = colorResource(id = 2131099689),
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        properties = ModalBottomSheetDefaults.properties(isFocusable = true, shouldDismissOnBackPress = true)
    ) {
        // Navigation-bar and IME padding are applied before the fixed 25 dp, so the content stays
        // above the keyboard and the system bar.
        BoxWithConstraints(
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding()
                .padding(bottom = 25.dp),
            // 50 is the maximum accepted email length
            content = { EditEmailContent(
                contentColor,
                emailField,
                isValidate,
                50,
                emailRegex,
                initialEmail,
                { email: String -> onSave(TextFieldValue(email)) },
                coroutineScope,
                onClose,
                sheetState
            )(this) }
        )
    }
}

@Composable
fun ProfileEditEmail(
    view: View,
    icon: Painter,
    text: String,
    iconEdit: Painter,
    onValueChange: (email: TextFieldValue) -> Unit
) {
    var isDialogVisible by remember {
        mutableStateOf(false)
    }

    // Keyed on view, so the sheet is closed on first composition and again whenever a different
    // View is passed in.
    LaunchedEffect(view) {
        isDialogVisible = false
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            icon, null, Modifier.size(24.dp),
            tint = colorResource(id = 2131100940)
        )
        Spacer(Modifier.width(2.dp))
        Text(
            if (text.isEmpty()) stringResource(id = 2131952054) else text,
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            color = colorResource(id = 2131100940)
        )
        Spacer(Modifier.width(8.dp))
        IconButton(
            onClick = { isDialogVisible = true },
            Modifier.size(24.dp),
        ) {
            Icon(
                iconEdit, contentDescription = "Edit", tint = colorResource(id = 2131100940)
            )
        }
    }
    // The sheet exists only while the flag is set; onSave is forwarded unchanged, so only onClose
    // removes the sheet.
    if (isDialogVisible) {
        EditEmailBottomSheet(
            initialEmail = text,
            onClose = {
                isDialogVisible = false
            },
            onSave = onValueChange
        )
    }
}
