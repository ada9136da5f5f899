/*
 * Drives a password reset flow. startPasswordReset stores the phone number, the confirmation type
 * and a fresh request id, then asks the auth API for a confirmation. The response goes through a
 * callback that stores the request and calls showCurrentStep to pick which screen flag to raise.
 * Form input lives in a StateFlow of ResetPasswordUiState, screen flags live in Compose state, and
 * a loading LiveData is switched on and off around each call. resetPassword confirms the code,
 * logs in with the new password and saves the account, while errors are routed through
 * handleError.
 */
package com.mirotra.customer.core.auth.viewModel

import android.accounts.Account
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import confirmation.ConfirmationRequest
import mapper.ConfirmOptionsMapper
import auth.model.TokenResponse
import app.auth.ui.AuthView
import com.mirotra.customer.R
import com.mirotra.customer.core.auth.external.hcaptcha.HCaptchaHelper
import com.mirotra.customer.core.auth.network.dto.ConfirmationCheckType
import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeEnum
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem
import com.mirotra.customer.core.auth.PosAccount
import com.mirotra.customer.core.auth.network.AuthApi
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.network.errors.PosErrorCode
import com.mirotra.customer.core.common.network.errors.PosErrorContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import errors.ErrorMessages
import java.util.Locale
import java.util.UUID

class ResetPasswordViewModel(private val authView: AuthView) : ViewModel() {
    /**
     * Taken from the app component at construction, so the component must be ready before this
     * view model is created.
     */
    private val accountService: AuthApi = Application.getAppComponent().getAuthService()
    /**
     * The Compose-backed properties below are read by the UI, and setting any of them recomposes
     * whatever reads it.
     */
    var confirmationTypes by mutableStateOf<List<ConfirmationTypeItem>>(emptyList())
    var confirmationTypeOptions by mutableStateOf<List<ConfirmationTypeItem>>(emptyList())
    var phoneNumber by mutableStateOf("")
    var username by mutableStateOf("")
    var target by mutableStateOf("")
    /**
     * Defaults to the device locale's language code and is sent with both confirmation requests,
     * in getPasswordConfirmationType and in sendSms.
     */
    var language by mutableStateOf<String?>(Locale.getDefault().language)
    /**
     * Starts at 1, which showCurrentStep treats as the code-entry step; startPasswordReset
     * overwrites it with the caller's choice.
     */
    var confirmationTypeId by mutableStateOf(1)
    /**
     * Set by startPasswordReset. The captcha, confirmation and SMS calls parse it with
     * UUID.fromString, which throws on a string that is not a UUID, so those calls need it set
     * first.
     */
    var requestId by mutableStateOf("")
    var confirmationRequest by mutableStateOf<ConfirmationRequest?>(null)
    /**
     * Cleared by showCurrentStep whenever it shows a known step.
     */
    var canProceed by mutableStateOf(true)
    var showFirstStep by mutableStateOf(false)
    var showCodeEntry by mutableStateOf(false)
    var showPasswordEntry by mutableStateOf(false)
    /**
     * Guards startPasswordReset: once this is true, later calls return at once without sending
     * anything.
     */
    var isRequestSent by mutableStateOf(false)
    var confirmationType by mutableStateOf<ConfirmationCheckType?>(null)
    var subscription: Subscription? = null

    private val errorEvents = MutableLiveData<Throwable>()
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    /**
     * Holds the code, the password fields and codeError; each update stores a copy, so collectors
     * receive a new value.
     */
    private val _scope = MutableStateFlow(ResetPasswordUiState())
    val scope: StateFlow<ResetPasswordUiState> = _scope.asStateFlow()

