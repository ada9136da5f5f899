/*
 * Draws the screen where the user types the SMS code and a new password twice, then submits or
 * goes back. Field values are read from the view model's collected state, and edits go back
 * through handler objects built from the view model. Remembered local states hold the two password
 * error messages, the resend countdown and the flags given to the focus handlers. A one-second
 * loop runs the countdown down, and the resend button is enabled only at zero. validateForm runs
 * every check without stopping at the first failure. validateCode forwards its codeError and
 * validationError states into validateForm's password and confirmation slots, so they receive the
 * length and mismatch messages.
 */
package com.mirotra.customer.core.auth.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirotra.customer.R
import com.mirotra.customer.core.auth.viewModel.ResetPasswordUiState
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * The BoxWithConstraints content never reads its constraint scope, so the lint warning about the
 * unused scope is suppressed.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun SmsResetPassView(viewModel: ResetPasswordViewModel, onBackClick: () -> Unit) {

    // May be null when no software keyboard controller is available, which is why the tap handler
    // below calls hide() with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // Scope tied to this composition, handed to the submit handler so its work is cancelled when
    // the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Starts at 59, so resending stays disabled for the first 59 seconds after the screen appears.
    val countdownSeconds = remember { mutableStateOf(59) }
    var resendEnabled by remember { mutableStateOf(true) }
    // Password errors live only in this composition, unlike the code errors, which are stored in
    // the view model's state.
    val passwordError = remember { mutableStateOf<String?>(null) }
    val passwordConfirmError = remember { mutableStateOf<String?>(null) }

    // Every emission of viewModel.scope recomposes the screen, and the three text fields read
    // their current text from this value.
    val uiState = viewModel.scope.collectAsState()

    // These three flags are only handed to the focus-change handlers below.
    val isReselect = remember { mutableStateOf(false) }
    val isSelected = remember { mutableStateOf(false) }
    val setStartRotation = remember { mutableStateOf(false) }

    // The key is a Boolean, so the effect restarts only when the countdown moves between zero and
    // above zero. For example, when something sets it from 0 back to 59, the key flips to true and
    // a new loop starts. Setting it to 59 while it is still at 30 keeps the current loop, which
    // carries on from 59.
    LaunchedEffect(key1 = countdownSeconds.value > 0) {
        // Re-reads the state on every pass, so a value changed from outside the loop is picked up
        // before the next delay.
        while (countdownSeconds.value > 0) {
            delay(1000L)
            countdownSeconds.value = countdownSeconds.value - 1
        }
    }

    // The clickable has no indication and its own remembered interaction source, so a tap on empty
    // space hides the keyboard without a ripple.
    BoxWithConstraints(
        Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { keyboardController?.hide() }
    ) {
        // The outer column stacks the form block above the button bar with 22 dp between them.
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(22.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 40.dp, top = 145.dp, end = 40.dp),
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.sms_reset_pass_title),
                    modifier = Modifier.align(Alignment.Start),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(R.color.color_black)
                )
                // The description text and the formatted phone number are joined with a single
                // space.
                Text(
                    text = "${stringResource(R.string.sms_reset_pass_description)} ${
                        CustomerFormatHelper.formatPhoneNumber(viewModel.phoneNumber)
                    }",
                    modifier = Modifier.align(Alignment.Start),
                    fontSize = 14.sp,
                    color = colorResource(R.color.color_black)
                )
                // Marked as an error when either the validation message or the code message is
                // set. Both can be shown below at the same time.
                OutlinedTextField(
                    value = uiState.value.code,
                    onValueChange = SmsResetPassCodeListener(viewModel),
                    modifier = Modifier
                        .width(290.dp)
                        .onFocusChanged(SmsResetPassAuthStateUpdater(viewModel, isReselect)),
                    textStyle = TextStyle(
                        color = colorResource(R.color.color_black),
                        textAlign = TextAlign.Center
                    ),
                    placeholder = { Text(text = stringResource(R.string.sms_reset_pass_code_label)) },
                    isError = uiState.value.validationError != null || uiState.value.codeError != null,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Number
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(0.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedBorderColor = colorResource(R.color.yuma_orange),
                        unfocusedBorderColor = Color.Gray,
                        disabledBorderColor = Color.Gray
                    )
                )
                // uiState.value is a property read, so Kotlin cannot smart-cast it after the null
                // check. The elvis fallback only satisfies the type, and the guard means the empty
                // string is never shown.
                if (uiState.value.validationError != null)
                    Text(
                        text = uiState.value.validationError ?: "",
                        modifier = Modifier.padding(
                            start = dimensionResource(id = R.dimen.yuma_side_paddings)
                        ),
                        color = Color.Red
                    )
                // Shown independently of the validation message above, so a code with both errors
                // shows two red lines.
                if (uiState.value.codeError != null)
                    Text(
                        text = uiState.value.codeError ?: "",
                        modifier = Modifier.padding(
                            start = dimensionResource(id = R.dimen.yuma_side_paddings)
                        ),
                        color = Color.Red
                    )
                // The password's error state comes from the local passwordError, not from the view
                // model.
                OutlinedTextField(
                    value = uiState.value.password,
                    onValueChange = SmsResetPassPhoneListener(viewModel),
                    modifier = Modifier
                        .width(290.dp)
                        .onFocusChanged(remember { SmsResetPassStateListener(isSelected, passwordError) }),
                    textStyle = TextStyle(
                        color = colorResource(R.color.color_black),
                        textAlign = TextAlign.Center
                    ),
                    placeholder = { Text(text = stringResource(R.string.sms_reset_pass_password_label)) },
                    isError = passwordError.value != null,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Password
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(0.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedBorderColor = colorResource(R.color.yuma_orange),
                        unfocusedBorderColor = Color.Gray,
                        disabledBorderColor = Color.Gray
                    )
                )
                // Set by validateForm and possibly by the remembered focus handler that receives
                // it.
                if (passwordError.value != null)
                    Text(
                        text = passwordError.value ?: "",
                        modifier = Modifier.padding(
                            start = dimensionResource(id = R.dimen.yuma_side_paddings)
                        ),
                        color = Color.Red
                    )

                // The confirmation field's value also comes from the view model state, and
                // validateForm compares it with the password.
                OutlinedTextField(
                    value = uiState.value.confirmPassword,
                    onValueChange = SmsResetPassPasswordListener(viewModel),
                    modifier = Modifier
                        .width(290.dp)
                        .onFocusChanged(remember { SmsResetPassFlagUpdater(setStartRotation, passwordConfirmError) }),
                    textStyle = TextStyle(
                        color = colorResource(R.color.color_black),
                        textAlign = TextAlign.Center
                    ),
                    placeholder = { Text(text = stringResource(R.string.sms_reset_pass_confirm_password_label)) },
                    isError = passwordConfirmError.value != null,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Password
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(0.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedBorderColor = colorResource(R.color.yuma_orange),
                        unfocusedBorderColor = Color.Gray,
                        disabledBorderColor = Color.Gray
                    )
                )
                // Stays visible until passwordConfirmError is cleared, which validateForm does
                // once the two passwords match.
                if (passwordConfirmError.value != null)
                    Text(
                        text = passwordConfirmError.value ?: "",
                        modifier = Modifier.padding(
                            start = dimensionResource(id = R.dimen.yuma_side_paddings)
                        ),
                        color = Color.Red
                    )
                // resendEnabled starts as true and is not changed anywhere in this function, so
                // the resend row is composed from the start.
                if (resendEnabled) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon sits outside the TextButton, so it stays tinted even while the
                        // button is disabled.
                        Icon(
                            painter = painterResource(R.drawable.ic_refresh),
                            null,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(24.dp),
                            tint = colorResource(id = R.color.color_pink)
                        )
                        // Resending is only possible once the countdown has run out
                        TextButton(
                            onClick = SmsResetPassResendAction(viewModel, context, countdownSeconds),
                            enabled = countdownSeconds.value == 0,
                            content = { SmsResetPassButtonText(countdownSeconds)(this) }
                        )
                    }
                }
            }
            // Because the column has a weighted child, it fills the height it is given, and this
            // spacer takes what is left, which pushes the button bar to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 10.dp)
            ) {
                // Both buttons have weight 1f, so each takes half the width minus the 10 dp gap.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Back does no validation and calls the caller's callback directly.
                    Button(
                        onClick = onBackClick,
                        Modifier
                            .weight(1f)
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp)),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(
                                id = R.color.yuma_orange
                            )
                        )
                    ) {
                        Text(text = stringResource(R.string.back))
                    }
                    // The submit handler receives the same state handles that validateForm takes,
                    // plus the coroutine scope for its asynchronous work.
                    Button(
                        onClick = SmsResetPassSubmitLaunch(
                            coroutineScope,
                            viewModel,
                            context,
                            uiState,
                            passwordError,
                            passwordConfirmError
                        ),
                        Modifier
                            .weight(1f)
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp)),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(
                                id = R.color.yuma_orange
                            )
                        )
                    ) {
                        // The submit label reuses the title string shown at the top of the screen.
                        Text(text = stringResource(R.string.sms_reset_pass_title))
                    }
                }
            }
        }
    }
}

