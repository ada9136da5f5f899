/*
 * Drives a contact-verification screen: it finds the user's phone contact in the profile, asks the
 * account service to send a confirmation through the chosen channel, and records which channel
 * started. It also checks entered codes and polls for confirmations that need no code. UI state is
 * spread across Compose mutableStateOf fields, StateFlows and LiveData, and every network result
 * is handled in the lambdas passed to y. confirmationType must be set before a send is started,
 * and contact must be filled by a profile load before verifyCode or the captcha retry in
 * addContact can work. Errors all go through handleError; a rate-limit error opens an hCaptcha
 * challenge and retries the send with the returned token.
 */
package com.mirotra.customer.core.order.viewModel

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
import com.mirotra.customer.core.auth.external.hcaptcha.HCaptchaHelper
import com.mirotra.customer.core.auth.network.AuthApi
import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeEnum
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem
import com.mirotra.customer.core.auth.network.dto.ValueWrapperDto
import com.mirotra.customer.core.auth.viewModel.ResetPasswordUiState
import com.mirotra.customer.core.order.viewModel.AppComponentAccess as Application
import com.mirotra.customer.core.common.helpers.Logger
import com.mirotra.customer.core.common.network.errors.PosErrorCode
import com.mirotra.customer.core.common.network.errors.PosErrorContainer
import com.mirotra.customer.core.order.fragments.VerifyContactFragment
import com.mirotra.customer.core.profile.network.dtos.AddContactDto
import com.mirotra.customer.core.profile.network.dtos.ContactDto
import com.mirotra.customer.core.auth.network.dto.ConfirmationCheckType
import confirmation.ConfirmationRequest
import errors.ErrorMessages
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscription
import com.mirotra.customer.core.order.viewModel.MainThreadSchedulers as AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

class VerifyContactViewModel(view: VerifyContactFragment) : ViewModel() {

    /**
     * The channel the UI is on. Idle is set only by resetConfirmationState, while a null in the
     * flow means no channel yet or a confirmationType that matches none of the three enum entries.
     */
    sealed class ConfirmationChannel {
        object Idle : ConfirmationChannel()
        object FlashCallThenSms : ConfirmationChannel()
        object Sms : ConfirmationChannel()
        object Telegram : ConfirmationChannel()
    }

    /**
     * Starts as null and is written by updateConfirmationChannel, selectConfirmationType,
     * loadContactsAndSend, fetchContactsAndConfirm and resetConfirmationState.
     */
    private val confirmationState = MutableStateFlow<ConfirmationChannel?>(null)
    /**
     * Filled only by loadProfileAndSend, from the getConfirmationOptions response.
     */
    var confirmationOptions by mutableStateOf<List<ConfirmationTypeItem>>(emptyList())

    var subscription: Subscription? = null

    /**
     * Resolved once when the view model is built and used only by sendSms; the other methods read
     * appComponent.accountNetworkService again on each call.
     */
    private val accountService: AuthApi = Application.appComponent.accountNetworkService


    var contact by mutableStateOf<ContactDto?>(null)
    var contactsLoading by mutableStateOf(false)
    var confirmationTypeItems by mutableStateOf<List<ConfirmationTypeItem>>(emptyList())
    var name by mutableStateOf("")
    var email by mutableStateOf("")
    var phone by mutableStateOf("")
    var language by mutableStateOf(Locale.getDefault().language)
    /**
     * Integer code that is compared with ConfirmationTypeEnum.value and converted with fromValue
     * wherever a DTO or channel is built.
     */
    var confirmationType by mutableStateOf(1)
    var confirmationRequestId by mutableStateOf("")
    var confirmationRequest by mutableStateOf<ConfirmationRequest?>(null)
    var codeSending by mutableStateOf(false)
    /**
     * Set to false when an option is selected and back to true by resetConfirmationState.
     */
    private var submittingState = MutableStateFlow(false)
    val submittingFlow: StateFlow<Boolean> = submittingState
    var confirmationCheckType by mutableStateOf<ConfirmationCheckType?>(null)
    var canResend by mutableStateOf(true)
    val sendingProgress = MutableLiveData<Boolean>()
    val confirmationStateFlow: StateFlow<ConfirmationChannel?> = confirmationState
    var codeInputEnabled by mutableStateOf(true)
    var telegramStarted by mutableStateOf(false)
    var flashCallStarted by mutableStateOf(false)
    var verificationCode by mutableStateOf<String?>(null)
    var smsStarted by mutableStateOf(false)
    var loadingProfile by mutableStateOf(false)
    var smsFallback by mutableStateOf(false)

