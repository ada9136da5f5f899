/*
 * Collects a phone number for password recovery and hands it to the AuthPresenter taken from the
 * host activity. onViewReady binds the views and the continue button. onViewCreated then reads the
 * captcha flag, points the activity's secondary button at resend, seeds the region from the app
 * country and refills the field from saved presenter state. Continue passes the raw text to
 * submitPhone. Resend validates, parses with the picked region and formats to E.164, then goes
 * through hCaptcha or straight to continueWithPhone. The host activity must be both ConfigProvider
 * and AuthView, or the casts throw ClassCastException.
 */
package com.mirotra.customer.core.auth.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.mirotra.customer.R
import com.mirotra.customer.core.auth.external.hcaptcha.HCaptchaHelper
import com.mirotra.customer.core.base.fragments.BaseFragment
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.Logger
import com.mirotra.customer.core.common.helpers.ValidationHelper
import com.mirotra.customer.core.common.misc.CallingCodeInfo
import com.mirotra.customer.core.common.utils.ApiClientManager
import com.mirotra.customer.core.common.views.CountryListPicker
import com.mirotra.customer.core.common.views.PhoneNumberEditText
import app.contract.ConfigProvider
import auth.presenter.AuthPresenter
import app.auth.ui.AuthView

class ForgetPasswordFragment : BaseFragment() {

    /**
     * Re-resolved on every access by casting the host activity, so it only works while attached,
     * because requireActivity throws otherwise.
     */
    private val authPresenter: AuthPresenter
        get() = (requireActivity() as ConfigProvider).config

    private val authView: AuthView
        get() = requireActivity() as AuthView

    private lateinit var phoneEdit: PhoneNumberEditText
    private lateinit var phoneEditLayout: TextInputLayout
    private lateinit var countryListPicker: CountryListPicker

    /**
     * Stays false unless the "captcha_required" argument sets it in onViewCreated; getBoolean also
     * yields false when the key is missing.
     */
    private var captchaRequired = false

    override fun onViewReady(view: View) {
        phoneEdit = findView(R.id.phone_input)
        phoneEditLayout = findView(R.id.edit_text_layout_phone)
        countryListPicker = findView(R.id.country_list_picker)

        // The picker is shown only in test mode. Its picked code is still read on resend, so when
        // hidden it keeps the region seeded in onViewCreated.
        countryListPicker.visibility = if (ApiClientManager.isTestMode()) View.VISIBLE else View.GONE

        setClickListenerById(R.id.button_continue) { view: View -> this.onContinueClicked(view) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            captchaRequired = it.getBoolean("captcha_required")
        }

        authView.setButton(
            getString(R.string.label_not_received_again)
        ) { view: View -> this.onResendClicked(view) }
        authView.hideProgress()
        authView.setBackgroundHighlighted(true)

        // The lateinit views must already be bound by onViewReady here. The same country code
        // seeds both picker and input, so both start from one region.
        val appCountryOrDefault = Application.getAppComponent().country().getCountryCode()
        countryListPicker.setCodeByCca2(appCountryOrDefault)
        phoneEdit.setRegion(appCountryOrDefault)

        phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the required-field error while the field is empty and drops it once any
                // character is present.
                if (phoneEdit.length() == 0) {
                    phoneEditLayout.isErrorEnabled = true
                    phoneEditLayout.error = getString(R.string.error_phone_required)
                } else {
                    phoneEditLayout.isErrorEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        countryListPicker.setOnCodePickedListener { info: CallingCodeInfo -> this.onCountryPicked(info) }

        // Restores a phone kept in presenter state. Outside test mode the stored text is put back
        // as is, without parsing.
        val savedPhone = authPresenter.state
        if (savedPhone != null) {
            if (!ApiClientManager.isTestMode()) {
                phoneEdit.setText(savedPhone.phone)
            } else {
                try {
                    val phoneUtil = PhoneNumberUtil.getInstance()
                    // With a null region, libphonenumber accepts only numbers in international "+"
                    // form. Anything else throws NumberParseException and lands in the catch
                    // below.
                    val phoneNumber = phoneUtil.parse(savedPhone.phone, null)
                    val regionCode = phoneUtil.getRegionCodeForNumber(phoneNumber)
                    // When a region is found, the picker and input switch to the number's own
                    // country, so the national form below reads correctly.
                    if (!TextUtils.isEmpty(regionCode)) {
                        countryListPicker.setCodeByCca2(regionCode)
                        phoneEdit.setRegion(regionCode)
                    }
                    // National form, e.g. +4930123456 is shown as 030 123456 once the region is
                    // DE.
                    phoneEdit.setText(phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL))
                } catch (e: NumberParseException) {
                    // The field text is not set here; only the invalid-phone error is shown and
                    // the exception logged.
                    phoneEditLayout.isErrorEnabled = true
                    phoneEditLayout.error = getString(R.string.error_phone_invalid)
                    Logger.logError(e)
                }
            }
        }
    }

