/*
 * Runs the phone login screen, either as a view-based phone and code form or as a Compose flow of
 * confirmation steps. `newInstance` packs a registration flag, a captcha flag and the confirmation
 * options into the arguments, and `onViewCreated` unpacks them and picks the flow. The form path
 * is `setupPhoneLogin`, then `validateInput` and `submitPhone`, which formats the number and
 * passes it to the captcha helper or the presenter. The Compose path is `setupComposeContent`,
 * then `MainContent`, which picks entry views by how many options remain after mapping and by the
 * view model's visibility flags. Both paths start SMS user consent and register SMS receivers on
 * the host activity, which must be both an `AuthView` and a `ConfigProvider`.
 */
package com.mirotra.customer.core.auth.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.auth.ui.AuthView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonSyntaxException
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.mirotra.customer.R
import com.mirotra.customer.core.auth.external.hcaptcha.HCaptchaHelper
import app.contract.ConfigProvider
import com.mirotra.customer.core.auth.network.dto.ConfirmationCheckType
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeEnum
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem
import com.mirotra.customer.core.auth.view.ConfirmOptionsViewKt
import com.mirotra.customer.core.auth.view.PhoneCallCodeEntryView
import com.mirotra.customer.core.auth.view.SmsCodeEntryView
import com.mirotra.customer.core.auth.view.TelegramCodeEntryView
import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import com.mirotra.customer.core.auth.viewModel.AuthViewModelFactory
import com.mirotra.customer.core.base.fragments.BaseFragment
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.Logger
import com.mirotra.customer.core.common.helpers.ValidationHelper
import com.mirotra.customer.core.common.network.errors.PosErrorContainer
import com.mirotra.customer.core.common.network.misc.JsonUtils
import com.mirotra.customer.core.common.utils.ApiClientManager
import com.mirotra.customer.core.common.views.CountryListPicker
import com.mirotra.customer.core.common.views.PhoneNumberEditText
import com.google.android.gms.auth.api.phone.SmsRetriever
import errors.ErrorMessages
import mapper.ConfirmOptionsMapper
import auth.presenter.AuthPresenter
import receivers.SmsRetrieverReceiver

class LoginFragment : BaseFragment() {