    /**
     * Written only through setLoading, so the value can be posted from any thread.
     */
    private val loadingMutable = MutableLiveData<Boolean>()
    val loadingStateFlow: LiveData<Boolean> = loadingMutable

    /**
     * Maps the numeric confirmationType to a channel. For example, a value equal to
     * ConfirmationTypeEnum.TELEGRAM.value gives Telegram, and a value fromValue doesn't recognise
     * gives null.
     */
    private fun updateConfirmationChannel() {
        val type = ConfirmationTypeEnum.fromValue(confirmationType)
        confirmationState.value = when (type) {
            ConfirmationTypeEnum.FLASH_CALL_THEN_SMS -> ConfirmationChannel.FlashCallThenSms
            ConfirmationTypeEnum.TELEGRAM -> ConfirmationChannel.Telegram
            ConfirmationTypeEnum.SMS -> ConfirmationChannel.Sms
            else -> null
        }
    }

    val formState = MutableStateFlow(ResetPasswordUiState())
    val formStateFlow = formState.asStateFlow()

    /**
     * A rate-limit error opens a captcha only when contact is loaded and confirmationType is a
     * known enum value; in any other case that error shows no message. The captcha callback feeds
     * its token into addContact, which repeats the send.
     */
    private fun handleError(context: Context, error: Throwable) {
        if (error is PosErrorContainer && error.hasRateLimitError()) {
            if (contact != null) {
                val type = ConfirmationTypeEnum.fromValue(confirmationType)
                if (type != null) {
                    (context as FragmentActivity).let {
                        HCaptchaHelper.showCaptcha(
                            it,
                            contact!!,
                            confirmationType,
                            phone,
                            { token -> addContact(context, token) },
                            language
                        )
                    }
                }
            }
        } else {
            // A wrong code or a failed login is shown inline as codeError in formState rather than
            // through ErrorMessages, and no popup follows.
            if (error is PosErrorContainer) {
                if (error.containsError(PosErrorCode.PROFILE_WRONG_VERIFICATION_CODE)
                    || error.containsError(PosErrorCode.LOGIN_FAILED)
                ) {
                    val message = context.getString(R.string.identity_verify_code_no_match)
                    formState.update { it.copy(codeError = message) }
                    return
                }
                // Attempt-limit and send-limit codes go to the general error display and return
                // early.
                if (error.containsError(PosErrorCode.EXTERNAL_ACCOUNT_TOO_MANY_ATTEMPTS_FOR_PHONE)
                    || error.containsError(PosErrorCode.EXTERNAL_ACCOUNT_TOO_MANY_ATTEMPTS_IP)
                    || error.containsError(PosErrorCode.PROFILE_CONFIRMATION_MAX_SEND_LIMIT_EXCEED)
                ) {
                    ErrorMessages.showError(error, context)
                    return
                }
            }
            ErrorMessages.showError(error, context)
        }
    }


