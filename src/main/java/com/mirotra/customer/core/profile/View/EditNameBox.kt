/*
 * Shows a name-editing form as a lazy list: a first item built from nameState, flagState and
 * nameRegex, a divider while flagState is set, a single-line text field bound to editTextState,
 * and a save button. The caller owns every state and passes it in, so reading them during
 * composition makes the list recompose when they change. On click, the button checks flagState
 * and, only when it is clear, sends both trimmed texts to ProfileViewModel.updateName and then
 * calls onSaved. Keyboard and navigation-bar padding differ by Android version.
 */
package com.mirotra.customer.core.profile.View

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import androidx.compose.material3.HorizontalDivider

/**
 * Holds the states and callbacks the form needs, so that the caller can draw the form by invoking
 * the instance with a box scope.
 */
internal class EditNameBox(
    private val nameState: MutableState<String>,
    private val flagState: MutableState<Boolean>,
    private val nameRegex: Regex,
    private val editTextState: MutableState<String>,
    private val viewModel: ProfileViewModel,
    private val onSaved: () -> Unit,
) {
    /**
     * The opt-in is required because imeNestedScroll, used on the button, is an experimental
     * layout API.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // The item order is fixed: name item, optional divider, text field, button. imePadding is
        // applied before the version branch, so the keyboard inset pads the list on every Android
        // version.
        LazyColumn(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(
                    start = dimensionResource(id = R.dimen.space_12dp),
                    top = 2.dp,
                    end = dimensionResource(id = R.dimen.space_12dp),
                    bottom = 5.dp
                )
                .imePadding()
                .let {
                    // Up to Android 10 the list fills the box and pads itself by the window insets
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        it
                            .fillMaxSize()
                            .windowInsetsPadding(WindowInsets.navigationBars)
                    } else {
                        // From Android 11 on, the list only fills the width, so its height follows
                        // its items, and no navigation-bar padding is added here.
                        it
                            .fillMaxWidth()
                    }
                },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                item(
                    content = EditNameItemContent(
                        nameState,
                        flagState,
                        nameRegex
                    )
                )
                if (isFlagSet(flagState = flagState)) {
                    // Because flagState is read while the list is built, setting or clearing it
                    // recomposes the list and adds or drops this item between the name item and
                    // the text field.
                    item {
                        DividerUI()
                    }
                }
                item {
                    // Each edit goes through the handler built from nameRegex and editTextState
                    // rather than being written straight into the state, so what is shown is
                    // whatever that handler stores.
                    OutlinedTextField(
                        value = getName(editTextState = editTextState),
                        onValueChange = DescriptionChangeHandler(
                            nameRegex,
                            editTextState
                        ),
                        modifier = Modifier
                            .fillMaxWidth(),
                        textStyle = TextStyle(
                            color = colorResource(id = R.color.text_color)
                        ),
                        label = {
                            Text(
                                text = stringResource(id = if (getName(editTextState = editTextState).isEmpty()) R.string.profile_name_text else R.string.general_required_field_text),
                                color = colorResource(id = R.color.text_color)
                            )
                        },
                        singleLine = true,
                        shape = RoundedCornerShape(dimensionResource(id = 2131165319)),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = colorResource(id = R.color.green_dark)
                        )
                    )
                }
                item {
                    // A click while flagState is set does nothing: it neither saves nor calls
                    // onSaved.
                    Button(
                        onClick = {
                            if (!isFlagSet(flagState = flagState)) {
                                // The first argument comes from nameState and the second from
                                // editTextState. Both are trimmed, so "  Ann " is sent as "Ann".
                                viewModel.updateName(
                                    getEditText(nameState).trim(),
                                    getName(editTextState = editTextState).trim()
                                )
                                // onSaved runs right after updateName returns, in the same click.
                                onSaved()
                            }
                        },
                        modifier = Modifier
                            .height(55.dp)
                            .padding(bottom = 5.dp)
                            .imePadding()
                            .imeNestedScroll()
                            .fillMaxSize(),
                        shape = RoundedCornerShape(dimensionResource(id = 2131165318)),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(
                                id = R.color.green_dark
                            )
                        )
                    ) {
                        // The label is the same whatever the flag state; only the click handler
                        // checks the flag.
                        Text(text = stringResource(id = R.string.save))
                    }
                }
            }
        )
    }
}

/** Whether the name field's error flag is set (getFlagState). */
internal fun isFlagSet(flagState: MutableState<Boolean>): Boolean = getFlagState(flagState)

/** The text of the last-name field (getNameState). */
internal fun getName(editTextState: MutableState<String>): String = getNameState(editTextState)

/** The text of the first-name field (getTextState). */
internal fun getEditText(state: MutableState<String>): String = getTextState(state)

/** The line drawn under the first-name field while its error flag is set. */
@Composable
internal fun DividerUI() {
    // The divider is 1 dp thick and takes its colour from the divider_line resource.
    HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.divider_line))
}