    /**
     * Handles errors from password reset API calls.
     */
    private fun handleError(context: Context, throwable: Throwable) {
        // Only PosErrorContainer errors can get the captcha or wrong-code handling; any other
        // throwable goes straight to the generic path below.
        if (throwable is PosErrorContainer) {
            when {
                throwable.hasRateLimitError() -> {
                    // If confirmationTypeId maps to no enum value, nothing is shown, and the flow
                    // neither reports the error nor finishes.
                    val confirmationType = ConfirmationTypeEnum.fromValue(confirmationTypeId)
                    if (confirmationType != null) {
                        // The context must be a FragmentActivity, or this cast throws.
                        HCaptchaHelper.showCaptcha(
                            context as FragmentActivity,
                            null,
                            phoneNumber,
                            confirmationType,
                            UUID.fromString(requestId),
                            "",
                        )
                    }
                }
                // A wrong code only sets codeError and leaves the screen open, so the user can try
                // another code.
                throwable.containsError(PosErrorCode.PROFILE_WRONG_VERIFICATION_CODE) -> {
                    _scope.update {
                        it.copy(codeError = context.getString(R.string.wrong_verification_code_error_message))
                    }
                }
                else -> {
                    // Every other error shows a message and then closes the view through
                    // showFailure.
                    ErrorMessages.showError(throwable, context)
                    showFailure(throwable)
                }
            }
        } else {
            ErrorMessages.showError(throwable, context)
            showFailure(throwable)
        }
    }

    /**
     * Shows failure and finishes the view.
     */
    private fun showFailure(throwable: Throwable) {
        authView.showError(throwable)
        authView.finish()
    }

    /**
     * Stops loading, then handles the error.
     */
    private fun onSendCodeError(context: Context, throwable: Throwable) {
        setLoadingSignal(false)
        handleError(context, throwable)
    }

    /**
     * Handles the error, then stops loading.
     */
    private fun onResetCodeError(context: Context, throwable: Throwable) {
        handleError(context, throwable)
        setLoadingSignal(false)
    }

    /**
     * Unlike scope, this returns the MutableStateFlow itself, so anyone holding it can write the
     * UI state.
     */
    val state get() = _scope

    /**
     * Maps confirmationTypeId to one step flag: 2 raises showFirstStep, 1 raises showCodeEntry and
     * 3 raises showPasswordEntry, and each of these also clears canProceed. Any other id changes
     * nothing. These flags are only ever raised in this code, so a flag set earlier stays set.
     */
    fun showCurrentStep() {
        if (confirmationTypeId == 2) {
            showFirstStep = true
            canProceed = false
        } else if (confirmationTypeId == 1) {
            showCodeEntry = true
            canProceed = false
        } else if (confirmationTypeId == 3) {
            showPasswordEntry = true
            canProceed = false
        }
    }

    fun getErrorEvents(): MutableLiveData<Throwable> = errorEvents

    /**
     * Initiates the password reset process for the given phone number and confirmation type.
     */
    fun startPasswordReset(phoneNumber: String, confirmationTypeIdInt: Int, context: Context) {
        // After the first start, repeat calls are ignored, so a second tap does not send a second
        // confirmation request.
        if (isRequestSent) return
        this.phoneNumber = phoneNumber
        target = ""
        confirmationTypeId = confirmationTypeIdInt
        // Each start gets a fresh id, which the captcha, confirmation and SMS calls then reuse.
        requestId = ErrorMessages.newRequestId().toString()
        // The outcome arrives through PasswordConfirmationRequestCallback on success or through
        // onSendCodeError on failure.
        getPasswordConfirmationType(context)
        isRequestSent = true
    }

    fun updateCode(newCode: String) {
        _scope.update {
            it.copy(code = newCode)
        }
    }

    fun updateConfirmPassword(newConfirmPassword: String) {
        _scope.update {
            it.copy(confirmPassword = newConfirmPassword)
        }
    }

    fun updateNewPassword(newPassword: String) {
        _scope.update {
            it.copy(password = newPassword)
        }
    }

    /**
     * Stores the account and its tokens through PosAccount, then passes setPassword on to
     * authView.onAuthResult.
     */
    fun saveAccount(account: Account, authInfo: TokenResponse, setPassword: Boolean, context: Context) {
        PosAccount.addAccount(account, authInfo, context)
        authView.onAuthResult(setPassword)
    }

