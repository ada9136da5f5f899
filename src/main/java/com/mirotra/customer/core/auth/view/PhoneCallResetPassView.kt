package com.mirotra.customer.core.auth.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirotra.customer.R
import com.mirotra.customer.core.auth.viewModel.ResetPasswordUiState
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * The reset screen for a code sent by SMS or call: the code and the new password twice, the
 * errors of the last try, change password and call again.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PhoneCallResetPassView(viewModel: ResetPasswordViewModel, onBack: () -> Unit) {
    val context = LocalContext.current
    // Kept as State and handed to SubmitCodeAction, so the form is read through getResetUiState
    // when the button is pressed, not from this recomposition.
    val uiState = viewModel.scope.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // Set by change password (SubmitCodeAction's check of the form): the new password's length and the
    // two passwords' mismatch, shown under the form.
    val codeError = remember { mutableStateOf<String?>(null) }
    // Holds the confirm field's mismatch message. It is not the same as uiState's validationError,
    // which holds the code's message.
    val validationError = remember { mutableStateOf<String?>(null) }
    val lambdas = PhoneCallResetPassComposables.INSTANCE

    // Scrolls when the messages under the form take more than the window's height.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(start = 40.dp, top = 96.dp, end = 40.dp),
        verticalArrangement = Arrangement.spacedBy(22.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title and the fields' labels as on the SMS reset screen (SmsResetPassView).
        Text(
            text = stringResource(R.string.reset_password_label),
            modifier = Modifier.align(Alignment.Start),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.color_black)
        )
        // Red only for the view model's codeError. The code's format message in validationError
        // shows below but leaves the border as it is.
        OutlinedTextField(
            value = uiState.value.code,
            onValueChange = SmsResetPassCodeListener(viewModel),
            modifier = Modifier.width(290.dp),
            label = { Text(text = stringResource(R.string.sms_reset_pass_code_label)) },
            isError = uiState.value.codeError != null,
            singleLine = true
        )
        // No isError here: a too-short password shows only as the red line from codeError below.
        OutlinedTextField(
            value = uiState.value.password,
            onValueChange = SmsResetPassPhoneListener(viewModel),
            modifier = Modifier.width(290.dp),
            label = { Text(text = stringResource(R.string.sms_reset_pass_password_label)) },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true
        )
        OutlinedTextField(
            value = uiState.value.confirmPassword,
            onValueChange = SmsResetPassPasswordListener(viewModel),
            modifier = Modifier.width(290.dp),
            label = { Text(text = stringResource(R.string.sms_reset_pass_confirm_password_label)) },
            isError = validationError.value != null,
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true
        )
        // The lambdas draw their messages in half-transparent white: each stands on a dark note, as the sign-in
        // background (AuthActivity.setBackgroundHighlighted) is light.
        if (uiState.value.codeError != null) {
            // Shown while the view model's codeError is set. The note's text comes from the
            // lambda, not from that value.
            ErrorNote { (lambdas.phoneCallResetPassLambda1 as Function2<Any, Int, Any>).invoke(currentComposer, 0) }
        }
        // The code's own message (validateCode: empty, too short), in the lambdas' white.
        uiState.value.validationError?.let {
            ErrorNote { Text(text = it, color = colorResource(R.color.white).copy(alpha = 0.5f)) }
        }
        // The password length message, in plain red and without a dark note.
        codeError.value?.let { Text(text = it, color = Color.Red) }
        // Only the flag is read here. The mismatch text drawn comes from the lambda.
        if (validationError.value != null) {
            ErrorNote { (lambdas.phoneCallResetPassLambda3 as Function2<Any, Int, Any>).invoke(currentComposer, 0) }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Gets both MutableStates because validateCode writes the password messages into them.
            Button(onClick = SubmitCodeAction(coroutineScope, viewModel, context, uiState, codeError, validationError)) {
                (lambdas.phoneCallResetPassLambda4 as Function3<Any, Any, Int, Any>).invoke(this, currentComposer, 0)
            }
            // No countdown disables this button, so a new call can be asked for at any time.
            Button(onClick = { viewModel.getPasswordConfirmationType(context) }) {
                (lambdas.phoneCallResetPassLambda5 as Function3<Any, Any, Int, Any>).invoke(this, currentComposer, 0)
            }
        }
        Button(onClick = onBack) {
            Text(text = stringResource(R.string.back))
        }
    }
}

/** A message of the reset screen on a dark note, for its light-on-dark text. */
@Composable
private fun ErrorNote(content: @Composable () -> Unit) {
    // 290 dp, the width of the fields above, so the notes line up with them.
    Box(
        Modifier.width(290.dp)
            .background(colorResource(R.color.dark), RoundedCornerShape(4.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        content()
    }
}

/** The form's state as the screen's actions read it when they run. */
internal fun getResetUiState(uiState: State<ResetPasswordUiState>): ResetPasswordUiState = uiState.value
