/*
 * Shows the step where the customer types the SMS code sent to their phone during an order, and
 * checks that code before the flow continues. The screen collects the view model's uiState flow as
 * Compose state and draws the code, error texts and button states from it. validateAndUpdate
 * writes codeError back into mutableUiState, and that change comes back through the same collected
 * state to redraw the screen. A countdownState holding 59 seconds is shared by a ticking effect,
 * the resend button's enabled flag and the resend helpers, so resending only becomes possible once
 * it reaches zero.
 */
package com.mirotra.customer.core.order.view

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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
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
import com.mirotra.customer.core.auth.viewModel.ResetPasswordUiState
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper
import com.mirotra.customer.core.order.viewModel.OrderViewModel
import com.mirotra.customer.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Builds the whole screen: a scrollable form with the hint, the target phone, the code field,
 * error lines and a resend row, then a Cancel/OK row. Tapping Cancel only calls onBackClick, while
 * OK is handled by SendSmsCodeAction, which also receives onContinueClick.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun VerifySmsEntryView(
    onContinueClick: (Boolean) -> Unit,
    viewModel: OrderViewModel,
    onBackClick: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The MutableState is kept as its own value so the same object can be handed to
    // ResendSmsAction and VerifySmsCountdownText, while countdown reads and writes it through
    // delegation. Starting at 59 with one tick per second, resend becomes enabled after about 59
    // seconds.
    val countdownState = remember { mutableStateOf(59) }
    var countdown by countdownState
    val isResendAvailable by remember { mutableStateOf(true) }
    // Every emission of the view model's uiState recomposes the screen. This includes the
    // codeError changes made by validateAndUpdate through mutableUiState.
    val uiState = viewModel.uiState.collectAsState()
    // Only VerifySmsStateObserver receives this flag. Nothing else in this screen reads it.
    val isCodeFocused = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // Ticks the resend countdown down once per second until it reaches zero.
    LaunchedEffect(countdown > 0) {
        while (countdown > 0) {
            delay(1000)
            countdown--
        }
    }

    val interactionSource = remember { MutableInteractionSource() }

    // The clickable has a remembered interaction source and no indication. Tapping any empty part
    // of the screen therefore hides the soft keyboard without drawing a ripple.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = interactionSource, indication = null) {
                keyboardController?.hide()
            }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(22.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .padding(top = 145.dp),
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.on_order_hint_verify_sms),
                    modifier = Modifier.align(Alignment.Start),
                    color = colorResource(id = 2131100947),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )

                // The phone comes from viewModel.phone(). It is formatted internationally and
                // passed through wrapInBidi before being appended after the localized prefix and a
                // space.
                Text(
                    text = stringResource(R.string.auth_code_sent) + " " + CustomerFormatHelper.wrapInBidi(
                        CustomerFormatHelper.formatPhoneInternational(viewModel.phone())
                    ),
                    modifier = Modifier.align(Alignment.Start),
                    color = colorResource(id = 2131100947),
                    fontSize = 14.sp
                )

                // The field always shows uiState.code, so typed text appears only once
                // VerifySmsInputHandler has changed the view model's state. The field is marked as
                // an error when either the general error or codeError is set.
                TextField(
                    value = uiState.value.code,
                    onValueChange = VerifySmsInputHandler(viewModel),
                    modifier = Modifier
                        .width(290.dp)
                        .onFocusChanged(VerifySmsStateObserver(viewModel, isCodeFocused)),
                    textStyle = TextStyle(
                        color = colorResource(id = 2131100947),
                        textAlign = TextAlign.Center
                    ),
                    placeholder = { Text(text = "0000") },
                    isError = uiState.value.error != null || uiState.value.codeError != null,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Number
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(0.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = colorResource(id = 2131099673),
                        unfocusedIndicatorColor = Color.Gray,
                        disabledIndicatorColor = Color.Gray
                    )
                )

                // This line and the codeError line below are checked separately. When both values
                // are set, the two red messages stack one under the other.
                if (uiState.value.error != null) {
                    Text(
                        text = uiState.value.error ?: "",
                        modifier = Modifier.padding(start = dimensionResource(id = 2131166095)),
                        color = Color.Red
                    )
                }

                // codeError is set or cleared by validateAndUpdate, so this line appears or
                // disappears each time the code is checked.
                if (uiState.value.codeError != null) {
                    Text(
                        text = uiState.value.codeError ?: "",
                        modifier = Modifier.padding(start = dimensionResource(id = 2131166095)),
                        color = Color.Red
                    )
                }

                if (isResendAvailable) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(id = 2131231225),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(24.dp),
                            tint = colorResource(id = 2131100984)
                        )
                        // The button is enabled only when the countdown is exactly 0. The
                        // countdownState object itself, not its current number, is given to the
                        // click action and the label.
                        TextButton(
                            onClick = ResendSmsAction(viewModel, context, countdownState),
                            enabled = countdown == 0,
                            content = { VerifySmsCountdownText(countdownState)(this) }
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 10.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Button(
                        onClick = onBackClick,
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp)),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = 2131099673)
                        )
                    ) {
                        Text(text = stringResource(id = android.R.string.cancel))
                    }
                    // The action receives the live uiState holder rather than a snapshot, so it
                    // sees the code as it is at click time. Any work launched in coroutineScope is
                    // cancelled when this screen leaves composition, because the scope comes from
                    // rememberCoroutineScope.
                    Button(
                        onClick = SendSmsCodeAction(coroutineScope, viewModel, context, uiState, onContinueClick),
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp)),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = 2131099673)
                        )
                    ) {
                        Text(text = stringResource(id = android.R.string.ok))
                    }
                }
            }
        }
    }
}

// Checks the entered code and writes the matching error (or none) into the view model's state.
internal fun validateAndUpdate(
    viewModel: OrderViewModel,
    uiState: State<ResetPasswordUiState>,
    context: Context
): Boolean {
    // The checks run in order and the first match wins. Blank input such as "" or "   " gets the
    // empty-code message, not the invalid one. A code of "12" has length 2 and gets the invalid
    // message. "1234" or "123456" clear the error, since only a lower bound of 4 characters is
    // enforced.
    return when {
        uiState.value.code.isBlank() -> {
            // update swaps the state flow's value atomically. copy replaces only codeError and
            // keeps the other fields, including the entered code.
            viewModel.mutableUiState.update {
                it.copy(codeError = context.getString(R.string.err_auth_code_empty))
            }
            false
        }

        uiState.value.code.length < 4 -> {
            viewModel.mutableUiState.update {
                it.copy(codeError = context.getString(R.string.err_auth_code_invalid))
            }
            false
        }

        else -> {
            // Clearing codeError removes its red line and its part of the field's error flag. The
            // field still shows as an error if the general error is set.
            viewModel.mutableUiState.update { it.copy(codeError = null) }
            // Returning true tells the caller the code passed. Both failure branches return false
            // after storing their message.
            true
        }
    }
}

/** The code check of SendSmsCodeAction (see validateAndUpdate). */
internal fun verifyCodeInput(
    viewModel: OrderViewModel,
    uiState: State<ResetPasswordUiState>,
    context: Context
): Boolean = validateAndUpdate(viewModel, uiState, context)

/** The form's general error: the validation error. */
internal val ResetPasswordUiState.error: String?
    get() = validationError