    /**
     * Sends the text as typed, untrimmed, without the validation and E.164 formatting that the
     * resend path applies.
     */
    private fun onContinueClicked(view: View) {
        authPresenter.submitPhone(phoneEdit.text.toString())
    }

    /**
     * Resend reuses the captcha decision passed in through newInstance.
     */
    private fun onResendClicked(view: View) {
        submitPhoneNumber(captchaRequired)
    }

    private fun onCountryPicked(callingCodeInfo: CallingCodeInfo) {
        phoneEdit.setRegion(callingCodeInfo.cca2)
    }

    private fun submitPhoneNumber(useCaptcha: Boolean) {
        // Null text counts as empty, and surrounding whitespace is trimmed before validation.
        val phone =
            if (phoneEdit.text == null) ""
            else phoneEdit.text.toString().trim()

        val appCountryOrDefault = Application.getAppComponent().country().getCountryCode()

        // Validation runs before parsing, so blank input only shows the required error and never
        // shows progress.
        if (!validatePhone(phone)) return
        try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            // The picked calling code supplies the region for numbers without a leading "+", e.g.
            // "030 123456" with DE becomes +4930123456.
            val phoneNumber = phoneUtil.parse(phone, countryListPicker.pickedCallingCode.cca2)
            val e164 = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)

            // Reached only after parsing and formatting succeed, so a NumberParseException never
            // leaves this call's progress showing.
            authView.showProgress()
            onSearchSubmitted()

            // With captcha, HCaptchaHelper receives the activity, presenter and number; without
            // it, the presenter is called directly with a null third argument.
            if (useCaptcha) {
                HCaptchaHelper.verify(requireActivity(), authPresenter, e164)
            } else {
                authPresenter.continueWithPhone(requireActivity(), e164, null)
            }
        } catch (e: NumberParseException) {
            // For an unparseable number, the invalid-phone error goes on the input layout and
            // progress is hidden.
            phoneEditLayout.isErrorEnabled = true
            phoneEditLayout.error = getString(R.string.error_phone_invalid)
            authView.hideProgress()
        }
    }

    /**
     * Returns false and puts ValidationHelper's message on the layout when it reports one; a null
     * result means the input passes.
     */
    private fun validatePhone(phone: String): Boolean {
        val error = ValidationHelper.validateRequired(phone)
        if (error != null) {
            phoneEditLayout.isErrorEnabled = true
            phoneEditLayout.error = error
            return false
        }
        return true
    }

    override fun getLogTag(): String {
        return TAG
    }

    companion object {
        private const val TAG = "ForgetPasswordFragment"

        @JvmStatic
        fun newInstance(captchaRequired: Boolean): Fragment {
            val fragment = ForgetPasswordFragment()
            val arguments = Bundle()
            arguments.putInt("layoutIdArg", R.layout.fragment_forgot_password_phone)
            arguments.putBoolean("captcha_required", captchaRequired)
            fragment.arguments = arguments
            return fragment
        }
    }
}
