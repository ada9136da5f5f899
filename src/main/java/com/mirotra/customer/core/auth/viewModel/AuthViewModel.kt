/*
 * Drives phone sign-in and contact confirmation: it asks the server for a confirmation code
 * through a chosen channel (SMS, flash call or Telegram), signs in with the typed code, and saves
 * the resulting account. State lives in Compose-observable properties, in a MutableStateFlow of
 * ResetPasswordUiState that holds the typed code and validation error, and in two LiveData loading
 * flags. Network calls return Rx sources. Their successes go to onConfirmationResponse or
 * onLoginResponse. Their errors go to handleError or handleConfirmationError, which turn known
 * server error codes into a validation message or open an hCaptcha challenge when the server
 * rate-limits. After registration the profile's phone contact is loaded and confirmed instead, and
 * confirmRegistration polls until a code-less confirmation succeeds.
 */
package com.mirotra.customer.core.auth.viewModel

import app.auth.ui.AuthView

import auth.model.TokenResponse

import confirmation.ConfirmationRequest

import errors.ErrorMessages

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

import com.mirotra.customer.R
import com.mirotra.customer.core.auth.PosAccount
import com.mirotra.customer.core.auth.external.hcaptcha.HCaptchaHelper
import com.mirotra.customer.core.auth.network.AuthApi
import com.mirotra.customer.core.auth.network.dto.ConfirmationCheckType
import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeEnum
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem
import com.mirotra.customer.core.auth.network.dto.ValueWrapperDto
import com.mirotra.customer.core.base.network.PosBaseResponse
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.Logger
import com.mirotra.customer.core.common.network.errors.PosErrorCode
import com.mirotra.customer.core.common.network.errors.PosErrorContainer
import com.mirotra.customer.core.profile.network.dtos.AddContactDto
import com.mirotra.customer.core.profile.network.dtos.ContactDto
import com.mirotra.customer.core.profile.network.dtos.ProfileDto

import response.LoginResponse

import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * authView receives the results of saveAccount and continueIfLoggedIn and the errors passed to
 * onLoginFailed; everything else is reported through the observable properties below.
 */
class AuthViewModel(private val authView: AuthView) : ViewModel() {

    /**
     * Taken from the application component once, at construction; addContactWithCaptcha and
     * loadProfileAndSendSms ask the component for the auth service again on each call.
     */
    private val accountNetworkService: AuthApi =
        Application.getAppComponent().getAuthService()

    var confirmationTypes: List<ConfirmationTypeItem> by mutableStateOf(emptyList())
    /**
     * The phone contact found by loadProfileAndSendSms. verifyCode, the captcha retry and
     * sendSmsAfterRegistration depend on it, and verifyCode reports false while it is null.
     */
    var contact: ContactDto? by mutableStateOf(null)
    /**
     * Set by startPhoneLogin and read by later requests and by posAccountId, so resend and login
     * calls reach the phone the flow began with.
     */
    var phoneNumber: String by mutableStateOf("")
    var verificationCode: String by mutableStateOf("")
    /**
     * Sent as the code with each confirmation request and login; startPhoneLogin clears it before
     * a new request.
     */
    var confirmationCode: String by mutableStateOf("")
    /**
     * The device language read at construction, passed with each confirmation and contact request.
     */
    var language by mutableStateOf(Locale.getDefault().language)
    /**
     * Defaults to 3, SMS.
     */
    var confirmationTypeValue: Int by mutableStateOf(3)
    /**
     * UUID.fromString parses this in requestPasswordConfirmationType, sendSms and handleError, so
     * it must hold a UUID string, which startPhoneLogin provides.
     */
    var uuid: String by mutableStateOf("")
    var confirmationRequest: ConfirmationRequest? by mutableStateOf(null)
    /** The id of the confirmation request the server last started. */
    var authRequestId: UUID? = null
    /** The chooser of confirmation channels shows until one is applied. */
    var isOptionsVisible: Boolean by mutableStateOf(true)
    var isTelegramVisible: Boolean by mutableStateOf(false)
    var isFlashCallVisible: Boolean by mutableStateOf(false)
    var isSmsVisible: Boolean by mutableStateOf(false)
    /** Set once a code has been asked for, so recomposition does not ask again. */
    var isCodeSent: Boolean by mutableStateOf(false)
    /**
     * Guards startPhoneLogin, sendSmsAfterRegistration and loadProfileAndSendSms against a second
     * request while one is pending; their error paths set it back to false.
     */
    var isLoading: Boolean by mutableStateOf(false)
    var confirmationType: ConfirmationCheckType? by mutableStateOf(null)
    /**
     * The subscription from confirmRegistration, kept so that a confirmed result or onCleared can
     * stop the polling.
     */
    var job: Subscription? = null
    /**
     * Loading flag of the registration poll only, posted from Rx callbacks; the other requests
     * report through loading via showLoading.
     */
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    var isVerifying: Boolean by mutableStateOf(true)