    /**
     * Repeats the send after a captcha. The captcha token is the fourth DTO argument, and
     * smsFallback forces SMS whatever confirmationType holds. contact is non-null here because
     * handleError checks it before showing the captcha.
     */
    private fun addContact(context: Context, captchaToken: String) {
        val effectiveType =
            if (smsFallback) ConfirmationTypeEnum.SMS
            else ConfirmationTypeEnum.fromValue(confirmationType)

        val verifyEmailStepDto = AddContactDto(
            contact!!,
            effectiveType,
            language,
            captchaToken
        )

        Application.appComponent.accountNetworkService.addContact(verifyEmailStepDto)
            .z(Schedulers.io())
            .r(AndroidSchedulers.c())
            .y(
                { a ->
                    confirmationRequest = a.result.toConfirmationRequest()
                    confirmationCheckType = confirmationRequest?.checkType
                    // fetchContactsAndConfirm sets loadingProfile, and in that flow the flags and
                    // the channel are not changed after a captcha retry.
                    if (!loadingProfile) {
                        markMethodStarted()
                        updateConfirmationChannel()
                    }
                },
                { handleError(context, it) }
            )
    }

    override fun onCleared() {
        super.onCleared()
        // Calls b() on the subscription stored by checkConfirmationStatus, the same call that
        // method makes once the request is confirmed or fails.
        subscription?.b()
    }

    fun stopCodeSending() {
        codeSending = false
    }

    fun stopContactsLoading() {
        contactsLoading = false
    }

    /**
     * Sets exactly one started flag and blocks resend for a known type; an unknown type leaves
     * both untouched. contactsLoading is cleared in every case.
     */
    fun markMethodStarted() {
        if (confirmationType == ConfirmationTypeEnum.TELEGRAM.value) {
            telegramStarted = true
            canResend = false
        } else if (confirmationType == ConfirmationTypeEnum.FLASH_CALL_THEN_SMS.value) {
            flashCallStarted = true
            canResend = false
        } else if (confirmationType == ConfirmationTypeEnum.SMS.value) {
            smsStarted = true
            canResend = false
        }
        stopContactsLoading()
    }

    fun handleCodeChanged(newCode: String) {
        formState.update { state ->
            state.copy(code = newCode)
        }
    }

    /**
     * Clears both loadContactsAndSend guards, so a new send can start after going back to Idle.
     */
    fun resetConfirmationState() {
        submittingState.value = true
        confirmationState.value = ConfirmationChannel.Idle
        stopContactsLoading()
        stopCodeSending()
    }

    fun selectConfirmationType(
        option: ConfirmationTypeItem,
        context: Context
    ) {
        submittingState.value = false
        // confirmationType must be assigned before loadContactsAndSend, because its callbacks read
        // the field to build the DTO and pick the channel.
        confirmationType = option.type.value
        loadContactsAndSend(context)

        // The channel is shown at once, before the send returns; a successful send then writes the
        // same channel again.
        confirmationState.value = when (option.type) {
            ConfirmationTypeEnum.FLASH_CALL_THEN_SMS ->
                ConfirmationChannel.FlashCallThenSms
            ConfirmationTypeEnum.TELEGRAM ->
                ConfirmationChannel.Telegram
            ConfirmationTypeEnum.SMS ->
                ConfirmationChannel.Sms
            else -> null
        }
    }

    /**
     * Chains two calls: the profile first, then the confirmation options for its loginPhone. On
     * success phone and confirmationOptions are filled, and every failure path clears loading.
     */
    fun loadProfileAndSend(context: Context) {
        setLoading(true)

        val obsProfile = Application.appComponent.profileNetworkService
            .getProfile()
            .z(Schedulers.io())
            .r(AndroidSchedulers.c())

        obsProfile.y(
            { res ->
                val profile = res?.result
                if (profile != null) {
                    val loginPhone = profile.loginPhone
                    Application.appComponent.accountNetworkService.getConfirmationOptions(
                        2,
                        loginPhone
                    ).z(Schedulers.io())
                        .r(AndroidSchedulers.c())
                        .y(
                            { resp ->
                                setLoading(false)
                                phone = loginPhone
                                confirmationOptions = resp.result.results
                            },
                            { error ->
                                handleError(context, error)
                                setLoading(false)
                            }
                        )
                } else {
                    // A null profile is reported as a plain Throwable; because it is not a
                    // PosErrorContainer, handleError passes it to ErrorMessages.showError.
                    handleError(context, Throwable("Profile data is null"))
                    setLoading(false)
                }
            },
            { error ->
                handleError(context, error)
                setLoading(false)
            }
        )

    }