/**
 * Checks the code and both password fields, stores the error messages and
 * returns whether the form can be submitted.
 */
internal fun validateForm(
    viewModel: ResetPasswordViewModel,
    context: Context,
    uiState: State<ResetPasswordUiState>,
    passwordError: MutableState<String?>,
    passwordConfirmError: MutableState<String?>
): Boolean {
    // Starts as true and only ever moves to false, so one failed check makes the whole result
    // false while the rest of the checks still set their messages.
    var isValid = true
    // isBlank treats a code made only of whitespace as empty, so "   " gets the empty-code message
    // rather than the length message.
    if (uiState.value.code.isBlank()) {
        // update from kotlinx.coroutines.flow replaces the state atomically, and copy keeps every
        // other field as it was.
        viewModel.state.update {
            it.copy(validationError = context.getString(R.string.sms_reset_pass_code_error))
        }
        isValid = false
    } else if (uiState.value.code.length < 4) {
        viewModel.state.update {
            it.copy(validationError = context.getString(R.string.sms_reset_pass_code_error_length))
        }
        isValid = false
    } else
        viewModel.state.update { it.copy(validationError = null) }
    // Reads the snapshot held by uiState, not the view model's state flow directly. For example, a
    // password of "abc12" has 5 characters and fails.
    if (uiState.value.password.length < 6) {
        passwordError.value = context.getString(R.string.sms_reset_pass_phone_error)
        isValid = false
    } else passwordError.value = null
    // The mismatch check runs regardless of the length check. Two empty fields are equal, so they
    // get only the length error and no mismatch error.
    if (uiState.value.password != uiState.value.confirmPassword) {
        passwordConfirmError.value = context.getString(R.string.sms_reset_pass_password_error)
        isValid = false
    } else passwordConfirmError.value = null
    // For example, code "12" with "abc12" in both password fields sets the code length message and
    // the password message, clears the mismatch message and returns false.
    return isValid
}

/** The phone reset screen's change password (SubmitCodeAction) checks the form as this screen does. */
internal fun validateCode(
    viewModel: ResetPasswordViewModel,
    context: Context,
    uiState: State<ResetPasswordUiState>,
    codeError: MutableState<String?>,
    validationError: MutableState<String?>
): Boolean = validateForm(viewModel, context, uiState, codeError, validationError)
