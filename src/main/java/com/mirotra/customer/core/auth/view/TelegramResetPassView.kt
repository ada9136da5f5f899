/*
 * A password-reset screen in Compose shows a link button and then one of two layouts, chosen by
 * confirmationCheckType. In the NO_CODE case it shows only the button, an optional back link and a
 * progress row, and it starts the reset request once on entry. Otherwise it shows code, password
 * and confirmation fields, which read from the view model's state flow, plus a submit button.
 * validateInputs takes the same view model, context, UI state and two error holders that the
 * screen passes to its submit handler. It writes the code error into the view model's state and
 * the password errors into those local holders, which the fields read to show their error styling
 * and messages.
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
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.ui.AuthView
import com.mirotra.customer.R.string
import com.mirotra.customer.core.auth.viewModel.ResetPasswordUiState
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper
import com.mirotra.customer.core.auth.network.dto.ConfirmationCheckType
import kotlinx.coroutines.flow.update

/**
 * The lint warning is suppressed because the BoxWithConstraints content never reads its
 * constraints. The box serves only as a full-size tap target around the layout. The link string
 * goes only to the link button's handler, and confirmationCheckType alone decides which layout is
 * built.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun TelegramResetPassView(
    viewModel: ResetPasswordViewModel,
    link: String,
    confirmationCheckType: ConfirmationCheckType,
    onBackClick: () -> Unit,
    authView: AuthView
) {
    // This is the software keyboard controller, which can be null when none is available, so every
    // use goes through a safe call.
    val focusManager = LocalSoftwareKeyboardController.current
    // One flag drives four branches: the code and password fields, the submit button, the progress
    // row and the auto-request effect. They always switch together.
    val isNoCode = confirmationCheckType == ConfirmationCheckType.NO_CODE
    val context = LocalContext.current
    // The scope is bound to this composition and is handed to the submit handler. Work launched
    // there is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Despite its name, this flag comes from the loading signal. In the no-code flow it decides both
    // whether the auto-request still runs and whether the progress row shows, so both react to the
    // same LiveData.
    val isCodeSent = viewModel.loading.observeAsState(false)

    // Unlike the code error, which lives in the view model's state, the two password error
    // messages are held here in the view. A null value means no error, and validateInputs sets or
    // clears them.
    val passwordErrorState = remember { mutableStateOf<String?>(null) }
    val confirmPasswordErrorState = remember { mutableStateOf<String?>(null) }
    // All three field values are read from this collected state, so typed text appears only after
    // the view model's state is updated with it.
    val uiState = viewModel.state.collectAsState()
    // The three focus flags are only handed to the focus-change handlers and are not read anywhere
    // else in this file.
    val codeFocusState = remember { mutableStateOf(false) }
    val passwordFocusState = remember { mutableStateOf(false) }
    val confirmPasswordFocusState = remember { mutableStateOf(false) }

    // Tapping anywhere outside the inputs hides the keyboard
    BoxWithConstraints(
        Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // A null controller makes the tap a no-op instead of a crash.
                focusManager?.hide()
            }
    ) {
        // The outer column spaces its children 22dp apart. It holds the padded content column,
        // then a weighted spacer, then the bottom button bar.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(22.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Horizontal padding of 40dp narrows the content area, while the bottom bar keeps the
            // outer column's full width.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                verticalArrangement = Arrangement.spacedBy(22.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = string.reset_pass_info),
                    modifier = Modifier.align(Alignment.Start),
                    color = colorResource(id = 2131100947),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Black
                )
                // The receiver label is joined to the formatted phone number from the view model
                // with a single space.
                Text(
                    text = stringResource(id = string.reset_pass_receiver) + " " +
                        CustomerFormatHelper.formatPhoneNumber(viewModel.phoneNumber),
                    modifier = Modifier.align(Alignment.Start),
                    color = colorResource(id = 2131100947)
                )

                // The click handler is built from the link and the current context on each
                // recomposition. The button label is the literal "Telegram", not a string
                // resource.
                Button(
                    onClick = OpenLinkAction(link, context),
                    modifier = Modifier
                        .width(290.dp)
                        .height(50.dp)
                        .clip(RoundedCornerShape(31.dp)),
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = 2131099673))
                ) {
                    Text(
                        text = "Telegram",
                    )
                }

                // Only the code-entry flow shows the three inputs and their error lines.
                if (!isNoCode) {

                    // The field is marked as an error when either validationError or codeError is
                    // set. Its focus-change handler gets the view model along with the code focus
                    // flag.
                    TextField(
                        value = uiState.value.code,
                        onValueChange = ResetCodeInputCollector(viewModel),
                        modifier = Modifier
                            .width(290.dp)
                            .onFocusChanged(ResetLoadingStateCollector(viewModel, codeFocusState)),
                        textStyle = TextStyle(
                            color = colorResource(id = 2131100947),
                            textAlign = TextAlign.Center
                        ),
                        placeholder = { Text(text = "Code") },
                        isError = uiState.value.validationError != null || uiState.value.codeError != null,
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
                    // The validation error and the code error are rendered independently, so both
                    // red lines can show at the same time.
                    uiState.value.validationError?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(start = dimensionResource(id = 2131166095)),
                            color = Color.Red
                        )
                    }
                    // Display Code error message if exists
                    uiState.value.codeError?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(start = dimensionResource(id = 2131166095)),
                            color = Color.Red
                        )
                    }

                    // The error styling here follows the local passwordErrorState, not the view
                    // model's state. It updates only when validateInputs or the focus handler
                    // changes that holder.
                    TextField(
                        value = uiState.value.password,
                        onValueChange = ResetPasswordCollector(viewModel),
                        modifier = Modifier
                            .width(290.dp)
                            .onFocusChanged(ResetVisibilityCollector(passwordFocusState, passwordErrorState)),
                        textStyle = TextStyle(
                            color = colorResource(id = 2131100947),
                            textAlign = TextAlign.Center
                        ),
                        placeholder = { Text(text = "Password") },
                        isError = passwordErrorState.value != null,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Password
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
                    // This line shows the message last stored by validateInputs, for example the
                    // minimum-length text.
                    passwordErrorState.value?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(start = dimensionResource(id = 2131166095)),
                            color = Color.Red
                        )
                    }

                    // The confirmation field works like the password field but has its own focus
                    // flag and its own error holder.
                    TextField(
                        value = uiState.value.confirmPassword,
                        onValueChange = ResetConfirmCollector(viewModel),
                        modifier = Modifier
                            .width(290.dp)
                            .onFocusChanged(
                                ResetConfirmVisibilityCollector(confirmPasswordFocusState, confirmPasswordErrorState)
                            ),
                        textStyle = TextStyle(
                            color = colorResource(id = 2131100947),
                            textAlign = TextAlign.Center
                        ),
                        placeholder = { Text(text = "Confirm password") },
                        isError = confirmPasswordErrorState.value != null,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Password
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
                    // This line shows the mismatch message while the confirmation differs from the
                    // password.
                    confirmPasswordErrorState.value?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(start = dimensionResource(id = 2131166095)),
                            color = Color.Red
                        )
                    }
                }
                // Enable back to type selection only when there are more than one option
                if (viewModel.confirmationTypeOptions.size > 1) {
                    // The text back link appears only when there are at least two confirmation
                    // options. The bottom back button shows in every case.
                    TextButton(onClick = ResetActionRunner(onBackClick)) {
                        Text(
                            text = stringResource(id = string.are_you_sure_back_action_title),
                        )
                    }
                }
                if (isNoCode) {
                    // The progress row shows only while the loading flag is true. It vanishes when
                    // loading ends, whatever the result.
                    if (isCodeSent.value) {
                        Row(
                            modifier = Modifier.padding(top = 16.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = colorResource(id = 2131099673)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = stringResource(id = 2131951938),
                                color = colorResource(id = 2131100947)
                            )
                        }
                    }
                }
            }
            // The weight makes the spacer take all height left over in the column, which pushes
            // the button bar to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding()
                    .padding(horizontal = 10.dp, vertical = 10.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(0.dp)
                ) {
                    // This button calls onBackClick directly, while the text link above routes the
                    // same callback through its runner.
                    Button(
                        onClick = onBackClick,
                        modifier = Modifier
                            .padding()
                            .weight(1f)
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp)),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = 2131099673))
                    ) {
                        Text(
                            text = stringResource(id = string.are_you_sure_back_action_title),
                        )
                    }
                    // Without a code there is nothing to submit, so the no-code layout shows only
                    // the back button.
                    if (!isNoCode) {
                        // The handler gets the coroutine scope, view model, context, UI state and
                        // both error holders, which is the argument set validateInputs needs.
                        Button(
                            onClick = ResetSubmitAction(
                                coroutineScope,
                                viewModel,
                                context,
                                uiState,
                                passwordErrorState,
                                confirmPasswordErrorState
                            ),
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .weight(1f)
                                .height(48.dp)
                                .clip(RoundedCornerShape(24.dp)),
                            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = 2131099673))
                        ) {
                            Text(
                                text = stringResource(id = string.reset_pass_receiver),
                            )
                        }
                    }
                }
            }
        }
    }

    // Without a code to enter, the reset request is triggered right away until it has been sent
    if (isNoCode) {
        // Keyed on Unit, so it runs once per entry into composition, not on each recomposition.
        // Later changes of the loading flag do not restart it, so the request is sent only once.
        LaunchedEffect(Unit) {
            // The flag is read once, when the effect starts. If loading is already true at that
            // moment, no second request is made.
            if (!isCodeSent.value) {
                viewModel.getPasswordConfirmationType(context)
            }
        }
    }
}

/**
 * Every check runs and none stops early, so all failing fields get a message in a single pass. The
 * result is true only when the code, length and match checks all pass, and each passing check
 * clears its earlier error.
 */
