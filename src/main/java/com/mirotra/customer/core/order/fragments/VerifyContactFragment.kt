/*
 * Hosts a full-screen dialog that lets the user verify their contact, drawing a Compose screen
 * whose content follows OrderViewModel's loading flag and verify state: options, SMS entry,
 * Telegram or code entry. Success callbacks from those views set the verified flag, and onDismiss
 * hands that flag to whichever Listener the parent fragment or activity provides. SMS user consent
 * is started when the view is created, and a broadcast receiver stays registered while the screen
 * is composed. onActivityResult strips the returned message down to digits and passes them to the
 * view model's code state. A second, view-based path loads the profile, sends a code, runs a
 * resend countdown and verifies the code, with busy flags that guard re-entry and that updateUi
 * turns into button enablement.
 */
package com.mirotra.customer.core.order.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.mirotra.customer.R
import com.mirotra.customer.core.auth.external.hcaptcha.HCaptchaHelper
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem
import com.mirotra.customer.core.base.fragments.BaseDialogFragment
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.Logger
import com.mirotra.customer.core.common.network.errors.PosErrorContainer
import com.mirotra.customer.core.common.utils.CryptoUtils
import com.mirotra.customer.core.order.view.VerifyCodeEntryView
import com.mirotra.customer.core.order.view.VerifyOptionsView
import com.mirotra.customer.core.order.view.VerifySmsEntryView
import com.mirotra.customer.core.order.view.VerifyTelegramView
import com.mirotra.customer.core.order.viewModel.OrderViewModel
import com.mirotra.customer.core.order.viewModel.VehicleDetailsViewModelFactory
import com.mirotra.customer.core.profile.network.dtos.ContactDto
import com.mirotra.customer.core.profile.network.dtos.ProfileDto
import errors.ErrorMessages
import sms.SmsRetrieverReceiver
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import com.mirotra.customer.core.common.helpers.DialogHelper
import com.mirotra.customer.core.common.misc.ErrorDisplayInfo
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.auth.view.LoadingSpinnerViewKt.LoadingSpinnerView

/**
 * The parent fragment or host activity must implement Listener, or the verify result is only
 * logged and never delivered.
 */
class VerifyContactFragment : BaseDialogFragment() {

    /**
     * Scoped to this fragment, so the Compose screen, onViewCreated and onActivityResult all work
     * on the same OrderViewModel instance.
     */
    private val viewModel: OrderViewModel by viewModels { VehicleDetailsViewModelFactory(this) }

    private var statusText: TextView? = null
    private var codeInput: EditText? = null
    private var primaryButton: Button? = null
    private var resendButton: Button? = null
    private var secondaryButton: Button? = null

    /**
     * isOptional decides whether loadProfile shows the primary button. actionOnCreate makes the
     * first successful profile load send a code instead of starting the countdown.
     */
    private var isOptional = false
    private var actionOnCreate = false

    private var profile: ProfileDto? = null

    /**
     * Set to true by the SMS and code-entry success callbacks and by onVerifySuccess. It stays
     * false on every other path, and onDismiss reports it as it stands.
     */
    private var verified = false
    /**
     * Each of these busy flags blocks a second start of its own operation and feeds updateUi.
     * Success and error paths set them back to false.
     */
    private var loadingProfile = false
    private var sending = false
    private var countdownRunning = false
    private var verifyingCode = false
    /**
     * Holds the live countdown subscription. startCountdown replaces it, and it is cleared when
     * the countdown completes and on dismiss.
     */
    private var countdownDisposable: rx.Subscription? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The content lambda reads phoneNumber and confirmOptions from the view model and passes
        // them, with the fragment's context, into VerifyContactScreen.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            val phoneNumber = viewModel.phoneNumber
            val confirmOptions = viewModel.confirmOptions

