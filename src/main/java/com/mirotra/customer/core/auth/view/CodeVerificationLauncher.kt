/*
 * Starts a call-code request in a coroutine on the given scope, but only after isCallAllowed
 * approves the view model, the call state and the context. In submit mode it passes the Boolean
 * result of the callback request on to onResult; otherwise it calls requestCallCode and reports
 * nothing back.
 */
package com.mirotra.customer.core.auth.view

import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import android.content.Context
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * File: CodeVerificationLauncher.kt
 *
 * Description: [PhoneCallCodeEntryView] verification launcher
 *
 */
internal class CodeVerificationLauncher(
    private val scope: CoroutineScope,
    private val isSubmitMode: Boolean,
    private val viewModel: AuthViewModel,
    private val context: Context,
    private val callState: State<CallCodeState>,
    private val onResult: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            // If the check fails, the coroutine ends with no request and no onResult call.
            if (isCallAllowed(viewModel, callState, context)) {
                if (isSubmitMode) {
                    viewModel.requestCallCodeWithCallback(context, getCallState(callState).phoneNumber) { it ->
                        onResult(it)
                    }
                } else {
                    viewModel.requestCallCode(getCallState(callState).phoneNumber, context)
                }
            }
        }
    }
}