internal fun validateInputs(
    viewModel: ResetPasswordViewModel,
    context: Context,
    uiState: State<ResetPasswordUiState>,
    passwordErrorState: MutableState<String?>,
    confirmPasswordErrorState: MutableState<String?>
): Boolean {
    // The flag starts true and is only ever set to false, so one failed check is enough to make
    // the result false.
    var isValid = true

    // The code must be present and at least 4 characters long
    if (uiState.value.code.isBlank()) {
        // Blankness is tested first, so a code of only spaces gets the missing-code message
        // instead of the length message.
        viewModel.state.update { it.copy(codeError = context.getString(2131951851)) }
        isValid = false
    } else if (uiState.value.code.length < 4) {
        // For example, the code "12" is not blank but has length 2, which is below 4, so it gets
        // the second message. The code "1234" passes.
        viewModel.state.update { it.copy(codeError = context.getString(2131952077)) }
        isValid = false
    } else {
        // Clearing the error here removes a stale message once the code is valid.
        viewModel.state.update { it.copy(codeError = null) }
    }

    // For example, "abc12" has length 5, which is below 6, so it fails, and an empty password
    // fails the same way. This check does not consider which characters are used.
    if (uiState.value.password.length < 6) {
        passwordErrorState.value = context.getString(string.validation_password_length)
        isValid = false
    } else {
        passwordErrorState.value = null
    }

    // The match check is separate from the length check. Two empty strings match, so with both
    // fields empty only the length error shows, while "abcdef" against "abcdeg" shows only the
    // mismatch error.
    if (uiState.value.password != uiState.value.confirmPassword) {
        confirmPasswordErrorState.value = context.getString(string.error_msg_password_confirm)
        isValid = false
    } else {
        confirmPasswordErrorState.value = null
    }

    // A true result means all three checks passed.
    return isValid
}
