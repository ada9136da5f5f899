/*
 * Shows the phone-call confirmation step of sign-in: instruction texts, a code field bound to the
 * view model's UI state, countdown-gated buttons that ask for a new code or a call, and back and
 * continue buttons. Three integer counters in remembered state tick down once a second inside
 * LaunchedEffect loops. Each TextButton is enabled only when its counter reaches zero, and
 * pressing it calls the view model and sets the counter back to 59. The code field writes into
 * viewModel.uiState with update and reads it back through the collected State. Continue runs
 * validateCode and calls onContinueClick only when validation succeeds.
 */
package com.mirotra.customer.core.auth.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.border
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
import com.mirotra.customer.R
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeEnum
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem
import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import com.mirotra.customer.core.auth.viewModel.ResetPasswordUiState
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.ui.AuthView

/**
 * The constraints scope of BoxWithConstraints is never read in the body, which is what the
 * suppressed lint check would report.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
internal fun PhoneCallCodeEntryView(
    authView: AuthView,
    onContinueClick: (Boolean) -> Unit,
    enabled: Boolean,
    viewModel: AuthViewModel,
    onBackClick: () -> Unit
) {
    // This can be null when no software keyboard controller is available, so the outer click
    // handler hides the keyboard through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // The scope is tied to this composition, so a validation launched from the continue button is
    // cancelled if the view leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    // Таймер для SMS (59 секунд)
    var smsCodeCountdown by remember { mutableStateOf(59) }

    // Таймер для звонка (59 секунд)
    var callCountdown by remember { mutableStateOf(59) }

    // Таймер для повторной отправки (59 секунд)
    var resendCountdown by remember { mutableStateOf(59) }

    // Флаг для отслеживания, можно ли отправить SMS повторно
    var isResendEnabled by remember { mutableStateOf(true) }

    // Флаг для отслеживания, можно ли сделать повторный звонок
    var isCallAvailable by remember { mutableStateOf(false) }

    // Флаг для отслеживания активности звонка
    var isCallRequested by remember { mutableStateOf(false) }

    // Проверяем, требуется ли подтверждение по SMS
    val isSmsConfirmationRequired = viewModel.confirmationTypes
        .contains(ConfirmationTypeItem(ConfirmationTypeEnum.SMS))

    // Данные состояния из ViewModel
    val uiState = viewModel.uiState.collectAsState()

    // Флаг: поле ввода кода уже получало фокус
    var isCodeFieldFocused by remember { mutableStateOf(false) }

    // Обратный отсчет для SMS кода
    LaunchedEffect(smsCodeCountdown, isSmsConfirmationRequired) {
        // smsCodeCountdown is itself a key of this effect, so each decrement relaunches it: every
        // launch waits one second, decrements once and is replaced, and the chain stops at 0 (59
        // to 0 in about 59 seconds) until a click sets it back to 59. Only the non-SMS branch
        // turns the resend row back on when the count finishes.
        if (isSmsConfirmationRequired) {
            while (smsCodeCountdown > 0) {
                delay(1000)
                smsCodeCountdown--
            }
        } else {
            while (smsCodeCountdown > 0) {
                delay(1000)
                smsCodeCountdown--
            }
            // Когда таймер заканчивается, активируем кнопку повторной отправки
            isResendEnabled = true
        }
    }

    // Обратный отсчет для повторной отправки кода
    LaunchedEffect(isCallRequested, resendCountdown) {
        // This counter only ticks after a call has been requested. Because resendCountdown is a
        // key, setting it back to 59 relaunches the effect and restarts the count.
        if (isCallRequested && resendCountdown > 0) {
            while (resendCountdown > 0) {
                delay(1000)
                resendCountdown--
            }
        }
    }

    // Обратный отсчет для звонка
    LaunchedEffect(isCallAvailable) {
        // This effect is keyed only on isCallAvailable, so one launch counts all the way down.
        // Changing callCountdown alone does not restart it, and when the flag turns false the
        // running loop is cancelled.
        if (isCallAvailable) {
            while (callCountdown > 0) {
                delay(1000)
                callCountdown--
            }
        }
    }

    // Any tap that no child consumes hides the keyboard. Setting indication to null means the
    // full-screen click shows no ripple.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Скрываем клавиатуру по нажатию вне поля ввода
                keyboardController?.hide()
            }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(22.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fixed side and top paddings place the texts and the field below the top of the
            // screen, whatever the screen size.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 40.dp, top = 145.dp, end = 40.dp),
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.otp_code_entry_description_call),
                    modifier = Modifier.align(Alignment.Start),
                    color = colorResource(2131100947),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.otp_code_entry_sms_sent_prefix) + " +7 \u0425\u0425\u0425 \u0425\u0425\u0425",
                        modifier = Modifier.padding(end = 4.dp),
                        color = colorResource(2131100947)
                    )

                    // This is a fixed 54 by 30 dp bordered chip around a static text, drawn next
                    // to the prefix line.
                    Box(
                        modifier = Modifier
                            .border(2.dp, Color(0xFFF6BB15), RoundedCornerShape(15.dp))
                            .width(54.dp)
                            .height(30.dp)
                    ) {
                        Text(
                            text = "12 34",
                            modifier = Modifier.align(Alignment.Center),
                            color = colorResource(2131100947)
                        )
                    }
                }

                Text(
                    text = stringResource(R.string.otp_code_entry_sms_sent),
                    modifier = Modifier.align(Alignment.Start),
                    color = colorResource(2131100947)
                )

                // The displayed number is viewModel.phoneNumber run through CustomerFormatHelper,
                // so its format depends only on that helper.
                Text(
                    text = stringResource(R.string.otp_code_entry_call_prefix) + " " +
                            CustomerFormatHelper.formatPhoneNumber(viewModel.phoneNumber),
                    modifier = Modifier.align(Alignment.Start),
                    color = colorResource(2131100947)
                )

                // The field keeps no local copy of the text. Each edit replaces the shared state
                // with a copy through update, and the new value comes back through collectAsState
                // on a later recomposition.
                OutlinedTextField(
                    value = getUiState(uiState).code,
                    onValueChange = { code ->
                        viewModel.uiState.update { it.copy(code = code) }
                    },
                    modifier = Modifier
                        .width(290.dp)
                        .onFocusChanged { focusState ->
                            if (isCodeFieldFocused && !focusState.isFocused) {
                                // The error is cleared only when focus goes from focused to
                                // unfocused. The flag tells this apart from an unfocused callback
                                // before the field was ever focused, so an existing error stays
                                // until the user has been in the field. validationError is not
                                // touched here.
                                viewModel.uiState.update { it.copy(codeError = null) }
                            }
                            // The focus state is recorded after the check, so the next callback
                            // compares against the previous value.
                            isCodeFieldFocused = focusState.isFocused
                        },
                    textStyle = TextStyle(
                        color = colorResource(2131100947),
                        textAlign = TextAlign.Center
                    ),
                    placeholder = { Text(text = "0000") },
                    isError = getUiState(uiState).codeError != null || getUiState(uiState).validationError != null,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Number
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(0.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedBorderColor = colorResource(2131099673),
                        unfocusedBorderColor = Color.Gray,
                        disabledBorderColor = Color.Gray
                    )
                )

                // codeError is set by validateCode. The elvis fallback only satisfies the nullable
                // type, because this branch has already checked that the value is not null.
                if (getUiState(uiState).codeError != null) {
                    Text(
                        text = getUiState(uiState).codeError ?: "",
                        modifier = Modifier.padding(start = dimensionResource(2131166095)),
                        color = Color.Red
                    )
                }

                // This screen only reads validationError; nothing here sets or clears it.
                if (getUiState(uiState).validationError != null) {
                    Text(
                        text = getUiState(uiState).validationError ?: "",
                        modifier = Modifier.padding(start = dimensionResource(2131166095)),
                        color = Color.Red
                    )
                }

                // The resend row starts out visible, and its button stays disabled until the SMS
                // counter reaches 0.
                if (isResendEnabled) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(2131231225),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(24.dp),
                            tint = colorResource(2131100984)
                        )
                        // The click asks the view model for a new code and sets the SMS counter to
                        // 59, which relaunches its countdown. When SMS confirmation is required,
                        // the resend row is swapped for the call row.
                        TextButton(
                            onClick = {
                                viewModel.requestCode(context, enabled)
                                smsCodeCountdown = 59
                                if (isSmsConfirmationRequired) {
                                    isResendEnabled = false
                                    isCallAvailable = true
                                }
                            },
                            enabled = smsCodeCountdown == 0
                        ) {
                            // The label always shows zero minutes, because no counter starts above
                            // 59. For example, 7 is shown as 00:07 and 0 as 00:00.
                            Text(text = String.format("00:%02d", smsCodeCountdown))
                        }
                    }
                }

                if (isSmsConfirmationRequired) {
                    // The call row appears only after a code resend on an SMS-confirmed account.
                    // Its button is enabled only when callCountdown is 0.
                    if (isCallAvailable) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                painter = painterResource(2131231225),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .size(24.dp),
                                tint = colorResource(2131100984)
                            )
                            // Requesting a call hides this row and shows the repeat-call row,
                            // whose counter is still at its starting 59 the first time and begins
                            // ticking once isCallRequested is true.
                            TextButton(
                                onClick = {
                                    viewModel.requestCall(context, enabled)
                                    callCountdown = 59
                                    isCallAvailable = false
                                    isCallRequested = true
                                },
                                enabled = callCountdown == 0
                            ) {
                                Text(text = String.format("00:%02d", callCountdown))
                            }
                        }
                    }

                    if (isCallRequested) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                painter = painterResource(2131231225),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .size(24.dp),
                                tint = colorResource(2131100984)
                            )
                            // A repeat call sets resendCountdown back to 59, and because that
                            // counter is an effect key, its countdown starts again.
                            TextButton(
                                onClick = {
                                    viewModel.requestCall(context, enabled)
                                    resendCountdown = 59
                                },
                                enabled = resendCountdown == 0
                            ) {
                                Text(text = String.format("00:%02d", resendCountdown))
                            }
                        }
                    }
                }
            }

            // The weighted spacer takes the height left under the content, which pushes the button
            // bar to the bottom of the available space.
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
                    // Кнопка возврата
                    Button(
                        onClick = {
                            if (enabled) {
                                // When enabled is true the caller's callback handles back;
                                // otherwise the press goes to authView.onBackPressed.
                                onBackClick()
                            } else {
                                authView.onBackPressed()
                            }
                        },
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp)
                            .clip(RoundedCornerShape(24.dp)),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(2131099673)
                        )
                    ) {
                        // The grey text when enabled is false is only a visual cue; the button
                        // stays clickable and then uses authView.onBackPressed.
                        Text(
                            text = stringResource(R.string.otp_code_entry_back_button_text),
                            color = if (enabled) Color.White else Color.LightGray
                        )
                    }

                    // Кнопка продолжения
                    Button(
                        onClick = {
                            coroutineScope.launch {
                                // validateCode does not suspend. It runs here on the launched
                                // coroutine, and on success codeError is already cleared when
                                // onContinueClick receives enabled.
                                if (validateCode(viewModel, uiState, context)) {
                                    onContinueClick(enabled)
                                }
                            }
                        },
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp)
                            .clip(RoundedCornerShape(24.dp)),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(2131099673)
                        )
                    ) {
                        Text(text = stringResource(R.string.otp_code_entry_next_button_text))
                    }
                }
            }
        }
    }
}

/**
 * This returns the collected State's value, which changes when the collector receives the flow's
 * new value, not at the moment of an update call.
 */
private fun getUiState(uiState: State<ResetPasswordUiState>): ResetPasswordUiState {
    return uiState.value
}

/**
 * Only emptiness and length are checked, in that order. Whitespace-only input such as "  " gets
 * the empty-code message rather than the length message. "12" fails with the length error, while
 * "1234" and "12345" pass, because there is no upper bound and no digit check.
 */
private fun validateCode(viewModel: AuthViewModel, uiState: State<ResetPasswordUiState>, context: Context): Boolean {
    if (getUiState(uiState).code.isBlank()) {
        viewModel.uiState.update {
            it.copy(codeError = context.getString(R.string.error_text_empty_code))
        }
        return false
    }

    if (getUiState(uiState).code.length < 4) {
        viewModel.uiState.update {
            it.copy(codeError = context.getString(R.string.error_text_code_length))
        }
        return false
    }

    // Success clears codeError but leaves validationError as it is, so the field can still show an
    // error state after continuing.
    viewModel.uiState.update { it.copy(codeError = null) }
    return true
}