            VerifyContactScreen(
                phoneNumber = phoneNumber,
                confirmOptions = confirmOptions,
                requireContext = requireContext(),
                viewModel = viewModel
            )
        }
        return composeView
    }

     override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        countdownDisposable?.b()
        // Clearing the field means no countdown subscription is held once the dialog is gone.
        countdownDisposable = null
        // The parent fragment is tried before the activity. If neither implements Listener, an
        // exception is logged rather than thrown, so the dismissal still completes.
        val listener =
            (parentFragment as? Listener) ?: (activity as? Listener)

        if (listener == null) {
            Logger.logException(IllegalArgumentException("No listener found"))
        } else {
            listener.onVerifyResult(this, verified)
        }
    }

    override fun getFragmentTag(): String {
        return "VerifyContactFragment"
    }

    override fun getLogTag(): String = getFragmentTag()

    /** Shows the error's title and text in a dialog over this one. */
    private fun showError(info: ErrorDisplayInfo) {
        showDialog(DialogHelper.createTitledDialog(requireContext(), info.title, info.message))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the window of the returned object, when there is one, to MATCH_PARENT both
        // ways, so the full-screen background image covers the display.
        J2()?.let { it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        viewModel.loadData(requireContext())
        // Passing null as the sender lets Play services watch for a one-time code SMS from any
        // number. The resulting SMS_RETRIEVED broadcast reaches the receiver registered in
        // VerifyContactScreen.
        com.google.android.gms.auth.api.phone.SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)

    }

    /**
     * Draws the background layer, then a top-centred content box. The spinner takes priority over
     * any verify state, and each state maps to exactly one view. The success callbacks set
     * verified before calling F2.
     */
    @Composable
    fun VerifyContactScreen(
        phoneNumber: String,
        confirmOptions: List<ConfirmationTypeItem>,
        requireContext: Context,
        viewModel: OrderViewModel
    ){
        // The LiveData has no value at first, so observeAsState starts from false; verifyState is
        // read from the view model with collectAsState.
        val loading by viewModel.loading.observeAsState(false)
        val state by viewModel.verifyState.collectAsState()

        // From Android 14 the platform call is made directly with the exported flag. Older
        // versions go through ContextCompat with the same flag.
        DisposableEffect(Unit) {
            // The activity is captured once so that onDispose unregisters from the same activity
            // the receiver was registered with.
            val hostActivity = requireActivity()
            val smsReceiver = SmsRetrieverReceiver(hostActivity)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // RECEIVER_EXPORTED is needed because SMS_RETRIEVED is sent by Play services from
                // outside this app's process.
                requireActivity().registerReceiver(
                    smsReceiver,
                    IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                ContextCompat.registerReceiver(
                    requireActivity(),
                    smsReceiver,
                    IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
            // The Unit key runs this effect once each time the screen enters composition, so every
            // registration is paired with exactly one unregistration when it leaves.
            onDispose { hostActivity.unregisterReceiver(smsReceiver) }
        }
        // Background image with a colored overlay
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(2131230856),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(colorResource(2131099684))
            )
        }
        // The 50 dp top padding keeps the state views below the top edge, aligned to the top
        // centre over the background.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 50.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // When loading is false and the state is still null, nothing is drawn in this box.
            when {
                loading -> {
                    LoadingSpinnerView(currentComposer, 0)
                }
                state != null -> {
                    when(state){
                        is OrderViewModel.VerifyState.VerifyOptions -> {
                            // Choosing an option hands it to the view model with the context.
                            // Skipping calls F2 and leaves verified false.
                            VerifyOptionsView(
                                viewModel = viewModel,
                                confirmOptions = confirmOptions,
                                phoneNumber = phoneNumber,
                                onOptionSelected = { option: ConfirmationTypeItem ->
                                    viewModel.onConfirmationTypeSelected(option, requireContext)
                                },
                                onSkipVerify = { F2() },
                                context = requireContext,
                                activity = requireActivity()
                            )
                        }
                        is OrderViewModel.VerifyState.Sms -> {
                            // A false result leaves the dialog open so the user can try again, and
                            // back returns the view model to the options state.
                            VerifySmsEntryView(
                                { success: Boolean ->
                                    if (success) {
                                        verified = true
                                        F2()
                                    }
                                },
                                viewModel,
                                { viewModel.backToOptions(requireActivity()) }
                            )
                        }
                        is OrderViewModel.VerifyState.Telegram -> {
                            val telegramData = viewModel.telegramData
                            // The Telegram view is drawn only when the view model holds Telegram
                            // data; a missing link is passed on as an empty string.
                            if (telegramData != null) {
                                VerifyTelegramView(
                                    viewModel,
                                    viewModel.telegramData?.link ?: "",
                                    telegramData.code,
                                    { viewModel.backToOptions(requireActivity()) },
                                    { F2() }
                                )
                            }
                        }
                        is OrderViewModel.VerifyState.CodeEntry -> {
                            VerifyCodeEntryView(
                                { success: Boolean ->
                                    if (success) {
                                        verified = true
                                        F2()
                                    }
                                },
                                viewModel,
                                { viewModel.backToOptions(requireActivity()) }
                            )
                        }
                        null -> {}
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The soft-input mode is set to adjust-resize, so the keyboard shrinks the window rather
        // than covering the entry fields.
        dialog.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // requestFeature only works before the window has content, which is why it is called
            // here, before the fragment's view is attached.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // A transparent window background means the Compose background image is all that shows
        // behind the content.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        return dialog
    }

    /**
     * Does nothing when the fragment is detached or no view in the activity has focus; otherwise
     * it clears focus and hides the keyboard from that view's window.
     */
    private fun hideKeyboard() {
        activity?.let { activity ->
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = activity.currentFocus
            view?.let {
                it.clearFocus()
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    private fun startCountdown() {
        countdownDisposable?.b()
        // The running flag is set before subscribing so that any updateUi call during the
        // countdown keeps resend disabled.
        countdownRunning = true

        // The label is read once and given a suffix on each tick. With RESEND_TIMEOUT_SECONDS at
        // 15, tick 0 reads "label (15)" and tick 15 reads "label (0)". Tick 16 fails the lambda
        // that compares the tick with the timeout.
        val resendText = getString(R.string.verify_resend)

        // Ticks once per second and shows the remaining seconds on the resend button
        countdownDisposable =
            rx.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .R { tick -> tick <= RESEND_TIMEOUT_SECONDS }
                .A { i -> "$resendText (${RESEND_TIMEOUT_SECONDS - i})" }
                .C(AndroidSchedulers.mainThread())
                .m {
                    // The completion block clears the flag and the subscription field and restores
                    // the plain label. updateUi("") then re-enables resend without touching the
                    // status text, because empty messages are skipped.
                    countdownRunning = false
                    countdownDisposable = null
                    resendButton!!.setText(R.string.verify_resend)
                    updateUi("")
                }
                .O({ text -> resendButton!!.text = text }, { e -> logError(e) })
    }

    private fun logError(throwable: Throwable) {
        Logger.logException(throwable)
    }

    /**
     * Runs after the captcha is solved. It clears sending, shows the code-sent text with an empty
     * number and restarts the countdown; it does not call the repository.
     */
    private fun resendCode() {
        sending = false
        val message = requireContext().getString(R.string.verify_code_sent_fmt, "")
        updateUi(message)
        startCountdown()
    }

    private fun retryResend(fragment: VerifyContactFragment) {
        fragment.resendCode()
    }

    /**
     * verifyingCode is cleared before updateUi so the secondary button can be enabled again. A
     * failure in F2 is logged rather than allowed to escape.
     */
    private fun onVerifySuccess(o: Any?) {
        verifyingCode = false
        verified = true

        updateUi(requireContext().getString(R.string.verify_verified))

        try {
            F2()
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Clears the verifying flag, shows the error title as status text, then opens a dialog with
     * the message ErrorMessages derives from the throwable.
     */
    private fun onVerifyError(fragment: VerifyContactFragment, throwable: Throwable) {
        fragment.verifyingCode = false
        Logger.logException(throwable)
        fragment.updateUi(fragment.requireContext().getString(R.string.verify_error_title))
        fragment.showError(ErrorMessages.getMessage(throwable, fragment.context))
    }

    private fun loadProfile() {
        // Stops overlapping profile loads. All three buttons stay hidden until the result shows
        // which ones apply.
        if (loadingProfile) return
        primaryButton!!.visibility = View.GONE
        resendButton!!.visibility = View.GONE
        secondaryButton!!.visibility = View.GONE

        loadingProfile = true
        updateUi(requireContext().getString(R.string.verify_loading))

        // The first lambda stores each emitted profile in the field, and sendCode and updateUi
        // read that field later.
        Application
            .getInstance()
            .profileRepository
            .loadProfile(false)
            .i { profile = it }
            .r(AndroidSchedulers.mainThread())
            .y( {
                loadingProfile = false
                val contact = it?.defaultContact
                // Without a default contact the buttons stay hidden, and only the activate_web
                // message is shown.
                if (contact != null) {
                    primaryButton!!.visibility = if (isOptional) View.VISIBLE else View.GONE
                    secondaryButton!!.visibility = View.VISIBLE
                    resendButton!!.visibility = View.VISIBLE

                    // actionOnCreate is cleared before sending, so only the first successful load
                    // sends a code automatically.
                    if (actionOnCreate) {
                        actionOnCreate = false
                        sendCode()
                    } else {
                        startCountdown()
                        // A verified device gets the code-sent text; otherwise the confirm-number
                        // text is used. Both are formatted with the first phone contact.
                        val verifyStringId =
                            if (it.isDeviceVerified) R.string.verify_code_sent_fmt
                            else R.string.confirm_number_description
                        updateUi(
                            requireContext().getString(
                                verifyStringId,
                                getPhoneNumber(it)
                            )
                        )
                    }

                    showKeyboard(codeInput, context)
                } else {
                    updateUi(requireContext().getString(R.string.activate_web))
                }
            }, { e ->
                onProfileError(this@VerifyContactFragment, e)
            })
    }

    /**
     * Mirrors onVerifyError for the profile load: it clears loadingProfile, shows the generic
     * error text and opens an error dialog.
     */
    private fun onProfileError(fragment: VerifyContactFragment, throwable: Throwable) {
        fragment.loadingProfile = false
        Logger.logException(throwable)
        fragment.updateUi(fragment.requireContext().getString(R.string.all_error))
        fragment.showError(ErrorMessages.getMessage(throwable, fragment.context))
    }

    private fun sendCode() {
        // Returns quietly while a send is in progress or before any profile has loaded, so a tap
        // on resend never starts a second request.
        if (sending || profile == null) {
            return
        }

        sending = true

        updateUi(requireContext().getString(R.string.verify_sending))

        Application
            .getInstance()
            .profileRepository
            .sendVerificationCode(profile!!.defaultContact)
            .C(AndroidSchedulers.mainThread())
            .O(
                { _ ->
                    sending = false
                    startCountdown()
                    // profile was non-null at the guard above, and the number shown is the first
                    // PHONE contact, which need not be the default contact that was sent to.
                    val message = requireContext().getString(R.string.verify_code_sent_fmt, getPhoneNumber(profile!!))
                    updateUi(message)
                },
                { error ->
                    onSendError(this@VerifyContactFragment, error)
                },
            )
    }

    /**
     * A captcha is shown only when the error is a PosErrorContainer that asks for one and a
     * captcha key is configured. For example, a captcha request with an empty key falls through to
     * the resend-error text and dialog, the same as any other failure.
     */
    private fun onSendError(fragment: VerifyContactFragment, throwable: Throwable) {
        fragment.sending = false
        Logger.logException(throwable)

        when (throwable) {
            is PosErrorContainer -> {
                val errorMessage = throwable.isCaptchaRequired

                if (errorMessage) {
                    if (CryptoUtils.isEmpty(Application.getInstance().settings.captchaKey)) {
                        fragment.updateUi(fragment.requireContext().getString(R.string.verify_resend_error))
                        fragment.showError(ErrorMessages.getMessage(throwable, fragment.context))
                    } else {
                        fragment.showContactEditor(fragment.profile!!.defaultContact)
                    }
                } else {
                    fragment.updateUi(fragment.requireContext().getString(R.string.verify_resend_error))
                    fragment.showError(ErrorMessages.getMessage(throwable, fragment.context))
                }
            }

            else -> {
                fragment.updateUi(fragment.requireContext().getString(R.string.verify_resend_error))
                fragment.showError(ErrorMessages.getMessage(throwable, fragment.context))
            }
        }
    }

    /**
     * HCaptchaHelper receives the host activity and the contact. The lambda it is given calls
     * retryResend on this fragment.
     */
    private fun showContactEditor(contact: ContactDto) {
        HCaptchaHelper.showCaptcha(requireActivity(), contact) { retryResend(this) }
    }

    /**
     * Returns before the view exists. Resend is enabled only with a default contact and none of
     * sending, loadingProfile or countdownRunning set; for example, a finished send with a
     * countdown running keeps it disabled.
     */
    private fun updateUi(statusMessage: String) {
        view ?: return

        val hasValidContact = profile != null && profile?.defaultContact != null

        resendButton!!.isEnabled = hasValidContact && !sending && !loadingProfile && !countdownRunning
        secondaryButton!!.isEnabled = hasValidContact && !verifyingCode && !loadingProfile

        if (!CryptoUtils.isEmpty(statusMessage)) {
            statusText!!.text = statusMessage
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 4000 with RESULT_OK, every run of non-digits in the SMS text is
        // removed. For example, "Code: 482 913." becomes "482913", and any other digits in the
        // message stay in the result.
        if (requestCode == 4000 && resultCode == Activity.RESULT_OK) {
            data!!.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")?.let {
                val code = it.replace(Regex("\\D+"), "")
                (viewModel.codeState.value).setCode(code)

            }
        }
    }

    /**
     * Picks the first contact of type PHONE from the full list, not the default contact. It
     * returns an empty string when there is none.
     */
    fun getPhoneNumber(profileDto: ProfileDto): String {

        val contact = profileDto.contacts.find { it.contactType == ContactDto.ContactType.PHONE }

        return contact?.contactValue ?: ""
    }

    private fun verifyCode(contact: ContactDto?, stateText: Editable?) {
        val code = stateText?.toString()
        // Skips the request while a check is in progress, when the entered text is empty, or when
        // no contact is given.
        if (verifyingCode || TextUtils.isEmpty(code) || contact == null) {
            return
        }

        verifyingCode = true
        updateUi(requireContext().getString(R.string.verify_verifying))

        Application
            .getInstance()
            .authRepository
            .verifyContact(contact.contactValue, code, contact.contactType)
            .r(AndroidSchedulers.mainThread())
            .y(
                { o ->
                    onVerifySuccess(o)
                },
                { e -> onVerifyError(this@VerifyContactFragment, e) },
            )
    }

    /**
     * Implemented by the hosting fragment or activity. It is called once per dismissal with the
     * final verified flag.
     */
    interface Listener {
        fun onVerifyResult(fragment: VerifyContactFragment, verified: Boolean)
    }

    companion object {
        const val TAG = "VerifyContactFragment"

        /**
         * The countdown shows 16 labels, from 15 down to 0, about one second apart, before resend
         * becomes available again.
         */
        private const val RESEND_TIMEOUT_SECONDS = 15L

        @JvmStatic
        fun newInstance(isOptional: Boolean, actionOnCreate: Boolean): VerifyContactFragment {
            val bundle = Bundle().apply {
                putBoolean("is_optional", isOptional)
                putBoolean("action_on_create", actionOnCreate)
            }
            return VerifyContactFragment().apply {
                arguments = bundle
            }
        }

        private fun showKeyboard(editText: EditText?, context: Context?) {
            // Focus is requested at once. Showing the keyboard waits 200 ms, because showSoftInput
            // can be ignored before the window has focus.
            editText!!.requestFocus()
            editText.postDelayed({
                val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, 0)
            }, 200L)
        }
    }
}
