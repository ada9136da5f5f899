/*
 * Drives a password-reset form made of a phone field with a country picker, an SMS code field, and
 * a password and confirmation pair, which are checked and then passed to the auth presenter's
 * registerAccount call. newInstance packs the layout id and an optional phone number into the
 * arguments. onViewCreated reads them, seeds the phone field, gives each field a text watcher and
 * a focus listener that call its own validate method, and starts SMS user consent with a broadcast
 * receiver. The activity's button runs submit, which calls validateForm, converts the phone to
 * E.164 with the picked country and stops if the passwords differ. onActivityResult fills the code
 * field from a consented SMS.
 */
package com.mirotra.customer.core.auth.fragments

import receivers.SmsRetrieverReceiver
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import app.contract.ConfigProvider
import app.ui.binding.PhoneComposeFormBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.mirotra.customer.R
import com.mirotra.customer.core.base.fragments.BaseFragment
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.Logger
import com.mirotra.customer.core.common.helpers.ToastHelper
import com.mirotra.customer.core.common.helpers.ValidationHelper
import com.mirotra.customer.core.common.misc.CallingCodeInfo
import com.mirotra.customer.core.common.utils.ApiClientManager
import com.mirotra.customer.core.common.utils.CryptoUtils
import auth.presenter.AuthPresenter
import app.auth.ui.AuthView

class ResetPasswordFragment : BaseFragment() {

    /**
     * Set in onViewCreated, and every other method dereferences it with !!, so they may only run
     * while this view exists.
     */
    private var binding: PhoneComposeFormBinding? = null
    /**
     * Read at the start of submit, set to true just before the presenter call and back to false
     * right after it.
     */
    private var isSubmitting = false
	
    companion object {
        private const val TAG = "ResetPasswordFragment"

        @JvmStatic
        fun newInstance(phoneNumber: String?): Fragment {
            val resetPasswordFragment = ResetPasswordFragment()
            val args = Bundle()
            // The layout to use is passed as an argument next to the phone number, which may be
            // null.
            args.putInt("layoutIdArg", R.layout.fragment_reset_password)
            args.putString("phone_number", phoneNumber)
            resetPasswordFragment.arguments = args
            return resetPasswordFragment
        }
    }

    override fun getLogTag(): String = TAG

    /**
     * Null while no activity is attached, so the !! at each call site then throws; an attached
     * activity that is not an AuthView throws ClassCastException.
     */
    private val authScreen: AuthView?
        get() = activity as AuthView?

    private val presenter: AuthPresenter
        get() = (requireActivity() as ConfigProvider).config

    /**
     * Called from the picker listener set in onViewCreated, so the phone input's region follows
     * the chosen country.
     */
    private fun onCountryPicked(callingCodeInfo: CallingCodeInfo) {
        binding!!.phoneInput.setRegion(callingCodeInfo.cca2)
    }

    /**
     * The focus handlers ignore both parameters, so validation runs when a field gains focus and
     * again when it loses it.
     */
    private fun onPhoneFocusChanged(v: View, hasFocus: Boolean) {
        validatePhoneNumber()
    }

    private fun onCodeFocusChanged(v: View, hasFocus: Boolean) {
        validateSmsCode()
    }

    private fun onPasswordFocusChanged(v: View, hasFocus: Boolean) {
        validatePassword()
    }

    private fun onConfirmFocusChanged(v: View, hasFocus: Boolean) {
        validateConfirmPassword()
    }

