/*
 * Shows the content of a bottom sheet for editing an email address: a single-line text field, an
 * error message and a done button, all driven by state that the caller owns. Each edit goes
 * through a handler built from the length limit, the regex and both state holders. The boolean
 * state works as an error flag: when it is true the field is marked as an error and the message
 * appears. The button submits only when the flag is false and the regex matches the whole text.
 * After submitting, it starts a coroutine with the sheet state on the given scope and then calls
 * onDone.
 */
package com.mirotra.customer.core.profile.View

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * emailValid is read as an error flag, not as a success flag: true marks the field as an error and
 * blocks submission. The caller keeps both MutableStates, so the field's text and its error state
 * outlive recomposition of this content.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class EditEmailContent(
    private val textColor: Color,
    private val emailField: MutableState<TextFieldValue>,
    private val emailValid: MutableState<Boolean>,
    private val emailLength: Int,
    private val validator: Regex,
    private val hint: String,
    private val onSubmit: (String) -> Unit,
    private val scope: CoroutineScope,
    private val onDone: () -> Unit,
    private val sheetState: SheetState,
) {

    /**
     * Called like a function inside a BoxWithConstraints content block, so the sheet's layout is
     * written as a single call.
     */
    @Composable
    operator fun invoke(
        boxScope: BoxWithConstraintsScope,
    ) {
        // Bottom sheet paddings
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.backgroundPrimary))
                .padding(dimensionResource(id = R.dimen.default_padding_medium))
                .let { mod -> mod.imePadding() }
                .let { mod ->
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                        // On Android 10 (Q) and lower, the column also keeps clear of the navigation
                        // bars and the keyboard. Newer versions only fill the width.
                        mod.fillMaxWidth().windowInsetsPadding(WindowInsets.navigationBars).imePadding()
                    else
                        mod.fillMaxWidth()
                },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Only the focused underline colour is replaced; every other colour keeps the Material
            // 3 default.
            val defaultTextFieldColors: TextFieldColors = TextFieldDefaults.colors(
                focusedIndicatorColor = colorResource(id = R.color.accentPrimary)
            )
            // onValueChange gets the length limit, regex and both states, so the typed text and
            // the error flag are updated in one place.
            TextField(
                value = emailField.value,
                onValueChange = EmailValueChangeHandler(emailLength, validator, emailField, emailValid),
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                textStyle = TextStyle(color = colorResource(id = R.color.textMain)),
                label = EmailHintContent(hint),
                isError = emailValid.value,
                shape = RoundedCornerShape(12.dp),
                colors = defaultTextFieldColors
            )
            // The message follows the same flag as isError, so it appears and disappears together
            // with the field's error styling.
            if (emailValid.value) {
                Text(
                    text = stringResource(id = R.string.phone_validation_use_valid_phone),
                    color = textColor,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Gives the button the same accent colour as the focused text field underline.
            val buttonColors: ButtonColors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.accentPrimary)
            )
            Button(
                modifier = Modifier
                    .height(50.dp)
                    .let { mod ->
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                            // On Android 10 and lower, the button repeats the column's
                            // navigation-bar and keyboard insets and adds a 5dp bottom gap.
                            mod.fillMaxWidth().windowInsetsPadding(WindowInsets.navigationBars).imePadding()
                                .padding(bottom = 5.dp)
                        else
                            mod.fillMaxWidth()
                    },
                shape = RoundedCornerShape(10.dp),
                colors = buttonColors,
                onClick = {
                    // Submit validation
                    when {
                        !emailValid.value && validator.matches(emailField.value.text) -> {
                            onSubmit(emailField.value.text)
                            // launch returns without waiting for the block, so onDone runs without
                            // waiting for the sheet dismissal to finish.
                            scope.launch(block = DismissSheetCoroutine(sheetState))
                            onDone()
                        }
                        else -> {
                            // Raising the flag shows the error styling and message. For example,
                            // with the text "abc" and no regex match, pressing the button only
                            // marks the error and does not submit.
                            emailValid.value = true
                        }
                    }
                }
            ) {
                // Button label taken from a shared common string resource.
                Text(
                    text = stringResource(id = R.string.common_btn_done)
                )
            }
        }
    }
}
