/*
 * Renders the screen for entering an SMS code and checks that code before it is verified. The
 * composable reads the code and both error messages from the view model's uiState flow. Typing,
 * focus changes, resend, back and continue are each handled by a helper factory, which receives
 * the view model and any local state it needs, such as the countdown. A countdown that starts at
 * 59 seconds controls when resend is enabled. checkCode rejects blank or short codes and writes
 * validationError back into the same flow the screen renders from.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.ui.AuthView
import com.mirotra.customer.R
import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import com.mirotra.customer.core.auth.viewModel.ResetPasswordUiState
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * The scope's constraints are never read, which is why the lint warning is suppressed. isEnabled,
 * authView, onBackClick and onContinueClick are not used directly here; they are only passed on to
 * the helper factories for the buttons.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun SmsCodeEntryView(
    authView: AuthView,
    onContinueClick: (Boolean) -> Unit,
    isEnabled: Boolean,
    viewModel: AuthViewModel,
    onBackClick: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The State object is kept itself, not its delegated value, so the same instance can be passed
    // to the resend action and to the button-label factory. Starting at 59 keeps resend disabled
    // until the countdown reaches zero.
    val timerSeconds = remember { mutableStateOf(59) }
    var isShowBackIcon by remember { mutableStateOf(true) }

    // The screen recomposes on every emission, and each read below goes through uiState.value. The
    // field and error texts therefore always show the latest code and errors from the view model.
    val uiState = viewModel.uiState.collectAsState()

    // In the code shown, this flag is only passed to the focus-change handler.
    val mLoginSuccessful = remember { mutableStateOf(false) }

    // Counts the resend timer down once per second
    LaunchedEffect(key1 = timerSeconds.value > 0) {
        // The effect is keyed on a Boolean, so it restarts only when that Boolean flips. When the
        // count goes from 1 to 0, the key becomes false and a new effect starts, but its loop
        // exits at once. If the value is later set above zero, the key becomes true again and the
        // countdown runs again.
        while (timerSeconds.value > 0) {
            delay(1000)
            // Writing to the State recomposes the button label. On reaching 0, it also flips the
            // effect key and enables resend.
            timerSeconds.value--
        }
    }

    // A tap anywhere on the background hides the soft keyboard. The null indication with its own
    // interaction source means the tap shows no ripple.
    val containerModifier = Modifier
        .fillMaxSize()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            keyboardController?.hide()
        }

    BoxWithConstraints(modifier = containerModifier) {
        Column(modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(22.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {

            // Basic information container
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, end = 40.dp, top = 145.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // Title
                Text(
                    text = stringResource(R.string.sms_code_entry_title),
                    modifier = Modifier.align(Alignment.Start),
                    color = colorResource(id = R.color.primaryTextColor),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )

                // Sub title - phone number hint
                Text(
                    text = stringResource(R.string.sms_code_entry_sub_title) + " " + CustomerFormatHelper.formatPhoneNumber(viewModel.phoneNumber),
                    modifier = Modifier.align(Alignment.Start),
                    color = colorResource(id = R.color.primaryTextColor),
                    fontSize = 14.sp
                )

                // TextField
                OutlinedTextField(
                    value = uiState.value.code,
                    onValueChange = SmsCodeEntryPhoneListener(viewModel),
                    modifier = Modifier
                        .width(290.dp)
                        .onFocusChanged(SmsCodeEntryAuthStateUpdater(viewModel, mLoginSuccessful)),
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.primaryTextColor),
                        textAlign = TextAlign.Center
                    ),
                    placeholder = { Text(text = "0000") },
                    isError = (uiState.value.codeError != null || uiState.value.validationError != null),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Number
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(0.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedBorderColor = colorResource(id = R.color.primaryColor),
                        unfocusedBorderColor = Color.Gray,
                        disabledBorderColor = Color.Gray
                    ),
                )
                // This error and the validation error below are independent, so both can appear at
                // once. isError on the field is true when either one is set.
                if (uiState.value.codeError != null) {
                    Text(
                        text = uiState.value.codeError ?: "",
                        color = Color.Red,
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.spacing_16dp))
                    )
                }

                // validationError is set and cleared by checkCode.
                if (uiState.value.validationError != null) {
                    Text(
                        text = uiState.value.validationError ?: "",
                        color = Color.Red,
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.spacing_16dp))
                    )
                }

                if (isShowBackIcon){
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_backward),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(24.dp),
                            tint = colorResource(id = R.color.caption_text)
                        )

                        // Resend can only be tapped after the countdown has reached exactly zero.
                        // The label is built from the same timerSeconds state, so it updates every
                        // second.
                        TextButton(
                            onClick = SmsCodeEntryResendAction(isEnabled, viewModel, context, timerSeconds),
                            enabled = timerSeconds.value == 0,
                            content = { SmsCodeEntryCountButtonText(timerSeconds)(this) }
                        )
                    }
                }
            }

            // Because the parent Column has a weighted child, it fills the bounded height of
            // BoxWithConstraints. The spacer then takes all leftover height and pushes the button
            // row to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // Button section
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 10.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Both the click action and the label of this button depend on isEnabled.
                    // authView and onBackClick reach the screen's logic only through this button.
                    Button(
                        onClick = SmsCodeEntryActionClick(isEnabled, onBackClick, authView),
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp)
                            .clip(RoundedCornerShape(24.dp)),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.primaryColor)
                        ),
                        content = { SmsCodeEntrySubmitButtonText(isEnabled)(this) }
                    )

                    // Continue button: validates the code and verifies it
                    Button(
                        onClick = SmsCodeEntryVerifyLaunch(coroutineScope, isEnabled, viewModel, context, uiState, onContinueClick),
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp)),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.primaryColor)
                        )
                    ) {
                        Text(
                            text = stringResource(R.string.continue_btn_title)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns true only for a non-blank code of at least four characters. Each outcome also writes
 * validationError into the view model's flow, so the red message under the field updates on the
 * next recomposition. The code is read from the State passed in, but the write goes through
 * viewModel.uiState.update.
 */
internal fun checkCode(viewModel: AuthViewModel, uiState: State<ResetPasswordUiState>, context: Context): Boolean {
    // isNotBlank treats whitespace as empty. For example, "   " is caught here and gets
    // login_code_error, not the length error.
    val isCodeValid = uiState.value.code.isNotBlank()

    if (!isCodeValid) {
        viewModel.uiState.update { it.copy (validationError = context.getString(R.string.login_code_error))}
        return false
    } else {
        // There is only a lower bound. "123" has length 3 and fails with invalid_code_error.
        // "12345" passes, and so does "12 4", because that is four characters and not blank.
        if (uiState.value.code.length < 4) {
            viewModel.uiState.update { it.copy (validationError = context.getString(R.string.invalid_code_error))}
            return false
        }
    }
    // Clearing the error is needed because an earlier failed check leaves its message in the flow.
    // Without this step, a now-valid code would still show the red text and mark the field as an
    // error.
    viewModel.uiState.update { it.copy (validationError = null)}
    return true
}
