package com.mirotra.customer.core.payment.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.Logger
import com.mirotra.customer.core.store.network.dtos.StoreFullDto
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import responses.ProcessorResponse
import com.mirotra.customer.core.payment.network.dtos.TryPayResponseDto
import com.mirotra.customer.core.store.network.responses.GetStoreResponse

/**
 * ViewModel for managing the process of adding a payment card (payment binding).
 *
 * Handles the business logic for initiating a card addition request,
 * retrieving store and payment processor data, making the API call to bind a card,
 * and managing the loading/success/failure states during this process.
 */
class AddCardViewModel : ViewModel() {

    private val loading: MutableState<Boolean> = mutableStateOf(false)
    private val failed: MutableState<Boolean> = mutableStateOf(false)
    private val completed: MutableState<Boolean> = mutableStateOf(false)
    private val formUrl: MutableState<String> = mutableStateOf("")
    private val redirectUrl: MutableState<String> = mutableStateOf("")
    private val processing = mutableStateOf(false)

    private val TAG = "AddCardViewModel"

    /**
     * Sets the loading state to `true`.
     */
    fun markLoading() {
        // Only this and onStoreError set loading to true.
        setLoading(true)
    }

    /**
     * Initiates the process of adding a payment card to the specified store.
     * It sets the processing state to `true`, clears any previous redirect URL,
     * resets the loading, failed and completed states,
     * then calls [requestPaymentProcessData] to fetch store information and bind.
     *
     * @param storeId The ID of the store for which the card is being added.
     */
    fun bindPaymentCard(storeId: String) {
        // The redirect URL is cleared before the request, so a value from an earlier attempt is
        // never shown while a new one is pending.
        processing.value = true
        redirectUrl.value = ""

        // All three flags are reset so a retry starts from a clean state.
        setLoading(false)
        setFailed(false)
        setCompleted(false)

        requestPaymentProcessData(storeId)
    }

    /**
     * Fetches store details to determine the payment processor type,
     * then requests a payment attempt for binding the card with that processor type.
     * The result is handled by [handleTryPayResponse].
     *
     * @param storeId The ID of the store.
     */
    fun requestPaymentProcessData(storeId: String) {
        Logger.info(TAG, " requestPaymentProcessData start")

        val s = Application.appComponent.browseComponent.getStore(storeId)
        s.x {
            // The casts throw if the response type differs or the store result is null.
            val result = (it as GetStoreResponse).result

            // This is the value passed on; paymentType below is not used.
            val processorType = (result as StoreFullDto?)?.paymentProcessorType

            val paymentType = (result as StoreFullDto).paymentProcessorType
            val service = Application.appComponent.paymentInteractor().tryPay(storeId, processorType)
            // If tryPay returns null, no request is made and no state changes, so loading stays
            // false.
            service?.y(
                { result -> handleTryPayResponse((result as ProcessorResponse<TryPayResponseDto>?)) },
                { onStoreError(it) }
            )

        }

    }

    /**
     * Clears the form URL, sets processing to `false`, and then calls the
     * payment service to finalize the card binding.
     * Upon successful binding, it sets the `completed` state to `true` and,
     * after a 2-second delay, calls `onBackPressed` on the `context` activity.
     *
     * @param context The FragmentActivity from which the binding is initiated.
     * @param storeId The ID of the store for which the card is being bound.
     */
    fun setBinding(context: FragmentActivity, storeId: String) {
        // Clearing the form URL first stops the card form from being shown again while binding
        // completes.
        formUrl.value = ""

        processing.value = false
        val s = Application.appComponent.paymentInteractor().completeBindingCreation(storeId)
        s.y(
            {
                Logger.info(TAG, "completeBindingCreation success")
                setCompleted(true)
                // The two-second wait lets the completed state show before the screen is closed;
                // the activity is held until then.
                viewModelScope.launch {
                    delay(TimeUnit.SECONDS.toMillis(2))
                    // onBackPressed must run on the main thread.
                    withContext(Dispatchers.Main) {
                        context.onBackPressed()
                        Logger.info(TAG, "Return to back after 2 seconds")
                    }
                }

            },
            { onBindingError(it) }
        )
    }

    /**
     * Processes the response of the payment attempt request.
     * It extracts and sets the `formUrl` and `redirectUrl`; a missing value
     * is stored as the text "null".
     *
     * @param result The [ProcessorResponse] containing URLs for the binding process.
     */
    private fun handleTryPayResponse(result: ProcessorResponse<TryPayResponseDto>?) {
        // Because toString is used, a null response or URL becomes the text "null" rather than an
        // empty string, so checks for an empty value do not catch it.
        setFormUrl(result?.result?.formUrl.toString())
        setRedirectUrl(result?.result?.redirectUrl.toString())
    }

    /**
     * Handles errors that occur during the payment attempt request.
     * Logs the error, sets the `loading` state to `true`,
     * and logs an error message.
     *
     * @param t The [Throwable] representing the error.
     */
    private fun onStoreError(t: Throwable) {
        Logger.logException(t)
        // A failed store or try-pay request sets loading to true, not failed.
        setLoading(true)
        Logger.error(TAG, " Error: $t")
    }

    /**
     * Handles errors that occur during the `completeBindingCreation` call.
     * Logs the error and sets the `completed` state to `true` and `failed` to `true`,
     * indicating that the binding process has concluded, but not successfully.
     *
     * @param t The [Throwable] representing the error.
     */
    private fun onBindingError(t: Throwable) {
        Logger.error(TAG, "Error: ${t.message}")
        // completed and failed are both true here, whereas success sets only completed, so readers
        // must check failed to tell the two apart.
        setCompleted(true)
        setFailed(true)
    }

    fun setCompleted(value: Boolean) {
        completed.value = value
    }

    fun isCompleted(): Boolean {
        return completed.value
    }
    fun isLoading(): Boolean {
        return loading.value
    }

    fun isFailed(): Boolean {
        return failed.value
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun setFailed(value: Boolean) {
        failed.value = value
    }

    fun getRedirectUrl(): String {
        return redirectUrl.value
    }

    fun setRedirectUrl(value: String) {
        redirectUrl.value = value
    }

    fun isProcessing(): Boolean {
        return processing.value
    }

    fun setProcessing(value: Boolean) {
        processing.value = value
    }

    fun getFormUrl(): String {
        return formUrl.value
    }

    fun setFormUrl(value: String) {
        formUrl.value = value
    }

}
