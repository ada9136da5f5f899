package com.mirotra.customer.core.order.viewModel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mirotra.customer.core.auth.network.dto.ConfirmationCheckType
import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeEnum
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem
import com.mirotra.customer.core.auth.viewModel.ResetPasswordUiState
import com.mirotra.customer.core.base.network.PosBaseResponse
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.order.fragments.VerifyContactFragment
import com.mirotra.customer.core.profile.network.dtos.AddContactDto
import com.mirotra.customer.core.profile.network.dtos.ContactDto
import errors.ErrorMessages
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Confirms the customer's phone before an order goes on: loads the phone contact from the profile,
 * offers the server's confirmation channels, sends the code (SMS, call or Telegram) and checks the
 * typed code, or, for a Telegram link without code, polls until the server reports it confirmed.
 */
class OrderViewModel(view: VerifyContactFragment) : ViewModel() {

    /** The step VerifyContactFragment shows. */
    sealed class VerifyState {
        object VerifyOptions : VerifyState()
        object Sms : VerifyState()
        object Telegram : VerifyState()
        object CodeEntry : VerifyState()
    }

    /** The Telegram link the customer opens, and whether a code comes back or not. */
    class TelegramData(val link: String, val code: ConfirmationCheckType)

    /** The contact being confirmed. */
    class ContactDetails(private val phone: String) {
        fun phoneNumber(): String = phone
    }

    private val verifyStateFlow = MutableStateFlow<VerifyState?>(null)
    val verifyState: StateFlow<VerifyState?> = verifyStateFlow

    private val loadingData = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingData

    private val verified = MutableLiveData<Boolean>()

    /** The code field and its errors; the screens reach it under these names. */
    val uiState = MutableStateFlow(ResetPasswordUiState())
    val mutableUiState: MutableStateFlow<ResetPasswordUiState> get() = uiState
    val resetPasswordState: MutableStateFlow<ResetPasswordUiState> get() = uiState

    /** Where a code read from an SMS is written into the code field. */
    inner class CodeInput {
        fun setCode(code: String) = this@OrderViewModel.setCode(code)
    }

    val codeState: StateFlow<CodeInput> = MutableStateFlow(CodeInput())

    var phoneNumber: String by mutableStateOf("")
    var confirmOptions: List<ConfirmationTypeItem> by mutableStateOf(emptyList())
    var telegramData: TelegramData? by mutableStateOf(null)

    private var contact: ContactDto? = null
    private var confirmationType: ConfirmationTypeEnum = ConfirmationTypeEnum.SMS
    private var confirmationRequest: ConfirmationRequestDto? = null
    private var polling: Subscription? = null
    private val language: String = Locale.getDefault().language