    private fun onSubmitClicked(clickedView: View) {
        submit()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        binding = PhoneComposeFormBinding.bind(view)

        // The app-wide country code is the default for both the picker and the phone region, and
        // submit parses against the picker's code, so outside test mode, where the picker is
        // hidden, this default is always used.
        val _dfltCountryCode = Application.getAppComponent().country().getCountryCode()
        binding!!.countryPicker.setCodeByCca2(_dfltCountryCode)
        binding!!.phoneInput.setRegion(_dfltCountryCode)
        binding!!.countryPicker.setVisibility(if (ApiClientManager.isTestMode()) View.VISIBLE else View.GONE)
        binding!!.countryPicker.setOnCodePickedListener { callingCodeInfo -> onCountryPicked(callingCodeInfo) }

        // The !! throws if the fragment was created without arguments, that is, not through
        // newInstance.
        val phoneNumber = args!!.getString("phone_number")
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Outside test mode the number is shown as given; in test mode it is parsed with no
            // default region, which libphonenumber accepts only for numbers in international form
            // with a leading "+".
            if (!ApiClientManager.isTestMode())
                binding!!.phoneInput.setText(phoneNumber)
            else {
                try {
                    val formattedPhone = PhoneNumberUtil.getInstance().parse(phoneNumber, null)
                    val countryCode = PhoneNumberUtil.getInstance().getRegionCodeForNumber(formattedPhone)

                    // getRegionCodeForNumber can return null when no single region matches, and
                    // the default region is then kept.
                    if (!TextUtils.isEmpty(countryCode)) {
                        binding!!.countryPicker.setCodeByCca2(countryCode)
                        binding!!.phoneInput.setRegion(countryCode)
                    }

                    binding!!.phoneInput.setText(PhoneNumberUtil.getInstance().format(formattedPhone, PhoneNumberUtil.PhoneNumberFormat.NATIONAL))
                } catch (e: NumberParseException) {
                    Logger.logException(e)
                    binding!!.phoneLayout.isErrorEnabled = true
                    binding!!.phoneLayout.error = getString(R.string.phone_is_empty)
                }
            }
        }

        binding!!.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The watcher clears any error shown by submit or validateForm before validation sets
            // the helper text again, because the error and the helper text are separate states of
            // the layout.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding!!.phoneLayout.isErrorEnabled = false
                validatePhoneNumber()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding!!.phoneInput.setOnFocusChangeListener { v, hasFocus -> onPhoneFocusChanged(v, hasFocus) }
        // This field holds the SMS code: its watcher and focus listener call validateSmsCode, and
        // onActivityResult writes the received digits into it.
        binding!!.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding!!.nameLayout.isErrorEnabled = false
                validateSmsCode()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding!!.nameInput.setOnFocusChangeListener { v, hasFocus -> onCodeFocusChanged(v, hasFocus) }
        // emailInput holds the password and addressInput holds the confirmation, checked by
        // validatePassword and validateConfirmPassword.
        binding!!.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                validatePassword()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding!!.emailInput.setOnFocusChangeListener { v, hasFocus -> onPasswordFocusChanged(v, hasFocus) }
        binding!!.addressInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                validateConfirmPassword()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding!!.addressInput.setOnFocusChangeListener { v, hasFocus -> onConfirmFocusChanged(v, hasFocus) }

        // Points the activity's shared button at submit and sets its progress and background state
        // for this screen.
        authScreen!!.setButton(getString(R.string.reset_password_label)) { v -> onSubmitClicked(v) }
        authScreen!!.hideProgress()
        authScreen!!.setBackgroundHighlighted(true)

