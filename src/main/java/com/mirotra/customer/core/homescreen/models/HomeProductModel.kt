/*
 * Handles two kinds of scanned QR code. Order links attach an order to the customer through the
 * order repository. Deep links are resolved through the deep-link repository and then applied
 * through PreferencesCache. Success is reported through addOrderSuccess or scanSuccess, and
 * failure through message, code or qrError, with showError mapping any thrown error to a code and
 * text. Every result is posted with postValue, and all texts come from the Context passed in.
 */
package com.mirotra.customer.core.homescreen.models

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mirotra.customer.R
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.network.errors.PosErrorCode
import com.mirotra.customer.core.common.network.errors.PosErrorContainer
import com.mirotra.customer.core.common.utils.ApiClientManager
import com.mirotra.customer.core.order.network.dtos.AddOrderToCustomerDto
import ordering.modifiers.PreferencesCache
import retrofit2.HttpException
import androidx.fragment.app.FragmentActivity

class HomeProductModel : ViewModel() {
    private val _message = MutableLiveData<String>()
    /**
     * Shared by two paths: an order code without the order prefix and every error passed through
     * showError write here.
     */
    var message: LiveData<String> = _message

    private val _code = MutableLiveData<String?>()
    var code: LiveData<String?> = _code

    private val _addOrderSuccess = MutableLiveData<String?>()
    val addOrderSuccess: LiveData<String?> = _addOrderSuccess

    private val _qrError = MutableLiveData<String>()
    var qrError: LiveData<String> = _qrError

    private val _loading = MutableLiveData<Boolean>()
    var loading: LiveData<Boolean> = _loading

    private val _scanSuccess = MutableLiveData<String>()
    val scanSuccess: LiveData<String> = _scanSuccess


    private fun extractOrderId(qrCode: String): String? {
        val prefix = "ypos://o/"
        return if (qrCode.startsWith(prefix)) {
            qrCode.removePrefix(prefix)
        } else null
    }

    private fun showError(error: Throwable, context: Context) {
        if (error is PosErrorContainer && error.errors.isNotEmpty()) {
            // Each error overwrites the previous one, the last one is shown
            error.errors.forEach {
                val code: PosErrorCode? = it.errorCode
                // An error without a code is reported as "-1".
                val resCode = it.code ?: -1
                val title = code?.let { context.getString(it.messageResId) } ?: context.getString(R.string.global_error_title)
                // The text falls back from the error code's detail resource, to the error's own
                // message, to the generic error text.
                val message = code?.let { context.getString(it.detailsResId) } ?: it.message ?: context.getString(R.string.global_error_message)
                _code.postValue(resCode.toString())
                _message.postValue(message)

            }
        } else if (error is HttpException) {
            val code = error.code()
            // The HTTP status is appended to the base text, so a 404 response gives the base text
            // followed by " (Код: 404)".
            val baseMessage = context.getString(2131951982)
            val codeInfo = " (Код: $code)"
            val message = baseMessage + codeInfo
            _code.postValue(code.toString())
            _message.postValue(message)
        } else {
            // Any other failure clears the code and shows only the base text.
            _code.postValue(null)
            _message.postValue(context.getString(2131951982))
        }
    }

    fun addOrderFromQr(qrCode: String, context: Context) {
        val orderId = extractOrderId(qrCode)
        if (orderId != null) {
            Application.getAppComponent().orderRepository()
                .addOrderToCustomer(AddOrderToCustomerDto(orderId))
                .subscribe(
                    {
                        // The success text is a local string resource; nothing from the response
                        // is used.
                        _addOrderSuccess.postValue(context.getString(R.string.strorders_orderAdded_toast))
                    },
                    { throwable ->
                        showError(throwable, context)
                    }
                )
        } else {
            // A code without the order prefix never reaches the repository.
            _message.postValue(context.getString(R.string.qrcode_error))
        }
    }

    fun scanQrCode(qrCode: String, context: Context) {
        val deepLink = ApiClientManager.parseDeepLink(qrCode)
        val id = deepLink?.id
        val token = deepLink?.token
        // Both id and token must parse. Only the id is sent for resolving, and the token goes to
        // PreferencesCache along with the result.
        if (id != null && token != null) {
            Application.getAppComponent().deepLinkRepository()
                .resolveDeepLink(id)
                .subscribe(
                    {
                        // The cast requires the Context to be a FragmentActivity; any other
                        // Context throws here, inside the success callback.
                        PreferencesCache.handleScannedLink(context as FragmentActivity, id, token, it.result)
                        _scanSuccess.postValue(context.getString(R.string.menu_setting_comp))
                    },
                    { throwable -> showError(throwable, context) }
                )
        } else {
            // Unparseable links report through qrError rather than message, so code is left
            // untouched.
            _qrError.postValue(context.getString(R.string.ypos_deeplink_error))
        }
    }

    /** The server's answer text after a scanned order was added to the customer (addOrderSuccess). */
    fun registerSuccess(): LiveData<String?> = addOrderSuccess

    /** The error text of the last failed scan: the server's refusal (message, with its code) or a link that doesn't parse (qrError). */
    fun scanError(): LiveData<String> = androidx.lifecycle.MediatorLiveData<String>().apply { addSource(message) { value = it }; addSource(qrError) { value = it } }

    /** The status code of the last failed scan (code). */
    fun scannedCode(): LiveData<String?> = code

    /** A scanned store link ("ypos://s/..."), as QrScanHandler hands it on: resolved as a deep link. */
    fun onStoreQr(qrCode: String, activity: FragmentActivity) = scanQrCode(qrCode, activity)

    /** A scanned order link ("ypos://o/..."), as QrScanHandler hands it on: the order is added to the customer. */
    fun onOrderQr(qrCode: String, activity: FragmentActivity) = addOrderFromQr(qrCode, activity)
}
