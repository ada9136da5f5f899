/*
 * Runs a password reset screen for a phone number passed in the arguments, hosting Compose content
 * inside a view-binding layout. onViewCreated binds the layout, asks the view model for the
 * confirmation options and builds the Compose tree; MainContentView then picks a screen from the
 * number of options and the confirmation type. SMS codes come in two ways: a receiver registered
 * during composition, and onActivityResult, which writes the digits into the view model state.
 * submitForm and validateInput read four text fields, check them and pass an E.164 number to the
 * presenter. The host activity must implement AuthView for the view model and ConfigProvider for
 * the presenter, and binding must be set before either form method runs.
 */
package com.mirotra.customer.core.auth.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.mirotra.customer.R
import com.mirotra.customer.core.auth.network.dto.ConfirmationCheckType
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeEnum
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem
import com.mirotra.customer.core.auth.view.LoadingSpinnerViewKt
import com.mirotra.customer.core.auth.view.OptionsResetPasswordViewKt
import com.mirotra.customer.core.auth.view.PhoneCallResetPassView
import com.mirotra.customer.core.auth.view.SmsResetPassView
import com.mirotra.customer.core.auth.view.TelegramResetPassView
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModelFactory
import com.mirotra.customer.core.base.fragments.BaseFragment
import com.mirotra.customer.core.common.helpers.ValidationHelper
import com.mirotra.customer.core.common.helpers.ToastHelper
import app.ui.binding.PhoneComposeFormBinding
import app.contract.ConfigProvider
import modifiers.insetsPadding
import auth.presenter.AuthPresenter
import receivers.SmsRetrieverReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import androidx.compose.runtime.currentComposer
import app.auth.ui.AuthView

/**
 * Hosts the reset flow; it depends on the host activity and on the view model's flags, which
 * decide what each composition shows.
 */
class ResetPasswordFragment2 : BaseFragment() {

    companion object {

        /**
         * Returned by getLogTag as this fragment's log tag.
         */
        private const val TAG = "ResetPasswordFragmentTest"

        @JvmStatic
        fun newInstance(phoneNumber : String?): Fragment {
            return ResetPasswordFragment2().apply {
                arguments = Bundle().apply {
                    putInt("layoutIdArg", R.layout.fragment_phone_compose_form)
                    putString("phone_number", phoneNumber)
                }
            }
        }
    }

    override fun getLogTag(): String  = TAG

    /**
     * The factory runs lazily on first access. The view model is built from the host activity cast
     * to AuthView, so the !! throws if there is no activity to use.
     */
    private val viewModel: ResetPasswordViewModel by viewModels(
        factoryProducer = { getAuthView()?.let { ResetPasswordViewModelFactory(it) }!! },
    )