        // A null sender accepts a consent message from any number; a matching SMS is broadcast
        // with SMS_RETRIEVED_ACTION, which the receiver registered below listens for.
        SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)

        // On API 34 and later the receiver is registered with RECEIVER_NOT_EXPORTED; older
        // releases use the two-argument overload, and that overload is the reason for the lint
        // suppression on this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            requireActivity().registerReceiver(
                SmsRetrieverReceiver(requireActivity()),
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), Context.RECEIVER_NOT_EXPORTED
            )
        else
            requireActivity().registerReceiver(
                SmsRetrieverReceiver(requireActivity()),
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            )
    }

    /**
     * Only shows a hint and never blocks submit, which relies on
     * ValidationHelper.validatePassword. Five characters show the hint with 6 filled in; six or
     * more hide it.
     */
    private fun validatePassword() {
        if (binding!!.emailInput.length() < 6) {
            binding!!.emailLayout.helperText = getString(R.string.user_password_length, 6)
        } else {
            binding!!.emailLayout.isHelperTextEnabled = false
        }
    }

    private fun validateConfirmPassword() {
        if (binding!!.addressInput.length() < 6) {
            binding!!.addressLayout.helperText = getString(R.string.user_password_length, 6)
        } else {
            binding!!.addressLayout.isHelperTextEnabled = false
        }
    }

    /**
     * Checks only that the field is not empty; the number's format is checked by the parse in
     * submit.
     */
    private fun validatePhoneNumber() {
        if (binding!!.phoneInput.length() == 0) {
            binding!!.phoneLayout.helperText = getString(R.string.sign_in_invalid_phone)
        } else {
            binding!!.phoneLayout.isHelperTextEnabled = false
        }
    }

    /**
     * Checks only that the code field is not empty.
     */
    private fun validateSmsCode() {
        if (binding!!.nameInput.length() == 0) {
            binding!!.nameLayout.helperText = getString(R.string.sign_in_invalid_phone)
        } else {
            binding!!.nameLayout.isHelperTextEnabled = false
        }
    }

    /**
     * Runs every check without stopping early, so all bad fields show their errors at once. It
     * returns false if the code is empty or if ValidationHelper rejects either password.
     */
    private fun validateForm(): Boolean {
        var result = true

        val phoneNumber = binding!!.nameInput.getText().toString()
        val password = binding!!.emailInput.getText().toString()
        val confirmPassword = binding!!.addressInput.getText().toString()
        val phoneNumberDigitOnly = binding!!.phoneInput.getText().toString().trim { it <= ' ' }

        // Only flags the field; the result is left to the checks below
        if (CryptoUtils.isNullOrEmpty(phoneNumberDigitOnly)) {
            binding!!.phoneLayout.isErrorEnabled = true
            binding!!.phoneLayout.error = getString(R.string.sign_in_invalid_phone)
        }

        var error = ValidationHelper.validateNotEmpty(phoneNumber)
        if (error != null) {
            binding!!.nameLayout.isErrorEnabled = true
            binding!!.nameLayout.error = error
            result = false
        }

        error = ValidationHelper.validatePassword(password)
        if (error != null) {
            binding!!.emailLayout.isErrorEnabled = true
            binding!!.emailLayout.error = error
            result = false
        }

        error = ValidationHelper.validatePassword(confirmPassword)
        if (error != null) {
            binding!!.addressLayout.isErrorEnabled = true
            binding!!.addressLayout.error = error
            result = false
        }
        return result
    }

    private fun submit() {
        if (isSubmitting)
            return

        val phoneNumber = binding!!.nameInput.getText().toString()
        val password = binding!!.emailInput.getText().toString()
        val confirmPassword = binding!!.addressInput.getText().toString()
        // trim removes leading and trailing whitespace and control characters; inner spaces or
        // dashes stay for the parser to handle.
        val phoneNumberDigitOnly = binding!!.phoneInput.getText().toString().trim { it <= ' ' }

        if (validateForm()) {
            try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                // The picked country is the default region, so a number written in national form
                // gets that country's code. For example, "US" and "(202) 555-0123" give
                // "+12025550123". Text that cannot be parsed throws NumberParseException, which
                // the catch below handles.
                val phoneNumberE164 = phoneUtil.format(phoneUtil.parse(phoneNumberDigitOnly, binding!!.countryPicker.getPickedCallingCode().cca2),
                    PhoneNumberUtil.PhoneNumberFormat.E164)

                if (CryptoUtils.isNullOrEmpty(phoneNumberDigitOnly)) {
                    binding!!.phoneLayout.setErrorEnabled(true)
                    binding!!.phoneLayout.setError(getString(R.string.sign_in_invalid_phone))
                }
                // The match is tested only after both passwords have passed validateForm. The
                // return happens before isSubmitting or the progress indicator changes.
                if (password != confirmPassword) {
                    binding!!.emailLayout.setErrorEnabled(true)
                    binding!!.emailLayout.setError(getString(R.string.password_does_not_match))
                    binding!!.addressLayout.setErrorEnabled(true)
                    binding!!.addressLayout.setError(getString(R.string.password_does_not_match))
                    ToastHelper.showShortToastForFragment(this, R.string.password_does_not_match)
                    return
                }

                isSubmitting = true

                authScreen!!.showProgress()
                // Arguments in order: the E.164 phone, the code field's text, the password and
                // null.
                presenter.registerAccount(requireActivity(), phoneNumberE164, phoneNumber, password, null)

                isSubmitting = false
            } catch (e: NumberParseException) {
                // A number that cannot be parsed for the picked region ends here, with an error on
                // the phone field and the progress indicator hidden.
                binding!!.phoneLayout.setErrorEnabled(true)
                binding!!.phoneLayout.setError(getString(R.string.phone_is_empty))
                authScreen!!.hideProgress()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // SMS user consent result: put the digits of the message into the code field
        if (requestCode == 4000) {
            if (resultCode == Activity.RESULT_OK) {
                // data!! expects RESULT_OK to come with an intent. Every non-digit is removed, so
                // "Your code is 123456" becomes "123456", and a message holding several numbers
                // has them joined together.
                val message = data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    message?.replace("\\D+".toRegex(), "")?.let {
                        binding!!.nameInput.setText(it)
                    }
            }
        }
    }
}