    /** Loads the profile's phone and the channels the server offers for it. */
    fun loadData(context: Context) {
        setLoading(true)
        Application.getAppComponent().getProfileRepository().getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val phone = response.result?.contacts?.firstOrNull { it.contactType == ContactDto.ContactType.PHONE }
                contact = phone
                phoneNumber = phone?.contactValue ?: ""
                // 2 is the phone contact type.
                Application.getAppComponent().getAuthService()
                    .getConfirmationOptions(2, phoneNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ options ->
                        confirmOptions = options.result?.results ?: emptyList()
                        verifyStateFlow.value = VerifyState.VerifyOptions
                        setLoading(false)
                    }) { e -> onError(context, e) }
            }) { e -> onError(context, e) }
    }

    /** The customer picked a channel: the code is sent through it and its screen shown. */
    fun onConfirmationTypeSelected(option: ConfirmationTypeItem, context: Context) {
        confirmationType = option.confirmationType
        uiState.value = ResetPasswordUiState()
        verifyStateFlow.value = when (confirmationType) {
            ConfirmationTypeEnum.TELEGRAM -> VerifyState.Telegram
            ConfirmationTypeEnum.SMS -> VerifyState.Sms
            else -> VerifyState.CodeEntry
        }
        sendCode(phoneNumber, context)
    }

    fun backToOptions(activity: FragmentActivity) {
        stopPolling()
        telegramData = null
        verifyStateFlow.value = VerifyState.VerifyOptions
    }

    fun phone(): String = phoneNumber

    fun setCode(code: String) {
        uiState.update { it.copy(code = code) }
    }

    fun isVerified(): LiveData<Boolean> = verified

    fun currentDetails(): ContactDetails? = contact?.let { ContactDetails(it.contactValue) }

    /** Stops waiting for a Telegram confirmation. */
    fun disposable(): DisposableHandle? = polling?.let { DisposableHandle { stopPolling() } }

    /** Asks the server to send a confirmation to the phone through the chosen channel. */
    fun sendCode(phone: String, context: Context) {
        val phoneContact = contact ?: run {
            onError(context, IllegalStateException("No phone contact to confirm"))
            return
        }
        if (phone.isNotEmpty()) phoneContact.contactValue = phone
        // The Telegram view sends a code again as it shows, and stays up meanwhile: a spinner in
        // its place would take it down, and it would send once more when it came back.
        if (confirmationType != ConfirmationTypeEnum.TELEGRAM) setLoading(true)
        Application.getAppComponent().getAuthService()
            .addContact(AddContactDto(phoneContact, confirmationType, language, null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: PosBaseResponse<ConfirmationRequestDto> ->
                setLoading(false)
                val request = response.result
                confirmationRequest = request
                if (request != null && confirmationType == ConfirmationTypeEnum.TELEGRAM) {
                    val checkType = request.confirmationCheckType ?: ConfirmationCheckType.CODE
                    telegramData = TelegramData(request.linkForCustomer ?: "", checkType)
                    if (checkType == ConfirmationCheckType.NO_CODE) pollConfirmation(request, context)
                }
            }) { e -> onError(context, e) }
    }

    fun resendSms(phone: String, context: Context) = sendCode(phone, context)

    /** Checks the typed code; onResult hears whether the phone is now confirmed. */
    fun verifyCode(context: Context, code: String, onResult: (Boolean) -> Unit) {
        val phoneContact = contact ?: run {
            onResult(false)
            return
        }
        setLoading(true)
        Application.getAppComponent().getProfileRepository()
            .confirmContact(phoneContact.contactValue, code, phoneContact.contactType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setLoading(false)
                onResult(true)
            }) { e ->
                onError(context, e)
                onResult(false)
            }
    }

    // A Telegram link without code: the server is asked every 2 seconds until it reports the
    // request confirmed; then isVerified turns false, which closes the Telegram view.
    private fun pollConfirmation(request: ConfirmationRequestDto, context: Context) {
        stopPolling()
        verified.value = true
        polling = Observable.interval(2, TimeUnit.SECONDS)
            .flatMap {
                Application.getAppComponent().getAuthService()
                    .checkConfirmationRequestWithoutCode(request.confirmationRequestId.toString())
                    .toObservable()
            }
            .filter { it.result?.value == true }
            .first()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                verified.value = false
                polling = null
            }) { e ->
                polling = null
                ErrorMessages.showError(e, context)
            }
    }

    private fun stopPolling() {
        polling?.unsubscribe()
        polling = null
    }

    fun setLoading(value: Boolean) {
        loadingData.value = value
    }

    private fun onError(context: Context, e: Throwable) {
        setLoading(false)
        ErrorMessages.showError(e, context)
    }

    /** The step the options screen starts ("send"), and whether a code is to be sent on submit. */
    var step: String = ""
    private var codeRequested = false

    fun setCodeValue(code: String) = setCode(code)

    /** The channel picked on the options screen, by its wire value. */
    fun setConfirmationType(value: Int) {
        confirmationType = ConfirmationTypeEnum.fromValue(value)
    }

    /** A code is to be sent through the picked channel when the screen submits. */
    fun sendCode() {
        codeRequested = true
    }

    /** A fresh code even when one was sent before (the earlier one is replaced). */
    fun resendCode() {
        codeRequested = true
    }

    /** Shows the picked channel's screen and sends the requested code to the phone. */
    fun submit(context: Context) {
        verifyStateFlow.value = when (confirmationType) {
            ConfirmationTypeEnum.TELEGRAM -> VerifyState.Telegram
            ConfirmationTypeEnum.SMS -> VerifyState.Sms
            else -> VerifyState.CodeEntry
        }
        if (codeRequested) {
            codeRequested = false
            sendCode(phoneNumber, context)
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopPolling()
    }

    /** The channels, the code form and the phone under the names the phone-call screen reads. */
    fun confirmationOptions(): List<ConfirmationTypeItem> = confirmOptions

    fun formStateFlow(): StateFlow<ResetPasswordUiState> = uiState

    fun mutableFormStateFlow(): MutableStateFlow<ResetPasswordUiState> = uiState

    fun getPhone(): String = phoneNumber
}
