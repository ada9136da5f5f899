/*
 * Shows a code-entry step of an order flow: a scrolling form where the user types a code, a set of
 * countdown buttons that pace repeated requests, and Back and Continue buttons below. The entered
 * code and its error messages live in the view model's form state flow, and this composable writes
 * to that flow and redraws from the value it collects. Three counters start at 59 and are driven
 * down once per second by LaunchedEffect blocks. Each row's button click resets its counter, and
 * when the SMS option is offered it also reveals the next row. Continue runs the local check first
 * and calls onContinueClick only when that check passes.
 */
package com.mirotra.customer.core.order.view

import android.annotation.SuppressLint
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.navigationBarsPadding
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
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper
import com.mirotra.customer.core.order.viewModel.OrderViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The lint suppression is needed because the content never reads the constraints scope, such as
 * maxWidth; BoxWithConstraints serves only as a full-screen container.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun PhoneCallVerificationView(
    onContinueClick: (OrderViewModel) -> Unit, viewModel: OrderViewModel, onBackClick: () -> Unit
) {

    // May be null when no software keyboard controller is available, which is why the hide call
    // uses a safe call.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // Used only to resolve the error strings inside isCodeValid, because that local function is
    // not composable and cannot call stringResource.
    val context = LocalContext.current
    // Bound to this composition, so a continue action launched in it is cancelled if the screen
    // leaves composition.
    val scope = rememberCoroutineScope()


    // Shared start value for all three counters and the value every reset click writes back, so
    // each button shows 59, 58 and so on down to 0.
    val initialTimerSeconds = 59

    // Counter for the first row; that row's button is enabled only when it reaches 0.
    val timerSecondsForCall = remember { mutableStateOf(initialTimerSeconds) }
    // Counter for the second row; it starts moving only once isSendingVerificationCode turns true.
    val timerSecondsForSend = remember { mutableStateOf(initialTimerSeconds) }
    // Counter for the third row; it moves only while sendingFromExternalService is true.
    val timerSeconds = remember { mutableStateOf(initialTimerSeconds) }
    // Controls whether the first row is shown; it starts true and is cleared by the first row's
    // click only when the SMS option is present.
    val canSend = remember { mutableStateOf(true) }
    // True while the second row is shown; setting it to true also starts that row's countdown.
    val isSendingVerificationCode = remember { mutableStateOf(false) }
    // Set by the second row's click; it shows the third row and enables that row's countdown.
    val sendingFromExternalService = remember { mutableStateOf(false) }

    // True when the view model's confirmation options contain an item equal to
    // ConfirmationTypeItem(SMS). This flag decides whether clicks move on to the later rows or
    // only restart the first counter.
    val isAvailableCall =
        viewModel.confirmationOptions().any { it == ConfirmationTypeItem(ConfirmationTypeEnum.SMS) }

    // Delegated property, so every read inside isCodeValid and the layout sees the latest
    // collected form state, and a new state triggers recomposition.
    val formStateFlow by viewModel.formStateFlow().collectAsState()
    // Mirrors the code field's focus state through onFocusChanged.
    val isLoading = remember { mutableStateOf(false) }

    // Writes the validation message into the form state; true when the entered code may be sent
    fun isCodeValid(): Boolean {
        // Blank covers both empty and whitespace-only input, so "  " fails here rather than at the
        // length check.
        if (formStateFlow.code.isBlank()) {
            viewModel.mutableFormStateFlow().update {
                it.copy(codeError = context.getString(R.string.error_empty_code))
            }
            return false
        }
        // Only a minimum of four characters is enforced. "123" fails, while "12345" or "12a4"
        // pass, because nothing here checks for digits or an upper bound.
        if (formStateFlow.code.length < 4) {
            viewModel.mutableFormStateFlow().update {
                it.copy(codeError = context.getString(R.string.error_short_code))
            }
            return false
        }
        // Clears a message left by an earlier failed attempt; the separate error field of the form
        // state is left untouched.
        viewModel.mutableFormStateFlow().update { it.copy(codeError = null) }
        return true
    }

    val scrollState = rememberScrollState()

    // Keyed on the counter itself, so every decrement restarts the effect. Each run waits one
    // second and decrements, and the key change then cancels and relaunches it, giving one tick
    // per second. A reset to 59 also relaunches it, and at 0 the loop body never runs.
    LaunchedEffect(timerSecondsForCall.value, isAvailableCall) {
        if (isAvailableCall) {
            while (timerSecondsForCall.value > 0) {
                delay(1000)
                timerSecondsForCall.value--
            }
        } else {
            while (timerSecondsForCall.value > 0) {
                delay(1000)
                timerSecondsForCall.value--
            }
            // Reached when the counter hits 0 without the SMS option. Since canSend is cleared
            // only when that option is present, the first row stays visible in this case.
            canSend.value = true
        }
    }

    // Keyed on both the flag and the counter, so like the first timer it ticks by relaunching
    // after each decrement. It restarts whenever the third row's button writes 59 back.
    LaunchedEffect(sendingFromExternalService.value, timerSeconds.value) {
        if (sendingFromExternalService.value && timerSeconds.value > 0) {
            while (timerSeconds.value > 0) {
                delay(1000)
                timerSeconds.value--
            }
        }
    }

    // Keyed only on the flag, so a single run counts all the way from the current value to 0
    // inside one loop. Setting the flag to false cancels it mid-count.
    LaunchedEffect(isSendingVerificationCode.value) {
        if (isSendingVerificationCode.value) {
            while (timerSecondsForSend.value > 0) {
                delay(1000)
                timerSecondsForSend.value--
            }
        }
    }

    // The clickable with no indication and its own interaction source catches taps on empty space
    // to hide the keyboard without drawing a ripple.
    BoxWithConstraints(
        Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { softwareKeyboardController?.hide() }
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(22.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The three padding calls add up to 40dp on both sides, 145dp above and 4dp below the
            // block.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .padding(bottom = 4.dp)
                    .padding(top = 145.dp),
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Start),
                    text = stringResource(id = R.string.yls_enter_code),
                    color = colorResource(id = R.color.text_primary),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The text after the resource string is a fixed literal, not the user's
                    // number; the actual number is shown further down through getPhone.
                    Text(
                        text = stringResource(id = R.string.yls_verification_code) + " +7 \u0425\u0425\u0425 \u0425\u0425\u0425",
                        modifier = Modifier.padding(end = 4.dp),
                        color = colorResource(id = R.color.text_primary)
                    )
                    Box(
                        modifier = Modifier
                            .border(2.dp, Color(0xFFF6BB15), RoundedCornerShape(15.dp))
                            .width(54.dp)
                            .height(30.dp)
                    ) {
                        Text(
                            text = "12 34",
                            modifier = Modifier.align(Alignment.Center),
                            color = colorResource(id = R.color.text_primary)
                        )
                    }
                }
                Text(
                    text = stringResource(id = R.string.customer_yls_verification_code_sent_description),
                    modifier = Modifier.align(Alignment.Start),
                    color = colorResource(id = R.color.text_primary)
                )
                Text(
                    text = stringResource(id = R.string.customer_yls_verification_code_sent_phone) + " " +
                            CustomerFormatHelper.toWholeString(viewModel.getPhone()),
                    modifier = Modifier.align(Alignment.Start),
                    color = colorResource(id = R.color.text_primary)
                )

                // Every keystroke is written straight into the view model's flow, and the field
                // redraws from the collected value, so typing depends on that update reaching the
                // collected state.
                OutlinedTextField(
                    value = formStateFlow.code,
                    onValueChange = { value ->
                        viewModel.mutableFormStateFlow().update { it.copy(code = value) }
                    },
                    modifier = Modifier
                        .width(290.dp)
                        .onFocusChanged { focusState -> isLoading.value = focusState.isFocused },
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.text_primary),
                        textAlign = TextAlign.Center
                    ),
                    placeholder = { Text(text = "0000") },
                    isError = formStateFlow.codeError != null || formStateFlow.error != null,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Number
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(0.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedBorderColor = colorResource(id = R.color.colorPrimary),
                        unfocusedBorderColor = Color.Gray,
                        disabledBorderColor = Color.Gray
                    )
                )

                // The ?: fallback keeps the Text argument non-null; the branch itself is entered
                // only when codeError is set.
                if (formStateFlow.codeError != null) {
                    Text(
                        text = formStateFlow.codeError ?: "",
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding_start)),
                        color = Color.Red
                    )
                }
                // Errors from other sources in the form state appear here, below any validation
                // message, and either kind turns the field border to its error color.
                if (formStateFlow.error != null) {
                    Text(
                        text = formStateFlow.error ?: "",
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding_start)),
                        color = Color.Red
                    )
                }

                // First row: its button shows the remaining seconds and becomes clickable at 0.
                if (canSend.value) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_timer),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(24.dp),
                            tint = colorResource(id = R.color.tint_icon)
                        )
                        // Clicking resets the counter to 59, which relaunches its countdown
                        // effect. With the SMS option the row is then hidden and the second row
                        // appears; without it the row stays and simply counts down again.
                        TextButton(
                            onClick = {
                                timerSecondsForCall.value = initialTimerSeconds
                                if (isAvailableCall) {
                                    canSend.value = false
                                    isSendingVerificationCode.value = true
                                }
                            },
                            enabled = timerSecondsForCall.value == 0
                        ) {
                            Text(text = timerSecondsForCall.value.toString())
                        }
                    }
                }

                // Without the SMS option neither later row is composed, so the first row is the
                // only countdown shown.
                if (isAvailableCall) {
                    if (isSendingVerificationCode.value) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_timer),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .size(24.dp),
                                tint = colorResource(id = R.color.tint_icon)
                            )
                            // Resets its own counter to 59 and clears its flag, which cancels its
                            // effect and hides the row. It then turns on the third row.
                            TextButton(
                                onClick = {
                                    timerSecondsForSend.value = initialTimerSeconds
                                    isSendingVerificationCode.value = false
                                    sendingFromExternalService.value = true
                                },
                                enabled = timerSecondsForSend.value == 0
                            ) {
                                Text(text = timerSecondsForSend.value.toString())
                            }
                        }
                    }
                    // Third row; unlike the others it never hides itself, and its click only
                    // restarts its own countdown.
                    if (sendingFromExternalService.value) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_timer),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .size(24.dp),
                                tint = colorResource(id = R.color.tint_icon)
                            )
                            // Writing 59 changes a key of the matching effect, so that effect
                            // starts ticking again.
                            TextButton(
                                onClick = { timerSeconds.value = initialTimerSeconds },
                                enabled = timerSeconds.value == 0
                            ) {
                                Text(text = timerSeconds.value.toString())
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 10.dp)
                    .navigationBarsPadding()
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Back calls the caller's handler directly, with no validation and no change
                    // to the form state.
                    Button(
                        onClick = onBackClick,
                        modifier = Modifier
                            .weight(1f)
                            .height(dimensionResource(id = R.dimen.button_height))
                            .clip(RoundedCornerShape(24.dp)),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.colorPrimary))
                    ) {
                        Text(text = stringResource(id = R.string.cnt_back))
                    }
                    // isCodeValid runs synchronously in the click handler, so an invalid code only
                    // updates the error message and nothing else happens.
                    Button(
                        onClick = {
                            if (isCodeValid()) {
                                // The handler receives the same view model, so the caller can read
                                // the validated form state from it.
                                scope.launch { onContinueClick(viewModel) }
                            }
                        },
                        modifier = Modifier
                            .weight(1f)
                            .height(dimensionResource(id = R.dimen.button_height))
                            .clip(RoundedCornerShape(24.dp)),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.colorPrimary))
                    ) {
                        Text(text = stringResource(id = R.string.cnt_continue))
                    }
                }
            }
        }
    }
}