    fun loadContactsAndSend(context: Context) {
        // Skips the call while a send or a contact load is in progress, so repeated taps don't
        // send twice.
        if (codeSending || contactsLoading) return
        codeSending = true
        contactsLoading = true
        Application.appComponent
            .profileNetworkService
            .getProfile()
            .z(Schedulers.io())
            .r(AndroidSchedulers.c())
            .y({ res ->
                val phoneContact = res.result.contacts
                    .firstOrNull { it.contactType == ContactDto.ContactType.PHONE }

                // firstOrNull gives null when the profile has no PHONE contact, and that null is
                // stored and sent as is.
                contact = phoneContact

                val dto = AddContactDto(
                    phoneContact,
                    ConfirmationTypeEnum.fromValue(confirmationType),
                    language,
                    null
                )

                Application.appComponent
                    .accountNetworkService
                    .addContact(dto)
                    .z(Schedulers.io())
                    .r(AndroidSchedulers.c())
                    .y({ _ ->
                        markMethodStarted()
                        // Same mapping as updateConfirmationChannel, done inline.
                        // markMethodStarted above has already cleared contactsLoading, and
                        // codeSending is cleared after the channel is published.
                        val channel = when (confirmationType) {
                            ConfirmationTypeEnum.TELEGRAM.value ->
                                ConfirmationChannel.Telegram
                            ConfirmationTypeEnum.FLASH_CALL_THEN_SMS.value ->
                                ConfirmationChannel.FlashCallThenSms
                            ConfirmationTypeEnum.SMS.value ->
                                ConfirmationChannel.Sms
                            else -> null
                        }
                        confirmationState.value = channel
                        codeSending = false
                    },
                        { error ->
                            handleError(context, error)
                            setLoading(false)
                        }
                    )
            },
                { error ->
                    setLoading(false)
                    ErrorMessages.showError(error, context)
                }
            )
    }

    /**
     * Same send as loadContactsAndSend but without the duplicate guard. It marks loadingProfile,
     * which changes how a captcha retry in addContact behaves.
     */
    fun fetchContactsAndConfirm(context: Context) {
        loadingProfile = true

        Application.appComponent.profileNetworkService
            .getProfile()
            .z(Schedulers.io())
            .r(AndroidSchedulers.c())
            .y({ res ->
                val ctx = res.result.contacts
                    .firstOrNull { it.contactType == ContactDto.ContactType.PHONE }
                contact = ctx

                val dto = AddContactDto(
                    ctx,
                    ConfirmationTypeEnum.fromValue(confirmationType),
                    language,
                    null
                )

                Application.appComponent.accountNetworkService.addContact(dto)
                    .z(Schedulers.io())
                    .r(AndroidSchedulers.c())
                    .y({ _ ->
                        codeInputEnabled = true
                        contactsLoading = false
                        canResend = false
                        setLoading(false)
                        markMethodStarted()

                        when (confirmationType) {
                            ConfirmationTypeEnum.TELEGRAM.value ->
                                confirmationState.value = ConfirmationChannel.Telegram
                            ConfirmationTypeEnum.FLASH_CALL_THEN_SMS.value ->
                                confirmationState.value = ConfirmationChannel.FlashCallThenSms
                            ConfirmationTypeEnum.SMS.value ->
                                confirmationState.value = ConfirmationChannel.Sms
                        }
                    }, {
                        // Errors from the send go through handleError, so a rate limit here can
                        // still lead to a captcha and a retry.
                        handleError(context, it)
                        setLoading(false)
                    })
            }, {
                setLoading(false)
                ErrorMessages.showError(it, context)
            })
    }

