/*
 * Drives an SBP payment screen built in Compose. It loads the order through the activity-scoped
 * view model, asks the SBP processor for a payment link, fetches the bank directory and fills each
 * bank's link template with the QR id taken from that link. Tapping a bank opens its app and
 * starts the processor's polling, which the lifecycle observer suspends on pause and resumes
 * afterwards. Outcomes reach the host activity's presenter from polling callbacks, from a confirm
 * check on back and from PAID order-status pushes. orderId and storeId are filled by the order
 * load and must be set before polling or confirming.
 */
package com.mirotra.customer.core.payment.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.mirotra.customer.R
import com.mirotra.customer.core.base.fragments.BaseFragment
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.PaymentState
import com.mirotra.customer.core.common.helpers.PreferenceStore
import com.mirotra.customer.core.common.push.PushDispatcher
import com.mirotra.customer.core.common.utils.StringResources
import com.mirotra.customer.core.order.network.dtos.OrderDto
import com.mirotra.customer.core.order.push.payloads.OrderStatusChangedPayload
import com.mirotra.customer.core.payment.injection.PaymentPresenterProvider
import com.mirotra.customer.core.payment.injection.views.SbpPaymentScreen
import com.mirotra.customer.core.payment.models.PaymentDetailsViewModel
import com.mirotra.customer.core.payment.network.dtos.SbpBankMember
import com.mirotra.customer.core.payment.processors.SbpProcessor
import errors.ErrorMessages
import java.math.BigDecimal

/**
 * Fragment for SBP payments: requests a payment link for the order, shows the list of bank apps
 * that can pay it, opens the chosen bank app and polls for the payment result.
 */
class SbpPaymentFragment: BaseFragment(), PushDispatcher.OrderStatusListener {

    private lateinit var viewModel: PaymentDetailsViewModel
    private lateinit var sbpPaymentProcessor: SbpProcessor
    private var orderId: String? = null
    private var storeId: String? = null
    /**
     * Compose state read by SbpPaymentScreen, so every assignment recomposes the screen and moves
     * it between Loading, Idle and Error.
     */
    private val paymentState = mutableStateOf<PaymentState>(PaymentState.Idle.INSTANCE)
    /**
     * Snapshot list observed by the screen; loadBankList replaces its contents in place, so the
     * same instance stays bound to the UI.
     */
    private val bankList = mutableStateListOf<SbpBankMember>()
    /**
     * Set on the first pause and never reset, so the observer skips resumePolling only on resumes
     * that come before any pause.
     */
    private var wasPaused = false