    /** The account is named after the phone it signs in with. */
    val posAccountId: String
        get() = phoneNumber

    /**
     * Holds the typed code that login sends and the validation error the error handlers set;
     * uiStateFlow is its read-only view.
     */
    val uiState = MutableStateFlow(ResetPasswordUiState())

    val uiStateFlow = uiState.asStateFlow()

    /**
     * Backs loading; only showLoading writes it.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * login reads the code from here and not from its own argument, so the code must be stored
     * before login runs.
     */
    fun updateCode(newCode: String) {
        uiState.update { it.copy(code = newCode) }
    }

    fun startPhoneLogin(phoneNumber: String, typeValue: Int, context: Context) {
        // A call while a request is pending does nothing, so one flow keeps a single uuid.
        if (!isLoading) {
            this.phoneNumber = phoneNumber
            confirmationCode = ""
            confirmationTypeValue = typeValue
            // Each new sign-in gets a fresh request id, which sendSms and the captcha path reuse
            // afterwards.
            uuid = ErrorMessages.newRequestId().toString()
            requestPasswordConfirmationType(context)
            // Set after the request is launched; the request's error path sets it back to false.
            isLoading = true
        }
    }

    fun requestPasswordConfirmationType(context: Context) {
        showLoading(true)
        viewModelScope.launch {
            // Sends the phone, the current code, the channel from confirmationTypeValue and the
            // request id. On an error, isLoading is cleared before handleError maps the error.
            accountNetworkService.requestConfirmation(
                phoneNumber,
                confirmationCode,
                ConfirmationTypeEnum.fromValue(confirmationTypeValue),
                UUID.fromString(uuid),
                language
            )
                .subscribe({ response -> onConfirmationResponse(response) }
                ) { e: Throwable ->
                    isLoading = false
                    handleError(context, e)
                    showLoading(false)
                }
        }
    }

    private fun onConfirmationResponse(response: PosBaseResponse<ConfirmationRequestDto>) {
        // The DTO is mapped through toConfirmation, and confirmationType is taken from the
        // result; ConfirmationResponseHandler shows the step and clears isLoading.
        ConfirmationResponseHandler(this).invoke(response)
        // Read after the handler runs, so it picks up the confirmationRequest the handler stored.
        confirmationType = confirmationRequest?.confirmationCheckType
        showLoading(false)
    }

    fun checkMinute() = applyConfirmationType()

    // Shows the confirmation step that matches the selected confirmation type
    fun applyConfirmationType() {
        // The checks run in order and each one hides the chooser. A value matching none of the
        // three leaves every flag unchanged and the chooser visible; flags set by an earlier call
        // are not reset here.
        if (confirmationTypeValue == ConfirmationTypeEnum.TELEGRAM.value) {
            isTelegramVisible = true
            isOptionsVisible = false
            return
        }
        if (confirmationTypeValue == ConfirmationTypeEnum.FLASH_CALL_THEN_SMS.value) {
            isFlashCallVisible = true
            isOptionsVisible = false
            return
        }
        if (confirmationTypeValue == ConfirmationTypeEnum.SMS.value) {
            isSmsVisible = true
            isOptionsVisible = false
        }
    }

    fun login(code: String, context: Context) {
        showLoading(true)
        viewModelScope.launch {
            // The code comes from uiState, which is why submitCode stores it with updateCode
            // first; results go to onLoginResponse and errors to handleLoginError.
            accountNetworkService.loginWithCredentials(
                phoneNumber,
                uiState.value.code,
                confirmationCode
            )
                .subscribe(
                    { response: LoginResponse ->
                        onLoginResponse(response, context)
                    }
                ) { error: Throwable ->
                    handleLoginError(
                        context,
                        error
                    )
                }
        }
    }

    private fun onLoginResponse(response: LoginResponse, context: Context) {
        // The account is named by posAccountId, the phone number, under the account type PosAccount
        // keeps its tokens in.
        LoginResponseHandler(this, context).invoke(response)
    }

    fun saveAccount(account: Account, authInfo: TokenResponse, visible: Boolean, context: Context) {
        // Adds the account with its tokens through PosAccount, then passes visible on to the view.
        PosAccount.addAccount(account, authInfo, context)
        authView.onAuthResult(visible)
    }