    /**
     * Runs two calls in sequence: confirmForgotPassword, then, once it emits, a login with the
     * same phone number and the new password. The login result is wrapped in a TokenResponse and
     * saved through saveAccount with setPassword set to false.
     */
    fun resetPassword(context: Context, confirmationCode: String, newPassword: String, captchaResponse: String) {
        setLoadingSignal(true)
        accountService.confirmForgotPassword(phoneNumber, confirmationCode, newPassword, captchaResponse)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                accountService.loginWithCredentials(phoneNumber, newPassword, null)
            }
            .subscribe(
                { authInfo ->
                    saveAccount(PosAccount(phoneNumber), TokenResponse(authInfo.result), false, context)
                    // Loading is cleared only after the account is saved; an error in either call
                    // goes to onSendCodeError instead.
                    setLoadingSignal(false)
                },
                { error -> onSendCodeError(context, error) }
            )
    }

    /**
     * requesting sms confirmation with PasswordReset
     */
    fun sendSms(context: Context) {
        // Unlike getPasswordConfirmationType, this always requests with the fixed type value 3
        // rather than confirmationTypeId, and its result goes through
        // SmsConfirmationRequestCallback.
        setLoadingSignal(true)
        viewModelScope.launch {
            accountService
                .requestConfirmation(
                    phoneNumber,
                    target,
                    ConfirmationTypeEnum.fromValue(3),
                    UUID.fromString(requestId),
                    language
                ).subscribe(
                    SmsConfirmationRequestCallback(this@ResetPasswordViewModel)::applyConfirmationRequest,
                    { throwable ->
                        setLoadingSignal(false)
                        // Here only rate-limit errors reach handleError, which may show the
                        // captcha; every other error, a wrong code included, closes the view
                        // through showFailure.
                        if (throwable is PosErrorContainer) {
                            if (throwable.hasRateLimitError()) {
                                handleError(context, throwable)
                            } else {
                                showFailure(throwable)
                            }
                        } else {
                            setLoadingSignal(false)
                            showFailure(throwable)
                        }
                    }
                )
        }
    }

    /**
     * Assigning LiveData.value must happen on the main thread.
     */
    fun setLoadingSignal(value: Boolean) {
        _loading.value = value
    }

    /**
     * Fetches confirmation options for the given phone number.
     */
    fun fetchConfirmationOptions(context: Context, phoneNumberString: String) {
        // On this path loading is cleared only on success; on error, onResetCodeError clears it
        // after handleError runs.
        setLoadingSignal(true)
        Application.getAppComponent().getAuthService().getConfirmationOptions(
            2,
            phoneNumberString
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resp ->
                    resp.result.apply {
                        // confirmationTypes keeps the raw results, while confirmationTypeOptions
                        // holds the list produced by ConfirmOptionsMapper.
                        confirmationTypes = results
                        confirmationTypeOptions = ConfirmOptionsMapper.mapOptions(results)
                        // phoneNumber is stored only on success, so later calls use the number
                        // whose options were fetched.
                        phoneNumber = phoneNumberString
                        setLoadingSignal(false)
                    }
                },
                { throwable -> onResetCodeError(context, throwable) }
            )
    }

    /**
     * Converts a ConfirmationRequestDto to a ConfirmationRequest.
     */
    fun toConfirmationRequest(request: ConfirmationRequestDto): ConfirmationRequest {
        // A null code length stays null.
        return ConfirmationRequest(
            request.confirmationRequestId,
            request.confirmationCheckType,
            request.linkForCustomer,
            request.codeLength
        )
    }

    /**
     * requesting Confirmation for PasswordReset
     */
    fun getPasswordConfirmationType(context: Context) {
        // Success goes to PasswordConfirmationRequestCallback, which stores the request and shows
        // the step; failure goes to onSendCodeError.
        setLoadingSignal(true)
        // The coroutine only starts the Rx subscription, and the result comes back through the Rx
        // callbacks rather than the coroutine.
        viewModelScope.launch {
            accountService
                .requestConfirmation(
                    phoneNumber,
                    target,
                    ConfirmationTypeEnum.fromValue(confirmationTypeId),
                    UUID.fromString(requestId),
                    language
                ).subscribe(
                    PasswordConfirmationRequestCallback(this@ResetPasswordViewModel)::applyConfirmationRequest,
                    { throwable -> onSendCodeError(context, throwable) }
                )
        }
    }

    /** Requests the confirmation of the password reset by the chosen type (getPasswordConfirmationType). */
    fun requestPasswordConfirmationType(context: Context) = getPasswordConfirmationType(context)
}