    override fun getLogTag(): String = "SbpPaymentFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // A bank tap opens that bank's filled link, retry reruns the whole load from
                // Loading, and back goes through the same confirmPayment check as the system back.
                SbpPaymentScreen(
                    state = paymentState.value,
                    bankList = bankList,
                    onBankClick = { bankUrl -> openUrl(bankUrl) },
                    onRetry = { loadOrder() },
                    onBack = { confirmPayment() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system back callback is registered only on API 30 and above; it is bound to this
        // fragment's lifecycle, so the dispatcher drops it when the fragment is destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    confirmPayment()
                }
            })
        }
        // The processor must exist before loadOrder runs, because loadOrder's flatMap calls
        // requestSbpPayment on it.
        sbpPaymentProcessor = SbpProcessor()
        lifecycle.addObserver(PaymentLifecycleObserver())
        loadOrder()
        // orderId may still be null here; onOrderStatusChanged compares ids itself before acting
        // on an event.
        PushDispatcher.getInstance().registerOrderListener(orderId, this)
    }

    override fun onDetach() {
        super.onDetach()
        PushDispatcher.getInstance().removeOrderListener(this)
    }

    private fun getTipAmount(orderId: String): BigDecimal {
        // Tips are stored per order under "tips_amount_" plus the id, and a missing entry reads as
        // "0", giving 0.00. setScale(2) without a rounding mode pads "12.5" to 12.50 but throws
        // ArithmeticException for "12.345", which then reaches loadOrder's error handler.
        val tipAmount = PreferenceStore.getString("tips_amount_$orderId", "0")
        return tipAmount.toBigDecimal().setScale(2)
    }

    private fun loadOrder() {
        paymentState.value = PaymentState.Loading.INSTANCE
        // Scoped to the activity, so this fragment shares the view model instance, including
        // paymentInstrument, with anything else that asks the activity for it.
        viewModel = ViewModelProvider(requireActivity()).get(PaymentDetailsViewModel::class.java)
        // doOnSuccess stores both ids before flatMap runs, which is why the non-null assertions
        // here and later in startPolling and confirmPayment hold once loading has succeeded.
        viewModel.loadOrder(true, false).doOnSuccess { order ->
            orderId = order.orderId
            storeId = order.store.id
        }.flatMap { order ->
            val tipAmount = getTipAmount(order.orderId)
            val instrument = viewModel.paymentInstrument.value
            // If the response carries no url, the success handler does nothing and the screen
            // stays in Loading.
            sbpPaymentProcessor.requestSbpPayment(orderId!!, storeId!!, tipAmount, instrument)
        }.subscribe(
            { response -> response.url?.let { bankListUrl -> loadBankList(bankListUrl) } },
            { error -> showErrorState(ErrorMessages.forThrowable(error, this).title) }
        )
    }

    private fun loadBankList(bankListUrl: String) {
        Application.getAppComponent().qrPaymentApi.sbpBanks("qr", "yuma", "android")
            .subscribe({ response ->
                val qrcId = bankListUrl.substringAfterLast("/")
                bankList.run {
                    // Clearing first lets a retry replace the list instead of appending
                    // duplicates.
                    clear()
                    addAll(
                        response.members.map {
                            // fill the bank link template with the QR id and an empty query string
                            it.copy(
                                it.name, it.logo, it.url
                                    .replace("{QRC_ID}", qrcId, ignoreCase = false)
                                    .replace("{QUERY_STRING}", "", ignoreCase = false)
                            )
                        }
                    )
                }
                // The filled list shows (Idle); an error moves it to Error.
                paymentState.value = PaymentState.Idle.INSTANCE
            }, { error ->
                paymentState.value = PaymentState.Error("${getString(R.string.msgFailedOpenBank)}: ${error.message}")
            })
    }

    private fun openUrl(url: String) {
        // The inner catch handles only a missing app, with a toast that leaves the state unchanged
        // and starts no polling. Any other failure while getting the context, parsing or starting
        // reaches the outer catch and becomes an error state.
        try {
            val context = requireContext()
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            try {
                startActivity(intent)
                paymentState.value = PaymentState.Idle.INSTANCE
                // Polling starts only after startActivity returned without throwing, and each
                // successful bank tap calls it again.
                startPolling()
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, getString(R.string.msgNoCompatibleAppFound), Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            showErrorState("${getString(R.string.msgFailedOpenBank)}: ${e.message}")
        }
    }

    private fun startPolling() {
        // The ids are set by now because the bank list is filled only after loadOrder succeeded.
        sbpPaymentProcessor.startPolling(orderId!!, storeId!!, object : SbpProcessor.PaymentCallback {
            override fun onSuccess() {
                // Removes every stored tip amount, not only this order's, before the presenter
                // completes the order.
                clearTipsAmounts()
                paymentPresenter()?.completeOrder()
            }
            override fun onCancelled() = handleCancelled()
            override fun onError(errorMessage: String) = showErrorState(errorMessage)
        })
    }

    private fun confirmPayment() {
        // Both back paths (system back and the screen's back action) lead here, and orderId and
        // storeId are set once and never cleared, so before they load the payment is reported as
        // "not paid" without a confirm check.
        if (orderId == null || storeId == null) {
            paymentPresenter()?.showError(StringResources.getString(R.string.msgPaymentIsNotPaidError))
            return
        }
        // Cancelled and error outcomes are handled the same way as during polling.
        sbpPaymentProcessor.confirmPayment(requireContext(), orderId!!, storeId!!, object : SbpProcessor.PaymentCallback {
            override fun onSuccess() {
                paymentPresenter()?.showError(StringResources.getString(R.string.msgPaymentIsNotPaidError))
            }
            override fun onCancelled() = handleCancelled()
            override fun onError(errorMessage: String) = showErrorState(errorMessage)
        })
    }

    private fun handleCancelled() {
        paymentPresenter()?.requestReceipt(null)
    }

    private fun showErrorState(message: String) {
        // Shows the message on this screen and also through the host presenter when one is
        // reachable.
        paymentState.value = PaymentState.Error(message)
        paymentPresenter()?.showError(message)
    }

    /**
     * Returns null once the fragment is no longer added, so callbacks that arrive after it leaves
     * the activity are dropped. While it is added, the host activity must implement
     * PaymentPresenterProvider or the cast throws ClassCastException.
     */
    private fun paymentPresenter() = if (isAdded) (requireActivity() as PaymentPresenterProvider).getPresenter() else null

    override fun onOrderStatusChanged(payload: OrderStatusChangedPayload) {
        // Kotlin's nullable equals treats two nulls as equal, so while orderId is null only a
        // payload without an id passes; ids that differ only in case match. Only a PAID status
        // completes the order.
        if (activity != null && orderId.equals(payload.orderId, ignoreCase = true) &&
            payload.payStatus == OrderDto.PaymentStatus.PAID)
        {
            // Clears the view model's in-progress flag before the presenter completes the order.
            viewModel.webPaymentInProgress = false
            paymentPresenter()?.completeOrder()
        }
    }

    private fun clearTipsAmounts() {
        val preferences = PreferenceStore.getPrefs()
        val editor = preferences.edit()
        // Scans every preference key; removals are batched in one editor and written
        // asynchronously by apply.
        for (key in preferences.all.keys) {
            if (key.startsWith("tips_amount_")) {
                editor.remove(key)
            }
        }
        editor.apply()
    }

    private inner class PaymentLifecycleObserver : DefaultLifecycleObserver {
        /**
         * Resumes polling only after a pause has happened, so the fragment's first resume leaves
         * the processor untouched.
         */
        override fun onResume(owner: LifecycleOwner) { if (wasPaused) sbpPaymentProcessor.resumePolling() }
        override fun onPause(owner: LifecycleOwner) {
            wasPaused = true
            sbpPaymentProcessor.suspendPolling()
        }
    }

    companion object {
        /**
         * Takes no arguments; the order comes from the activity-scoped view model.
         */
        fun newInstance() = SbpPaymentFragment()
    }
}