    /**
     * Reached only for errors that are not a PosErrorContainer; the view shows the raw error and
     * hides its own progress.
     */
    private fun onLoginFailed(error: Throwable) {
        authView.showError(error)
        authView.hideProgress()
    }

    private fun handleConfirmationError(context: Context, error: Throwable) {
        isLoading = false
        // On a rate limit, a captcha opens for the stored contact, and the token it returns
        // resends through addContactWithCaptcha. Without a contact, the error falls through to the
        // checks below.
        if (error is PosErrorContainer && error.hasRateLimitError() && contact != null) {
            if (ConfirmationTypeEnum.fromValue(confirmationTypeValue) != null) {
                // context must be a FragmentActivity here, or the cast throws.
                HCaptchaHelper.showForContact(
                    context as FragmentActivity,
                    contact!!,
                    confirmationTypeValue,
                    confirmationCode,
                    { captchaToken: String -> addContactWithCaptcha(context, captchaToken) },
                    language
                )
            }
            return
        }
        // A wrong code or a failed login becomes the validation error on uiState rather than a
        // dialog.
        if (error is PosErrorContainer && (error.containsError(
                PosErrorCode.PROFILE_WRONG_VERIFICATION_CODE
            ) || error.containsError(PosErrorCode.LOGIN_FAILED))
        ) {
            val errorMessage = context.getString(R.string.wrong_verification_code_title)
            uiState.update {
                it.copy(validationError = errorMessage)
            }
            return
        }
        // Any of the three attempt-limit codes, whether per phone, per IP or the send limit, gives
        // the same too-many-attempts text.
        if (error is PosErrorContainer && (error.containsError(
                PosErrorCode.EXTERNAL_ACCOUNT_TOO_MANY_ATTEMPTS_FOR_PHONE
            ) || error.containsError(PosErrorCode.EXTERNAL_ACCOUNT_TOO_MANY_ATTEMPTS_IP)
                    || error.containsError(PosErrorCode.PROFILE_CONFIRMATION_MAX_SEND_LIMIT_EXCEED))
        ) {
            val errorMessage = context.getString(R.string.account_too_many_attempts)
            uiState.update {
                it.copy(validationError = errorMessage)
            }
            return
        }
        // Errors matching none of the codes go to the generic display.
        ErrorMessages.showError(error, context)
    }

    private fun handleLoginError(context: Context, error: Throwable) {
        // Server errors hide loading and pass through handleError; other failures are shown by the
        // view.
        if (error is PosErrorContainer) {
            showLoading(false)
            handleError(context, error)
        } else {
            onLoginFailed(error)
        }
    }

    /**
     * Maps errors the same way as handleConfirmationError, except that a rate limit opens a
     * captcha for the phone sign-in request, built from phoneNumber, the channel and uuid, instead
     * of one for the stored contact; isLoading is not touched.
     */
    private fun handleError(context: Context, error: Throwable) {
        if (error !is PosErrorContainer || !error.hasRateLimitError()) {
            if (error is PosErrorContainer && (error.containsError(PosErrorCode.PROFILE_WRONG_VERIFICATION_CODE)
                        || error.containsError(PosErrorCode.LOGIN_FAILED))
            ) {
                val errorMessage = context.getString(R.string.wrong_verification_code_title)
                uiState.update {
                    it.copy(validationError = errorMessage)
                }
                return
            }
            if (error is PosErrorContainer && (error.containsError(PosErrorCode.EXTERNAL_ACCOUNT_TOO_MANY_ATTEMPTS_FOR_PHONE)
                        || error.containsError(PosErrorCode.EXTERNAL_ACCOUNT_TOO_MANY_ATTEMPTS_IP)
                        || error.containsError(PosErrorCode.PROFILE_CONFIRMATION_MAX_SEND_LIMIT_EXCEED))
            ) {
                val errorMessage = context.getString(R.string.account_too_many_attempts)
                uiState.update {
                    it.copy(validationError = errorMessage)
                }
                return
            }
            ErrorMessages.showError(error, context)
            return
        }
        // For an unknown confirmationTypeValue this is null, and then nothing is shown for the
        // error.
        val confirmationTypeEnum = ConfirmationTypeEnum.fromValue(confirmationTypeValue)
        if (confirmationTypeEnum != null) {
            HCaptchaHelper.showForConfirmation(
                context as FragmentActivity, null, phoneNumber, "",
                confirmationTypeEnum,
                UUID.fromString(uuid),
                language
            )
        }
    }

