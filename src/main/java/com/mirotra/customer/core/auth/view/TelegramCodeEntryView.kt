/*
 * Shows the screen where a customer confirms sign-in through Telegram, in one of two modes chosen
 * by the confirmation check type. In code mode the customer opens Telegram, types the received
 * code into a field and submits it. The code is checked locally first, then passed to the view
 * model's confirmCode. In callback mode there is no field: a waiting indicator shows while the
 * view model's loading state is true, and a side effect starts confirmRegistration for the current
 * auth request. Form text and errors live in the view model's uiState, which this view both reads
 * and updates.
 */
package com.mirotra.customer.core.auth.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.ViewTreeObserver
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
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirotra.customer.R
import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.mirotra.customer.core.auth.network.dto.ConfirmationCheckType
import app.auth.ui.AuthView

/**
 * The link is opened as-is by the Telegram button, and authView is used only to hide its progress
 * in callback mode.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun TelegramCodeEntryView(
    viewModel: AuthViewModel,
    link: String,
    confirmationCheckType: ConfirmationCheckType,
    onBackClick: () -> Unit,
    authView: AuthView
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    val view = LocalView.current

    // Starts as true until the LiveData emits, so in callback mode the waiting row and the polling
    // effect are active from the first frame.
    val isCodeSent by viewModel.loadingState.observeAsState(true)
    // Collected as Compose state, so each uiState.update below triggers a recomposition with the
    // new code and errors.
    val formState by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    var isFocused by remember { mutableStateOf(false) }
    var isKeyboardVisible by remember { mutableStateOf(false) }

    // Keyed on Unit, so the listener is added once when this view enters composition and removed
    // on dispose; without the removal it would stay attached to the view tree after the screen
    // leaves.
    DisposableEffect(Unit) {
        // A root view noticeably taller than this view means the soft keyboard is shown
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // For example, a root of 2000 px and a view of 1400 px differ by 600, which is over
            // 200, so the keyboard counts as visible.
            isKeyboardVisible = view.rootView.height - view.height > 200
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // NO_CODE selects callback mode; every later branch on this flag swaps the title, hides the
    // code field, and changes the bottom buttons and side effects.
    val isConfirmationByCallback = confirmationCheckType == ConfirmationCheckType.NO_CODE

    // Checks run in order and stop at the first failure, so "  " reports the empty-field error
    // rather than the short-code error. "12" fails with the short-code error, and "1234" passes.
    fun checkCode(): Boolean {
        if (formState.code.isBlank()) {
            viewModel.uiState.update { it.copy(validationError = context.getString(R.string.err_empty_field)) }
            return false
        }
        if (formState.code.length < 4) {
            viewModel.uiState.update { it.copy(validationError = context.getString(R.string.err_short_code)) }
            return false
        }
        // Clearing the error on success removes the red validation text and lets the field leave
        // its error state.
        viewModel.uiState.update { it.copy(validationError = null) }
        return true
    }

    // The click handler has no indication, so tapping anywhere outside the field just hides the
    // keyboard without a ripple.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { keyboardController?.hide() }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(22.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .padding(top = 145.dp, bottom = 10.dp),
                verticalArrangement = Arrangement.spacedBy(22.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(
                        if (!isConfirmationByCallback) R.string.telegram_enter_code_title
                        else R.string.telegram_confirm_title
                    ),
                    modifier = Modifier.align(Alignment.Start),
                    color = colorResource(R.color.text_color),
                    fontSize = dimensionResource(R.dimen.title_text_size).value.sp,
                    fontWeight = FontWeight.Bold
                )
                // The phone number is read from the view model at each composition and formatted
                // by the helper before being appended.
                Text(
                    text = stringResource(R.string.sent_to_phone) + " " +
                        CustomerFormatHelper.formatPhoneNumber(viewModel.phoneNumber),
                    modifier = Modifier.align(Alignment.Start),
                    color = colorResource(R.color.text_color)
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Hands the link to any activity that handles ACTION_VIEW for that URI, normally
                // the Telegram app or a browser.
                Button(
                    onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) },
                    modifier = Modifier
                        .width(290.dp)
                        .height(50.dp)
                        .clip(RoundedCornerShape(24.dp)),
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.primary))
                ) {
                    Text(text = stringResource(R.string.open_telegram), color = Color.White)
                }
                if (!isConfirmationByCallback) {
                    TextField(
                        value = formState.code,
                        onValueChange = { code -> viewModel.uiState.update { it.copy(code = code) } },
                        modifier = Modifier
                            .width(290.dp)
                            .onFocusChanged { isFocused = it.isFocused },
                        textStyle = TextStyle(
                            color = colorResource(R.color.text_color),
                            textAlign = TextAlign.Center
                        ),
                        placeholder = { Text(text = stringResource(R.string.enter_code)) },
                        isError = formState.validationError != null || formState.codeError != null,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Number
                        ),
                        singleLine = true,
                        shape = RoundedCornerShape(0.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            focusedIndicatorColor = colorResource(R.color.primary),
                            unfocusedIndicatorColor = Color.Gray,
                            disabledIndicatorColor = Color.Gray
                        )
                    )
                    // Local and code errors are separate texts, so both can show at once, one
                    // under the other.
                    if (formState.validationError != null) {
                        Text(
                            text = formState.validationError ?: "",
                            modifier = Modifier.padding(start = dimensionResource(R.dimen.error_padding_start)),
                            color = Color.Red
                        )
                    }
                    if (formState.codeError != null) {
                        Text(
                            text = formState.codeError ?: "",
                            modifier = Modifier.padding(start = dimensionResource(R.dimen.error_padding_start)),
                            color = Color.Red
                        )
                    }
                }
                // Shown only in callback mode while the loading state is true; once it turns
                // false, the progress-hiding effect below runs instead.
                if (isConfirmationByCallback && isCodeSent) {
                    Row(
                        modifier = Modifier.padding(top = 16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = colorResource(R.color.primary)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(R.string.waiting_confirmation),
                            color = colorResource(R.color.text_color)
                        )
                    }
                }
            }
            // Takes the height left over in the column, pushing the button row toward the bottom
            // of the screen.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(if (!isConfirmationByCallback) 10.dp else 0.dp)
                ) {
                    // In callback mode authView's progress is hidden before onBackClick, so
                    // cancelling the wait leaves no spinner behind.
                    Button(
                        onClick = {
                            if (isConfirmationByCallback) authView.hideProgress()
                            onBackClick()
                        },
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 0.dp)
                            .weight(1f)
                            .height(50.dp)
                            .clip(RoundedCornerShape(24.dp)),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.primary))
                    ) {
                        Text(
                            text = stringResource(if (isConfirmationByCallback) R.string.cancel else R.string.back),
                            color = Color.White
                        )
                    }
                    if (!isConfirmationByCallback) {
                        // Absent in callback mode, where confirmation arrives without the customer
                        // typing a code.
                        Button(
                            onClick = {
                                if (checkCode()) {
                                    // The launch uses the composition's scope, so the call is
                                    // cancelled if this view leaves composition, and formState is
                                    // read when the click happens, giving the latest typed code.
                                    scope.launch { viewModel.confirmCode(formState.code, context) }
                                }
                            },
                            modifier = Modifier
                                .padding(start = if (!isConfirmationByCallback) 0.dp else 16.dp)
                                .weight(1f)
                                .height(50.dp)
                                .clip(RoundedCornerShape(24.dp)),
                            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.primary))
                        ) {
                            Text(text = stringResource(R.string.confirm), color = Color.White)
                        }
                    }
                }
            }
        }
    }

    // Once the loading state becomes false in callback mode, authView's progress is hidden, once
    // each time this branch is entered.
    if (isConfirmationByCallback && !isCodeSent) {
        LaunchedEffect(Unit) {
            authView.hideProgress()
        }
    }
    // Runs only while the callback flow has a code sent; keyed on viewModel, so the polling
    // starts once per view model rather than on every recomposition. Leaving the branch disposes
    // the effect, and re-entering it polls again.
    if (isConfirmationByCallback && isCodeSent) DisposableEffect(viewModel) {
        // Polls the started confirmation until the customer confirms it in Telegram.
        viewModel.confirmRegistration(viewModel.authRequestId.toString(), context)
        // Nothing is undone on dispose, so leaving the branch does not stop anything that
        // confirmRegistration started.
        onDispose {}
    }
}
