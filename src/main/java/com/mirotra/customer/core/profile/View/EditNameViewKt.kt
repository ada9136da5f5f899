/*
 * Shows a profile row with an icon, a label and an edit button, and opens a modal bottom sheet for
 * editing the given and last name. ProfileEditName keeps a local open flag: the button sets it, a
 * change of view resets it, and the sheet's onClose clears it. ShowEditBottomName holds local name
 * states, reloads data through viewModel whenever the sheet becomes visible, and hands the states
 * to EditNameBox.
 */
package com.mirotra.customer.core.profile.View

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import kotlinx.coroutines.launch

@Composable
fun ProfileEditName(
    viewModel: ProfileViewModel,
    view: View,
    icon: Painter,
    text: String,
    iconEdit: Painter
) {
    val flagState = remember {mutableStateOf(false)}
    // This is keyed on view, so it runs on first composition and again whenever a different view
    // is passed, which closes the editor.
    LaunchedEffect(view) {
        flagState.value = false
    }

    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = R.color.textSecondary)
        )
        Spacer(modifier = Modifier.width(2.dp))

        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            color = colorResource(id = R.color.textSecondary)
        )
        Spacer(modifier = Modifier.width(8.dp))
        IconButton(
            onClick = { flagState.value = true },
            modifier = Modifier.size(24.dp)
        )
        {

            Icon(
                painter = iconEdit,
                contentDescription = "Edit",
                tint = colorResource(id = R.color.textSecondary)
            )
        }
    }
    // The sheet is composed only while the flag is true, and its onClose lambda sets the flag to
    // false, so closing removes the sheet. Its initial names come from the current profile, or are
    // empty when the profile is null.
    if (flagState.value) {
        ShowEditBottomName(
            viewModel = viewModel,
            viewModel.profileLiveData.value?.givenName ?: "",
            viewModel.profileLiveData.value?.lastNameValue ?: "",
            { flagState.value = false }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun ShowEditBottomName(viewModel: ProfileViewModel, name: String?, text: String?, onClose: () -> Unit) {
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    val scope = rememberCoroutineScope()
    // remember keeps these states across recompositions, so later name or text arguments do not
    // reset them; only the profileLiveData effect below overwrites them.
    val nameState = remember { mutableStateOf(name ?: "") }
    val editText = remember { mutableStateOf(text ?: "") }
    val flagState = remember { mutableStateOf(false) }

    // This accepts only letters, digits, whitespace and hyphens, and it also accepts the empty
    // string; the Regex is rebuilt on every recomposition.
    val validator = "^[\\p{L}0-9\\s-]*$".toRegex()

    // This is keyed on visibility, so loadData runs each time the sheet turns visible, not when it
    // hides.
    LaunchedEffect(sheetState.isVisible) {
        if (sheetState.isVisible) {
            viewModel.loadData()
        }
    }
    // This is keyed on the profile value read during composition, so it runs on the first
    // composition and whenever a recomposition sees a different value; it replaces both fields and
    // discards unsaved typing.
    LaunchedEffect(viewModel.profileLiveData.value) {
        setNameState(nameState, viewModel.profileLiveData.value?.givenName ?: "")
        setTextState(editText, viewModel.profileLiveData.value?.lastNameValue ?: "")
    }
    // Dismissal launches the hide animation in scope and calls onClose at once, without waiting
    // for the animation to finish.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.hide() }
            onClose()
        },
        sheetState = sheetState,
        containerColor = colorResource(id = R.color.bg_sheet),
        contentWindowInsets = { WindowInsets(0,0,0,0) },
        properties = ModalBottomSheetDefaults.properties(isFocusable = true, shouldDismissOnBackPress = true)
    ) {
                // imePadding keeps the content above the keyboard. EditNameBox(...) returns a
                // content function, which is then called with this BoxWithConstraints scope.
                BoxWithConstraints(
                    modifier = Modifier
                        .imePadding()
                        .imeNestedScroll()
                        .padding(bottom = 35.dp)
                        .background(colorResource(id = R.color.bg_sheet)),
                    content = { EditNameBox(nameState, flagState, validator, editText, viewModel, onClose)(this) }
                )
        }

}
/**
 * These are plain MutableState accessors; a write here recomposes every reader of that state.
 */
internal fun setTextState(state: MutableState<String>, value: String) { state.value = value }
internal fun getFlagState(state: MutableState<Boolean>): Boolean = state.value
internal fun setFlagState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun getTextState(state: MutableState<String>): String = state.value
internal fun setNameState(state: MutableState<String>, value: String) { state.value = value }
internal fun getNameState(state: MutableState<String>): String = state.value