    /**
     * Converts the network DTO into the domain ConfirmationRequest.
     */
    fun toConfirmation(dto: ConfirmationRequestDto): ConfirmationRequest {
        // Copies four fields in the constructor's order: request id, check type, customer link and
        // code length.
        return ConfirmationRequest(
            dto.confirmationRequestId,
            dto.confirmationCheckType,
            dto.linkForCustomer,
            dto.codeLength
        )
    }

    /**
     * Reached from the captcha callback of handleConfirmationError, which runs only with a contact
     * set; contact!! throws if contact is null.
     */
    fun addContactWithCaptcha(context: Context, captchaToken: String?) {
        showLoading(true)
        val addContactDto = AddContactDto(
            contact!!,
            ConfirmationTypeEnum.fromValue(confirmationTypeValue),
            language,
            captchaToken
        )
        // The captcha token goes with the contact, and the result is stored here directly instead
        // of going through onConfirmationResponse.
        Application.getAppComponent().getAuthService().addContact(addContactDto)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: PosBaseResponse<ConfirmationRequestDto> ->
                    confirmationRequest = toConfirmation(response.result)
                    // Taken from the request just stored.
                    confirmationType = confirmationRequest?.confirmationCheckType
                    showLoading(false)
                }
            ) { e: Throwable ->
                handleError(context, e)
                showLoading(false)
            }
    }

    fun sendSms(phoneNumber: String, context: Context) {
        showLoading(true)
        viewModelScope.launch {
            // Asks by SMS for the given phone with the current flow's uuid, whatever
            // confirmationTypeValue holds; confirmationTypeValue stays unchanged.
            accountNetworkService.requestConfirmation(
                phoneNumber,
                confirmationCode,
                ConfirmationTypeEnum.fromValue(ConfirmationTypeEnum.SMS.value),
                UUID.fromString(uuid),
                language
            )
                .subscribe({ response -> onConfirmationResponse(response) }
                ) { e: Throwable ->
                    showLoading(false)
                    handleError(context, e)
                }
        }
    }

    /**
     * onResult gets false at once when no contact is loaded, and also after an error; a success
     * goes to ConfirmationSuccessCallback.
     */
    fun verifyCode(context: Context, code: String, onResult: (Boolean) -> Unit) {
        contact?.let { contact ->
            Application.getAppComponent().getProfileRepository().confirmContact(
                contact.contactValue,
                code,
                contact.contactType
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ConfirmationSuccessCallback(onResult)
                ) { e: Throwable ->
                    handleError(context, e)
                    onResult(false)
                }

        } ?: onResult(false)
    }

    fun sendSmsAfterRegistration(context: Context) {
        // Returns while a request is pending; on failure, handleConfirmationError clears isLoading
        // again.
        if (isLoading) {
            return
        }
        isLoading = true
        // Uses the SMS channel; contact may still be null at this point.
        val addContactDto = AddContactDto(contact, ConfirmationTypeEnum.SMS, language, null)

        viewModelScope.launch {

            accountNetworkService.addContact(addContactDto)
                .subscribe(
                    { response: PosBaseResponse<ConfirmationRequestDto> ->
                        onConfirmationResponse(response)
                    }
                ) { e: Throwable ->
                    handleConfirmationError(context, e)
                }
        }
    }

    /**
     * Two requests run in a chain: the profile is fetched and its first phone contact stored, then
     * a code is requested for that contact through confirmationTypeValue. A failure in either step
     * goes to handleConfirmationError.
     */
    fun loadProfileAndSendSms(context: Context) {
        if (isLoading) {
            return
        }
        isLoading = true
        Application.getAppComponent().getProfileRepository().getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: PosBaseResponse<ProfileDto> ->
                    val contacts = response.result.contacts
                    // null when the profile has no phone contact. It is stored before addContact
                    // so that a later captcha retry and verifyCode use it.
                    contact = contacts.firstOrNull { it.contactType == ContactDto.ContactType.PHONE }
                    val addContactDto = AddContactDto(
                        contact, ConfirmationTypeEnum.fromValue(confirmationTypeValue),
                        language, null
                    )
                    Application.getAppComponent().getAuthService().addContact(addContactDto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { confirmationResponse: PosBaseResponse<ConfirmationRequestDto> ->
                                onConfirmationResponse(confirmationResponse)
                            }
                        ) { e: Throwable -> handleConfirmationError(context, e) }
                }
            ) { e: Throwable -> handleConfirmationError(context, e) }
    }

    /**
     * Asks for a code to the phone through the given channel, once per screen.
     */
    fun sendCode(phoneNumber: String, typeValue: Int, context: Context) {
        // startPhoneLogin returns early while a request is loading, yet isCodeSent is set either
        // way.
        startPhoneLogin(phoneNumber, typeValue, context)
        isCodeSent = true
    }

    /** Asks again through the channel picked on the chooser. */
    fun sendCode(context: Context) = sendCode(phoneNumber, confirmationTypeValue, context)

    /** A signed-in customer confirms the contact through the picked channel. */
    fun submitCode(context: Context) = loadProfileAndSendSms(context)

    /** Signs in with the code the customer typed. */
    fun submitCode(code: String, context: Context) {
        // Stores the code first, because login reads it from uiState.
        updateCode(code)
        login(code, context)
    }

    fun confirmCode(code: String, context: Context) = submitCode(code, context)

    /** The resend link of the SMS screen. */
    fun requestCode(phoneNumber: String, context: Context) = sendSms(phoneNumber, context)

    /** The resend link of the SMS screen after registration: the contact is sent a new code. */
    fun requestVoiceCode(context: Context) = sendSmsAfterRegistration(context)

    /** After registration the new account's phone is confirmed with a code. */
    fun onAfterRegistration(context: Context) = loadProfileAndSendSms(context)

    /** The chooser's continue: a new request through the picked channel. */
    fun requestCall(context: Context) = requestPasswordConfirmationType(context)

    /** The chooser's continue after registration. */
    fun requestSms(context: Context) = loadProfileAndSendSms(context)

    /** The flash-call screen's call again. */
    fun requestCall(context: Context, afterRegistration: Boolean) {
        // Set first because both branches read the channel from confirmationTypeValue.
        confirmationTypeValue = ConfirmationTypeEnum.FLASH_CALL_THEN_SMS.value
        if (afterRegistration) loadProfileAndSendSms(context) else requestPasswordConfirmationType(context)
    }

    /** The flash-call screen's send an SMS instead. */
    fun requestCode(context: Context, afterRegistration: Boolean) {
        // Both paths ask by SMS without changing confirmationTypeValue.
        if (afterRegistration) sendSmsAfterRegistration(context) else sendSms(phoneNumber, context)
    }

    fun getCurrentUser(): Account? = PosAccount.getAccount(Application.getInstance())

    fun continueIfLoggedIn() = authView.onAuthResult(true)

    override fun onCleared() {
        super.onCleared()
        // Stops registration polling when the view model is cleared.
        job?.unsubscribe()
    }

    /**
     * Polls whether confirmationRequestId has been confirmed without a code, until it is confirmed
     * or 100 unconfirmed responses have been counted.
     */
    fun confirmRegistration(confirmationRequestId: String, context: Context) {
        var attempt = 0
        var retryInterval: Long = 2000

        // One request is made per 2000 ms tick. interval emits on the computation scheduler, which
        // is why these callbacks use postValue.
        job = Observable.interval(2000L, TimeUnit.MILLISECONDS)
            .takeWhile { attempt < 100 }
            .flatMap {
                Application.getAppComponent().getAuthService()
                    .checkConfirmationRequestWithoutCode(confirmationRequestId).toObservable()
            }
            .subscribe(
                { response: PosBaseResponse<ValueWrapperDto<Boolean>> ->
                    val data = response.result

                    // A result that is not a ValueWrapperDto counts as an attempt, and polling
                    // goes on.
                    if (data !is ValueWrapperDto<*>) {
                        Logger.debugWithTag("test", "Result is not ValueWrapperDto: " + response.result)
                        attempt++
                        return@subscribe
                    }

                    // Only a true value ends the poll; false or null counts as another attempt.
                    // retryInterval follows the count: after the 30th unconfirmed response it is
                    // 3000, after the 50th it is 5000.
                    if (data.value == true) {
                        // Confirmed, stop polling
                        loadingState.postValue(false)
                        job?.unsubscribe()
                        return@subscribe
                    } else {
                        // Not confirmed yet, continue polling
                        attempt++
                        retryInterval = when (attempt) {
                            in 0 until 30 -> 2000 // 2 sec for first 30 attempts
                            in 30 until 50 -> 3000 // 3 sec for attempts 30–49
                            in 50 until 100 -> 5000 // 5 sec for attempts 50–99
                            else -> 10000
                        }

                    }
                }
            , { e: Throwable ->
                handleError(context, e)
                // An Rx error ends the stream, so polling stops once handleError has mapped the
                // error.
                loadingState.postValue(false)
                job?.unsubscribe()
            }) {
                // Polling ended without a confirmation.
                loadingState.postValue(false)
            }
        // Posted right after subscribing; the first tick is 2000 ms away, so true is queued before
        // any result.
        loadingState.postValue(true)
    }

    fun showLoading(visible: Boolean) {
        // Uses setValue, so this must be called on the main thread.
        _loading.value = visible
    }
}