    /**
     * Makes submitForm return at once while it is set.
     */
    private var isSubmitting = false
    /**
     * Null until onViewCreated binds the view; the form methods dereference it with !!.
     */
    private var binding: PhoneComposeFormBinding? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 4000 with RESULT_OK is handled, and data must then be non-null.
        if (requestCode == 4000 && resultCode == android.app.Activity.RESULT_OK) {
            data!!.getStringExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE)?.let { message ->
                // Keep only the digits of the received SMS as the code
                val code = message.replace(Regex("\\D+"), "")
                // Every digit in the message is kept, not just one run: "Code 4821, valid 5 min"
                // becomes "48215".
                viewModel.state.value.code = code
            }
        }
    }

    private fun submitForm() {
        if (isSubmitting) return
        // The field names do not match their contents: phoneInput holds the code, nameInput the
        // new password, emailInput the confirmation, and addressInput the phone number.
        with(binding!!) {
            val code = phoneInput.text.toString()
            val newPassword = nameInput.text.toString()
            val confirmPassword = emailInput.text.toString()
            val input = addressInput.text.toString().trim()

            // Nothing is sent unless validateInput passes. That covers the code and both
            // passwords, not the phone number.
            if (validateInput()) {
                try {
                    val phoneUtil = PhoneNumberUtil.getInstance()
                    // The picked country's cca2 is used as the region, so a number without a
                    // leading + is read in that country's plan; for region GB, "07400 123456"
                    // formats to "+447400123456". Input that cannot be parsed throws the
                    // NumberParseException caught below.
                    val phoneNumber = phoneUtil.parse(input, countryPicker.pickedCallingCode.cca2)
                    val e164 = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)

                    // A phone pattern error only marks the layout and does not stop submission.
                    if (ValidationHelper.validatePhone(input) != null) {
                        phoneLayout.isErrorEnabled = true
                        phoneLayout.error = getString(R.string.phoneRegexErrorMessage)
                    }

                    // On a mismatch both password layouts show the error and a toast appears;
                    // registerAccount is not called.
                    if (newPassword != confirmPassword) {
                        emailLayout.isErrorEnabled = true
                        emailLayout.error = getString(R.string.field_passwords_dont_match)
                        addressLayout.isErrorEnabled = true
                        addressLayout.error = getString(R.string.field_passwords_dont_match)
                        ToastHelper.showShortToastForFragment(this@ResetPasswordFragment2, R.string.field_passwords_dont_match)
                    } else {
                        // Progress is shown first, then registerAccount gets the E.164 number, the
                        // code, the new password and null as its last argument.
                        isSubmitting = true
                        getAuthView()!!.showProgress()
                        getAuthPresenter().registerAccount(requireActivity(), e164, code, newPassword, null)
                        isSubmitting = false
                    }
                } catch (e: NumberParseException) {
                    // A parse failure marks the phone layout and hides progress.
                    phoneLayout.isErrorEnabled = true
                    phoneLayout.error = getString(2131952781)
                    getAuthView()!!.hideProgress()
                }
            }
        }
    }

    /**
     * Each validator returns null for a valid value or an error message otherwise; a message is
     * written to that field's layout. The result is false if the code or either password fails, so
     * all failing fields are marked in one pass.
     */
    private fun validateInput(): Boolean {
        var isValid = true
        val binding = this.binding!!
        val code = binding.phoneInput.text.toString()
        val newPassword = binding.nameInput.text.toString()
        val confirmPassword = binding.emailInput.text.toString()
        val input = binding.addressInput.text.toString()


        // Marks the phone layout on a pattern error but leaves isValid unchanged.
        if (ValidationHelper.validatePhone(input.trim()) != null) {
            binding.phoneLayout.isErrorEnabled = true
            binding.phoneLayout.error = this.getString(R.string.phoneRegexErrorMessage)
        }


        val codeError = ValidationHelper.validateCode(code)
        codeError?.let {
            binding.nameLayout.isErrorEnabled = true
            binding.nameLayout.error = it
            isValid = false
        }

        val newPasswordError = ValidationHelper.validatePassword(newPassword)
        newPasswordError?.let {
            binding.emailLayout.isErrorEnabled = true
            binding.emailLayout.error = it
            isValid = false
        }

        val confirmPasswordError = ValidationHelper.validatePassword(confirmPassword)
        confirmPasswordError?.let {
            binding.addressLayout.isErrorEnabled = true
            binding.addressLayout.error = it
            isValid = false
        }

        return isValid
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // arguments!! throws when the fragment was created without arguments.
        arguments!!.let {
            binding = PhoneComposeFormBinding.bind(view)
            val composeContainer = binding!!.composeView.rootView

            // Options are requested before the content is built; the content then reads
            // viewModel.confirmationTypeOptions and the view model's flags.
            it.getString("phone_number")?.let { phone ->
                viewModel.fetchConfirmationOptions(requireContext(),phone)
                showComposeContent(phone,false,viewModel.confirmationTypeOptions)
            }

            // Starts SMS User Consent with a null sender, so the prompt is not limited to one
            // sending number.
            SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
        }
    }

    /**
     * The confirmation type only picks which view to show; code requests go through
     * viewModel.startPasswordReset.
     */
    @Composable
    fun MainContentView(
        authView: AuthView,
        isCaptchaVerified: Boolean,
        viewModel: ResetPasswordViewModel,
        phoneNumber: String,
        confirmOptions: List<ConfirmationTypeItem>,
        requireContext: Context,

        ) {
        // Starts as false until the LiveData emits, so no spinner appears on first composition.
        val loadingState = viewModel.loading.observeAsState(false)

        val isLoading by loadingState
        // From API 34 on, a receiver registered at runtime must declare whether it is exported.
        // This receiver is exported and only accepts senders holding the SMS retriever permission.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // This runs in the composable body, so the receiver is registered each time
            // MainContentView composes.
            requireActivity().registerReceiver(
                SmsRetrieverReceiver(requireActivity()),
                android.content.IntentFilter(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                android.content.Context.RECEIVER_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(
                SmsRetrieverReceiver(requireActivity()),
                android.content.IntentFilter(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }

        // insetsPadding keeps content clear of system bars, and the 50 dp top padding is added on
        // top of that.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .insetsPadding()
                .padding(top = 50.dp)
        ) {
            // One option starts its flow right away, two options are shown side by side
            when (confirmOptions.size) {
                1 -> {
                    // With exactly one option, the first element is the only one.
                    val effectiveConfirmationType = confirmOptions.first()

                    when (effectiveConfirmationType.confirmationType) {
                        ConfirmationTypeEnum.FLASH_CALL_THEN_SMS -> {
                            // The isRequestSent guard keeps recomposition from sending the code
                            // again. A verified captcha also suppresses the request.
                            if (!viewModel.isRequestSent && !isCaptchaVerified) {
                                viewModel.startPasswordReset(
                                    phoneNumber,
                                    effectiveConfirmationType.confirmationType.value,
                                    requireContext
                                )
                            }


                            SmsResetPassView(
                                viewModel = viewModel,
                                onBackClick = {
                                    requireActivity().supportFragmentManager.popBackStack()
                                }
                            )
                        }

                        // The Telegram view appears only when showFirstStep is set and
                        // confirmationRequest is non-null. A missing link becomes an empty string
                        // and a missing check type falls back to CODE.
                        ConfirmationTypeEnum.TELEGRAM -> {
                            if (!viewModel.isRequestSent && !isCaptchaVerified) {
                                viewModel.startPasswordReset(
                                    phoneNumber,
                                    effectiveConfirmationType.confirmationType.value,
                                    requireContext
                                )
                            }

                            if (viewModel.showFirstStep) {
                                viewModel.confirmationRequest?.let { telegramData ->
                                    TelegramResetPassView(
                                        viewModel = viewModel,
                                        link = telegramData.link ?: "",
                                        confirmationCheckType = telegramData.confirmationCheckType ?: ConfirmationCheckType.CODE,
                                        onBackClick = {
                                            requireActivity().supportFragmentManager.popBackStack()
                                                 },
                                        authView = authView,

                                    )
                                }
                            }
                        }

                        // For this type the shown view is PhoneCallResetPassView, with the same
                        // request guard as the other types.
                        ConfirmationTypeEnum.SMS -> {
                            if (!viewModel.isRequestSent && !isCaptchaVerified) {
                                viewModel.startPasswordReset(
                                    phoneNumber,
                                    effectiveConfirmationType.confirmationType.value,
                                    requireContext
                                )
                            }

                            PhoneCallResetPassView(
                                viewModel = viewModel,
                                onBack = {
                                    requireActivity().supportFragmentManager.popBackStack()
                                }
                            )
                        }

                        // EMAIL and any other type render nothing.
                        ConfirmationTypeEnum.EMAIL -> {
                        }

                        else -> {
                        }
                    }
                }

                // With two options, the options list shows while canProceed holds. The code,
                // Telegram and password views each show on their own flag, so more than one can
                // appear at once.
                2 -> {
                    if (viewModel.canProceed) {
                        OptionsResetPasswordViewKt.OptionsResetPasswordView(
                            authView,
                            isCaptchaVerified,
                            viewModel,
                            confirmOptions,
                            phoneNumber,
                            { item: ConfirmationTypeItem? ->
                                if (item != null) {
                                    // The chosen type is stored and the code is sent. A null item
                                    // leaves the state unchanged.
                                    viewModel.startPasswordReset(phoneNumber, item.confirmationType.value, requireContext)
                                }
                            },
                            requireContext,
                            requireActivity(),
                            currentComposer,
                            0
                        )
                    }

                    if (viewModel.showCodeEntry) {
                        SmsResetPassView(
                            viewModel = viewModel,
                            onBackClick = DisableFirstOptionAction(viewModel)
                        )
                    }

                    if (viewModel.showFirstStep) {
                        viewModel.confirmationRequest?.let { telegramData ->
                            TelegramResetPassView(
                                viewModel = viewModel,
                                link = telegramData.link ?: "",
                                confirmationCheckType = telegramData.confirmationCheckType ?: ConfirmationCheckType.CODE,
                                onBackClick = DisableSecondOptionAction(viewModel),
                                authView = authView,
                            )
                        }
                    }

                    if (viewModel.showPasswordEntry) {
                        PhoneCallResetPassView(
                            viewModel = viewModel,
                            onBack = DisableThirdOptionAction(viewModel)
                        )
                    }
                }

                else -> {
                }
            }

            // Keyed on confirmationRequest, so the effect runs again whenever a new request object
            // arrives; showCurrentStep is called only once the request is non-null.
            LaunchedEffect(viewModel.confirmationRequest) {
                if (viewModel.confirmationRequest != null)
                    viewModel.showCurrentStep()
            }
            // The spinner is the last child of the Box, so it draws on top of the step views.
            if (isLoading) {
                LoadingSpinnerViewKt.LoadingSpinnerView(currentComposer, 0)

            }
        }

    }

    /**
     * The activity's button and progress are hidden and its background highlighted before the
     * content is set.
     */
    private fun showComposeContent(phone: String?, isCaptchaVerified: Boolean, confirmationTypeList: List<ConfirmationTypeItem>) {
        getAuthView()?.hideButton()
        getAuthView()?.hideProgress()
        getAuthView()?.setBackgroundHighlighted(true)

        binding?.composeView?.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // isCaptchaVerified is passed as false, so the request guards in MainContentView
                // depend only on isRequestSent.
                MainContentView(getAuthView()!!,false,viewModel,phone.orEmpty(),viewModel.confirmationTypeOptions,requireContext())
            }

        }
    }

    /**
     * Returns null while the fragment is detached, and throws ClassCastException if the activity
     * does not implement AuthView.
     */
    private fun getAuthView() = activity as AuthView?

    private fun getAuthPresenter(): AuthPresenter =
        (requireActivity() as ConfigProvider).getConfig()

}