    // Polls the confirmation request until the server reports it confirmed.
    fun checkConfirmationStatus(
        confirmationRequestId: String,
        context: Context
    ) {
        // tickCount counts responses that were not yet confirmed, and delayTime is worked out from
        // it. For example, after the 30th unconfirmed response tickCount is 30 and delayTime is
        // 3000.
        var tickCount = 0
        var delayTime = 2000L

        // Ticks every 2000 ms; the period is fixed when the interval is built.
        val source: Observable<Long> = Observable.interval(2000L, TimeUnit.MILLISECONDS)

        val timer = source
            .S { tickCount >= 0 }
            .a {
                Application.appComponent.accountNetworkService
                    .checkConfirmationWithoutCode(confirmationRequestId)
            }

        subscription = timer.O({ response ->
            val valueDto = response.result as? ValueWrapperDto<Boolean>
            if (valueDto != null) {
                if (valueDto.value == true) {
                    // A confirmed result ends progress and calls b() on the stored subscription,
                    // so no further ticks are handled.
                    sendingProgress.value = false
                    subscription?.b()
                } else {
                    // Counts up in steps of one: ticks 0–29 map to 2000 ms, 30–49 to 3000 ms,
                    // 50–99 to 5000 ms, and 100 or more to 10000 ms.
                    tickCount++
                    delayTime = when (tickCount) {
                        in 0 until 30 -> 2000L
                        in 30 until 50 -> 3000L
                        in 50 until 100 -> 5000L
                        else -> 10000L
                    }
                }
            } else {
                Logger.debugWithTag("test", "Result is not ValueWrapperDto: ${response.result}")
                tickCount++
            }
        }) {
            // Any failure ends progress and calls b() just as success does, so polling doesn't
            // resume without a new call.
            handleError(context, it)
            sendingProgress.value = false
            subscription?.b()
        }

        // Set after the subscription is stored; the handlers above reset it to false.
        sendingProgress.value = true
    }

    fun verifyCode(
        context: Context,
        code: String,
        onResult: (Boolean) -> Unit
    ) {
        // With no contact loaded, the result is false at once and no request is made.
        val contactLocal = contact ?: run {
            onResult(false); return
        }
        setLoading(true)
        val source = Application.appComponent
            .profileNetworkService
            .verifyContact(contactLocal.contactValue, code, contactLocal.contactType)

        source
            .z(Schedulers.io())
            .r(AndroidSchedulers.c())
            .y({ _ ->
                setLoading(false)
                onResult(true)
            }, {
                // A wrong code reaches handleError, which puts the inline codeError into
                // formState, before the caller gets false.
                handleError(context, it)
                onResult(false)
            })


        setLoading(false)
    }

    fun sendSms(
        phoneNumber: String,
        context: Context
    ) {
        // Asks for an SMS for the stored contact inside viewModelScope. The success lambda is
        // empty, and failures go through handleError.
        viewModelScope.launch {
            accountService
                .addContact(
                    AddContactDto(
                        contact,
                        ConfirmationTypeEnum.SMS,
                        language,
                        phone
                    )
                )
                .y({ _ ->
                }, { error ->
                    handleError(context, error)
                })
        }
    }

    fun setLoading(isLoading: Boolean) {
        // postValue delivers on the main thread later; if several posts arrive before then,
        // observers see only the last one.
        loadingMutable.postValue(isLoading)
    }

    /**
     * Turns the response DTO into a ConfirmationRequest, converting the raw checkType with
     * ConfirmationCheckType.fromValue. As a member extension, it can be called only where this
     * view model is in scope.
     */
    fun ConfirmationRequestDto.toConfirmationRequest(): ConfirmationRequest =
        ConfirmationRequest(
            requestId,
            ConfirmationCheckType.fromValue(checkType),
            link,
            codeLengthOrNull
        )

}