    companion object {
        private const val TAG = "LoginFragmentTest"

        /**
         * Each key written here is read back in `onViewCreated` under the same name, so a key must
         * change in both places or the value falls back to its default.
         */
        @JvmStatic
        fun newInstance(afterRegistration: Boolean,
                        captchaRequired: Boolean,
                        confirmOptions: List<ConfirmationTypeItem>): Fragment {
            val fragment = LoginFragment()
            val args = Bundle().apply {
                putInt("layoutIdArg", R.layout.fragment_auth_login)
                putBoolean("after_registration", afterRegistration)
                putBoolean("captcha_required", captchaRequired)
                // The list travels as one JSON array string. An empty list still gives a non-empty
                // string, so `onViewCreated` parses it and gets an empty list.
                putString("extra_confirm_options", JsonUtils.getGson().toJson(confirmOptions))
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The view references stay null until `onViewReady` assigns them, and the form setup
     * dereferences them with `!!`.
     */
    var phoneInput: PhoneNumberEditText? = null
    var phoneLayout: TextInputLayout? = null
    var codeInput: EditText? = null
    var codeLayout: TextInputLayout? = null
    var countryPicker: CountryListPicker? = null
    var resendView: TextView? = null
    var callHintView: TextView? = null
    internal var contentView: ComposeView? = null

    /**
     * The factory is built from the host activity cast to `AuthView`. A null activity makes `!!`
     * throw on first access, and an activity of another type makes the cast throw.
     */
    internal val viewModel by viewModels<AuthViewModel> {
        getAuthView()?.let { AuthViewModelFactory(it) }!!
    }

    override fun getLogTag(): String {
        return TAG
    }

    /**
     * This stays empty when the arguments hold no options or when their JSON fails to parse.
     */
    var confirmOptions: List<ConfirmationTypeItem> = listOf()

    /**
     * This pops the parent back stack when it has an entry and otherwise finishes the activity, so
     * going back from the first screen closes the whole flow.
     */
    internal val onBackAction: () -> Unit = {
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * This is a plain cast, so a non-null activity that does not implement `AuthView` throws
     * instead of returning null.
     */
    internal fun getAuthView(): AuthView? {
        return activity as AuthView?
    }

    /**
     * Requires the host activity to implement ConfigProvider. Calling this while
     * detached throws from requireActivity.
     */
    private fun getAuthPresenter(): AuthPresenter {
        return (requireActivity() as ConfigProvider).getConfig()
    }

    override fun onViewReady(view: View) {
        phoneInput = findView(R.id.input_phone)
        codeInput = findView(R.id.auth_code)
        codeLayout = findView(R.id.code_wrapper)
        phoneLayout = findView(R.id.input_phone_wrapper)
        countryPicker = findView(R.id.country_picker)
        // The country picker is shown only when country selection is enabled, and its state also
        // decides how saved numbers are parsed later.
        countryPicker?.isVisible = ApiClientManager.isCountrySelectionEnabled()
        resendView = findView(R.id.resend)
        callHintView = findView(R.id.call_hint)
        contentView = findView(R.id.composeView)
        (findView<View>(R.id.btn_back) as ImageButton).setOnClickListener { onBackAction() }
    }

    /**
     * Only request code 4000 with `RESULT_OK` is handled; other codes and results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            4000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val message = data!!.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                    message?.let {
                        // Every run of non-digits is removed, so all digits in the message are
                        // kept in order, for example "Code: 12-34" becomes "1234". The result is
                        // written into the view model's UI state.
                        viewModel.uiState.value.code = message.replace("\\D+".toRegex(), "")
                    }
                }
            }
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both flags default to false when the fragment has no arguments.
        var fromRegister = false
        var captchaRequired = false
        arguments?.let {
            fromRegister = it.getBoolean("after_registration")
            captchaRequired = it.getBoolean("captcha_required")
            val confirmOptions = it.getString("extra_confirm_options")
            // `TextUtils.isEmpty` covers both a missing key (null) and an empty string.
            if (!TextUtils.isEmpty(confirmOptions)) {
                try {
                    this.confirmOptions =
                        JsonUtils.getGson()
                            .fromJson(confirmOptions, Array<ConfirmationTypeItem>::class.java)
                            .toList()
                    // Touching `viewModel` here creates it through the factory, so the host
                    // activity must already be attached as an `AuthView`.
                    viewModel.confirmationTypes = this.confirmOptions
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON is only logged, and the flow continues with an empty option
                    // list.
                    Logger.logException(e)
                }
            }
        }

        val useNewUi = Application.getInstance().getFeatures().isOtpLogin()

        // The Compose flow is used when OTP login is enabled or when arriving from registration;
        // every other case gets the view-based form.
        if (useNewUi || fromRegister) {
            setupComposeContent(fromRegister, captchaRequired, this.confirmOptions)
        } else {
            setupPhoneLogin(fromRegister, captchaRequired)
        }

        // Consent starts with a null sender, so a matching SMS from any sender can be offered.
        // This runs after either setup path.
        SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
    }

    /**
     * The phone is checked first, but a phone error does not stop the code check. Both fields can
     * show their errors at once, and the result is false if either one fails.
     */
    private fun validateInput(): Boolean {
        val phone = phoneInput!!.text.toString().trim()
        val code = codeInput!!.text.toString()
        val phoneError = ValidationHelper.validatePhone(phone)
        var valid: Boolean
        if (phoneError != null) {
            phoneLayout!!.isErrorEnabled = true
            phoneLayout!!.error = phoneError
            valid = false
        } else {
            valid = true
        }
        val codeError = ValidationHelper.validateCode(code)
        if (codeError != null) {
            codeLayout!!.isErrorEnabled = true
            codeLayout!!.error = codeError
            return false
        }
        return valid
    }

    /**
     * This hides every form widget so only the Compose content is visible. Safe calls make it a
     * no-op for views that were never found.
     */
    private fun hideViews() {
        phoneInput?.visibility = View.GONE
        codeInput?.visibility = View.GONE
        countryPicker?.visibility = View.GONE
        phoneLayout?.visibility = View.GONE
        codeLayout?.visibility = View.GONE
        resendView?.visibility = View.GONE
        callHintView?.visibility = View.GONE
    }

    /**
     * The register button and the IME "Go" action both submit through `submitPhone` with the same
     * captcha flag.
     */
    private fun setupPhoneLogin(afterRegistration: Boolean, captchaRequired: Boolean) {
        getAuthView()!!.setButton(getString(R.string.title_activity_account_register)) { submitPhone(captchaRequired) }
        getAuthView()!!.hideProgress()
        getAuthView()!!.setBackgroundHighlighted(true)

        // The presenter's saved state prefills the form only when it is non-null; otherwise the
        // phone field starts empty.
        val defaultPhone = getAuthPresenter().getState()
        // The app's country code sets the picker and the input region before any saved number can
        // override them.
        val isoCode = Application.getAppComponent().country().getCountryCode()
        countryPicker!!.setCodeByCca2(isoCode)
        phoneInput!!.setRegion(isoCode)
        // The focus listener only clears the error. Showing the error is left to the text watcher
        // below.
        phoneInput!!.onFocusChangeListener = OnFocusChangeListener { _: View?, _: Boolean ->
            if (phoneInput!!.length() > 0) {
                phoneLayout!!.isErrorEnabled = false
            }
        }
        phoneInput!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The field shows the "not empty" error whenever its text drops to length zero and
            // clears it on any other length.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (phoneInput!!.length() == 0) {
                    phoneLayout!!.isErrorEnabled = true
                    phoneLayout!!.error = getString(R.string.login_field_not_empty)
                } else {
                    phoneLayout!!.isErrorEnabled = false
                }
            }
        })
        codeInput!!.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submitPhone(captchaRequired)
                return@setOnEditorActionListener true
            }
            false
        }
        codeInput!!.onFocusChangeListener = OnFocusChangeListener { _: View?, _: Boolean ->
            if (codeInput!!.length() > 0) {
                codeLayout!!.isErrorEnabled = false
            }
        }
        codeInput!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (codeInput!!.length() > 0) {
                    codeLayout!!.isErrorEnabled = false
                }
            }
        })

        // Picking a country changes the region used to interpret the digits already typed in the
        // phone input.
        countryPicker!!.setOnCodePickedListener { callingCodeInfo -> phoneInput!!.setRegion(callingCodeInfo.cca2) }
        if (defaultPhone != null) {
            var phoneNUmber: String
            // With country selection off, the saved phone is used exactly as stored, with no
            // parsing.
            if (!ApiClientManager.isCountrySelectionEnabled()) {
                phoneNUmber = defaultPhone.phone
            } else {
                try {
                    // Parsing with a null default region only succeeds for numbers in
                    // international form with a leading '+'. A detected region then moves the
                    // picker, and the number is shown in national format.
                    val numberProto = PhoneNumberUtil.getInstance().parse(defaultPhone.phone, null)
                    val region = PhoneNumberUtil.getInstance().getRegionCodeForNumber(numberProto)
                    if (!TextUtils.isEmpty(region)) {
                        countryPicker!!.setCodeByCca2(region)
                        phoneInput!!.setRegion(region)
                    }
                    phoneNUmber = PhoneNumberUtil.getInstance()
                        .format(numberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                } catch (e: NumberParseException) {
                    // When parsing fails, the phone field is left empty and shows a format error.
                    Logger.logException(e)
                    phoneLayout!!.isErrorEnabled = true
                    phoneLayout!!.error = getString(R.string.library_type_error)
                    phoneNUmber = ""
                }
            }
            phoneInput!!.setText(phoneNUmber)
            // In OTP mode the code field becomes numeric, the call hint replaces the resend link,
            // consent is restarted and an SMS receiver is registered on the activity.
            if (Application.getInstance().getFeatures().isOtpLogin()) {
                codeInput!!.hint = getString(R.string.otp_code_hint)
                codeInput!!.inputType = InputType.TYPE_CLASS_NUMBER
                callHintView!!.visibility = View.VISIBLE
                callHintView!!.text = getString(R.string.login_confirm_call_hint)
                resendView!!.visibility = View.GONE
                SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)

                // API 34 and later take the framework overload with an explicit not-exported flag;
                // older versions go through `ContextCompat` with the equivalent flag.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    requireActivity().registerReceiver(
                        SmsRetrieverReceiver(requireActivity()),
                        IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                        Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    ContextCompat.registerReceiver(
                        requireActivity(),
                        SmsRetrieverReceiver(requireActivity()),
                        IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                }

                // Outside registration a login request is sent right away, using the number placed
                // in the field (national format when country selection is on). When captcha is
                // required, the captcha runs before the login request.
                if (!afterRegistration) {
                    if (captchaRequired) {
                        HCaptchaHelper.verify(requireActivity(), null, phoneNUmber, "")
                    } else {
                        Application.getAppComponent().getAuthService()
                            .loginByPhone(phoneNUmber, null)
                            .subscribe({ },
                                { throwable ->
                                    if (throwable is PosErrorContainer) {
                                        if (throwable.hasRateLimitError()) {
                                            HCaptchaHelper.verify(requireActivity(), null, phoneNUmber, "")
                                        } else {
                                            ErrorMessages.showError(throwable, requireContext())
                                        }
                                    } else {
                                        ErrorMessages.showError(throwable, requireContext())
                                    }
                                })
                    }
                }
            }
        }

        // Resend calls `onSearchSubmitted` and sets the presenter's progress visibility to the
        // captcha flag.
        resendView!!.setOnClickListener {
            onSearchSubmitted()
            getAuthPresenter().setProgressVisible(captchaRequired)
        }
    }

    /**
     * Nothing happens unless both fields pass `validateInput`; that call also puts error messages
     * on the failing fields.
     */
    fun submitPhone(captchaRequired: Boolean) {
        if (validateInput()) {
            getAuthView()!!.showProgress()
            onSearchSubmitted()
            val phone = phoneInput!!.text.toString().trim()
            try {
                Application.getAppComponent().country().getCountryCode()
                // The typed number is parsed with the picker's region as the default and then
                // formatted as E.164, so a national number becomes "+<country code><digits>".
                val phoneNUmber = PhoneNumberUtil.getInstance()
                    .format(
                        PhoneNumberUtil.getInstance()
                            .parse(phone, countryPicker!!.pickedCallingCode.cca2),
                        PhoneNumberUtil.PhoneNumberFormat.E164
                    )
                val code = codeInput!!.text.toString()

                // Progress is hidden before the captcha opens, because the presenter path does not
                // run here in that case. Without captcha, the presenter verifies the number and
                // code directly.
                if (captchaRequired) {
                    getAuthView()!!.hideProgress()
                    HCaptchaHelper.verify(requireActivity(), getAuthPresenter(), phoneNUmber, code)
                } else {
                    getAuthPresenter().verifyCode(requireActivity(), phoneNUmber, code, null)
                }

            } catch (e: NumberParseException) {
                phoneLayout!!.isErrorEnabled = true
                phoneLayout!!.error = getString(R.string.library_type_error)
                getAuthView()!!.hideProgress()
            }
        }
    }

    /**
     * This sets the same submit button as the form path, hides the form widgets, resolves the
     * phone number and hands everything to Compose.
     */
    private fun setupComposeContent(
        fromRegister: Boolean, captchaRequired: Boolean,
        confirmOptions: List<ConfirmationTypeItem>
    ) {
        getAuthView()!!.setButton(getString(R.string.title_activity_account_register)) { submitPhone(captchaRequired) }
        hideViews()
        onSearchSubmitted()
        getAuthView()?.hideProgress()
        getAuthView()?.setBackgroundHighlighted(true)

        // With country selection on, parsing is caught, as otherwise a missing or regionless saved
        // phone makes parse throw NumberParseException, which escapes this method.
        val phone: String
        if (!ApiClientManager.isCountrySelectionEnabled()) {
            // Without country selection, the saved phone is used as stored, or an empty string
            // when there is no saved state.
            phone = getAuthPresenter().getState()?.phone ?: ""
        } else {
            val defaultPhone = getAuthPresenter().getState()
            phone = try {
                val numberProto = PhoneNumberUtil.getInstance().parse(defaultPhone?.phone, null)
                val region = PhoneNumberUtil.getInstance().getRegionCodeForNumber(numberProto)
                if (!TextUtils.isEmpty(region)) {
                    countryPicker?.setCodeByCca2(region)
                    phoneInput?.setRegion(region)
                }

                // The formatted national number becomes the phone passed to the view model and the
                // Compose content.
                PhoneNumberUtil.getInstance()
                    .format(numberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)!!
            } catch (e: NumberParseException) {
                Logger.logException(e)
                ""
            }
        }

        // The view model keeps the resolved phone, so its own send and verify steps can use it.
        viewModel.phoneNumber = phone

        // The content is built by `ShowComposeContentLambda`, bound to this fragment, the
        // registration flag, the resolved phone and the options.
        contentView?.setContent {
            contentView?.setContent { ShowComposeContentLambda(this@LoginFragment, fromRegister, phone, confirmOptions)() }
        }
    }

    /**
     * This renders the confirmation step for the number of mapped options. One option renders its
     * single entry view. Two options render the chooser and any entry views the view model marks
     * visible. Any other count renders only the launched effect at the end.
     */
    @Composable
    fun MainContent(
        authView: AuthView,
        fromRegister: Boolean,
        viewModel: AuthViewModel,
        phoneNumber: String,
        confirmOptions: List<ConfirmationTypeItem>,
        requireContext: Context,
        onBack: () -> Unit
    ) {
        // The receiver is registered once when this enters composition and unregistered when it
        // leaves.
        DisposableEffect(Unit) {
            // The activity is captured once, so the receiver is unregistered from the same
            // activity it was registered on, even if this is disposed later.
            val hostActivity = requireActivity()
            val smsReceiver = SmsRetrieverReceiver(hostActivity)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                requireActivity().registerReceiver(
                    smsReceiver,
                    IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                ContextCompat.registerReceiver(
                    requireActivity(),
                    smsReceiver,
                    IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
            onDispose { hostActivity.unregisterReceiver(smsReceiver) }
        }

        Box(modifier = Modifier.fillMaxSize().padding(top = 50.dp)) {
            // The mapping is recomputed on every recomposition, and only its size picks the
            // branch.
            val mappedOptions = ConfirmOptionsMapper.mapOptions(confirmOptions)

            when (mappedOptions.size) {
                1 -> {
                    // The single-option branch takes the first raw option, not the first mapped
                    // one.
                    val itemConfirm = confirmOptions.first()
                    viewModel.confirmationTypeValue = itemConfirm.confirmationType.value

                    // After registration, `onAfterRegistration` runs only once; setting
                    // `isCodeSent` stops the later `sendCode` checks and this block from running
                    // again on recomposition.
                    if (!viewModel.isCodeSent && fromRegister) {
                        viewModel.onAfterRegistration(requireContext)
                        viewModel.isCodeSent = true
                    }

                    when (itemConfirm.confirmationType) {
                        ConfirmationTypeEnum.FLASH_CALL_THEN_SMS -> {
                            // Flash call has the isCodeSent guard of Telegram and SMS, as otherwise
                            // it sends whenever this composes outside registration.
                            if (!viewModel.isCodeSent && !fromRegister) {
                                viewModel.sendCode(
                                    phoneNumber,
                                    itemConfirm.confirmationType.value,
                                    requireContext
                                )
                            }

                            PhoneCallCodeEntryView(
                                authView,
                                FlashCallShowOnTrueCallback(authView),
                                fromRegister,
                                viewModel,
                                RunOrShowAction(fromRegister, onBack, authView)
                            )
                        }

                        ConfirmationTypeEnum.TELEGRAM -> {
                            // Outside registration, the Telegram code is requested only while
                            // `isCodeSent` is false, the same guard used for SMS and the flash
                            // call.
                            if (!viewModel.isCodeSent && !fromRegister) {
                                viewModel.sendCode(
                                    phoneNumber,
                                    itemConfirm.confirmationType.value,
                                    requireContext
                                )
                            }

                            // The Telegram view needs both the visibility flag and a stored
                            // confirmation request. A missing link becomes an empty string, and a
                            // missing check type falls back to `CODE`.
                            if (viewModel.isTelegramVisible) {
                                val responseDataItem = viewModel.confirmationRequest
                                if (responseDataItem != null) {
                                    TelegramCodeEntryView(
                                        viewModel = viewModel,
                                        link = responseDataItem.link ?: "",
                                        confirmationCheckType = responseDataItem.confirmationCheckType ?: ConfirmationCheckType.CODE,
                                        onBackClick = TelegramRunOrShowAction(fromRegister, onBack, authView),
                                        authView = authView
                                    )
                                }
                            }
                        }

                        ConfirmationTypeEnum.SMS -> {
                            // The SMS branch follows the same send rule: outside registration,
                            // send only while `isCodeSent` is false.
                            if (!viewModel.isCodeSent && !fromRegister) {
                                viewModel.sendCode(
                                    phoneNumber,
                                    itemConfirm.confirmationType.value,
                                    requireContext
                                )
                            }

                            SmsCodeEntryView(
                                authView,
                                SmsShowOnTrueCallback(authView),
                                fromRegister,
                                viewModel,
                                SmsRunOrShowAction(fromRegister, onBack, authView)
                            )
                        }

                        // Email and any other confirmation type render nothing in the
                        // single-option branch.
                        ConfirmationTypeEnum.EMAIL -> {}

                        else -> {}
                    }
                }

                2 -> {
                    // The chooser and the entry views are switched by separate flags, so whatever
                    // the view model marks visible is rendered together. Each entry view's back
                    // action resets view model state.
                    if (viewModel.isOptionsVisible) {
                        ConfirmOptionsViewKt.ConfirmOptionsView(
                            authView,
                            fromRegister,
                            viewModel,
                            mappedOptions,
                            phoneNumber,
                            ApplyConfirmationTypeCallback(fromRegister, viewModel, requireContext),
                            requireContext,
                            requireActivity(),
                            currentComposer,
                            0
                        )
                    }

                    if (viewModel.isFlashCallVisible) {
                        PhoneCallCodeEntryView(
                            authView,
                            OptionsFlashCallShowOnTrueCallback(authView),
                            fromRegister,
                            viewModel,
                            ResetPasswordAndShowAction(viewModel)
                        )
                    }

                    if (viewModel.isTelegramVisible) {
                        val responseDataItem = viewModel.confirmationRequest
                        if (responseDataItem != null) {
                            TelegramCodeEntryView(
                                viewModel = viewModel,
                                link = responseDataItem.link ?: "",
                                confirmationCheckType = responseDataItem.confirmationCheckType ?: ConfirmationCheckType.CODE,
                                onBackClick = ResetCodeAndShowAction(viewModel),
                                authView = authView
                            )
                        }
                    }

                    if (viewModel.isSmsVisible) {
                        SmsCodeEntryView(
                            authView,
                            OptionsSmsShowOnTrueCallback(authView),
                            fromRegister,
                            viewModel,
                            ResetAndShowAction(viewModel)
                        )
                    }
                }
            }

            // The effect is keyed on the confirmation request, so it is cancelled and relaunched
            // each time the view model stores a new request.
            LaunchedEffect(viewModel.confirmationRequest, ContinueIfLoggedInSuspend(viewModel))
        }
    }

}
