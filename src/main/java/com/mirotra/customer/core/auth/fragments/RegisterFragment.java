/*
 * Builds and submits a customer registration form. onCreate restores the customer info that
 * newInstance sent as JSON. onViewCreated wires the host's register button, makes the birthday
 * field picker-only, prefills the phone, then rebuilds the form container from the server field
 * list and attaches live helper-text checks to each field. On submit, validateFields marks every
 * failing field at once and the phone is normalised to E.164. The data then goes either through
 * hCaptcha verification or straight to the auth presenter, depending on the phone-only setting and
 * the server's showCaptcha flag.
 */
package com.mirotra.customer.core.auth.fragments;

import auth.model.SavedPhoneData;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.auth.ui.AuthView;
import app.ui.binding.PhoneEntryFormBinding;
import auth.presenter.AuthPresenter;
import app.contract.ConfigProvider;
import analytics.Analytics;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.external.hcaptcha.HCaptchaHelper;
import com.mirotra.customer.core.auth.network.dto.CustomerInfoDto;
import com.mirotra.customer.core.auth.network.dto.CustomerInfoFieldDto;
import com.mirotra.customer.core.auth.network.dto.GenderEnum;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.analytics.firebase.CheckoutStep;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ValidationHelper;
import com.mirotra.customer.core.common.helpers.CustomDatePickerDialog;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.utils.CryptoUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Registration form whose visible fields and their order come from the server's customer info
 * field list. The binding's address, secondary and extra widgets are reused for first name, last
 * name and password.
 */
public class RegisterFragment extends BaseFragment {

    private static final String TAG = "RegisterFragment";

    /**
     * Minimum first-name length, shared by the live helper text and validateFields so both report
     * the same limit.
     */
    private final static int MIN_LENGTH = 2;

    /**
     * Null when newInstance got no model; the form is then left as inflated and validateFields
     * accepts everything.
     */
    private CustomerInfoDto customerInfo;
    private PhoneEntryFormBinding binding;
    /**
     * Set only by applyBirthday, always with the year 1904; stays null until a date is picked or
     * supplied by the server, and is sent as is on submit.
     */
    private Date birthday;

    @Override
    protected String getLogTag() {
        return TAG;
    }

    /**
     * The model goes into the arguments bundle as a Gson JSON string, and onCreate decodes the
     * same key; a null model leaves the key out.
     */
    public static Fragment newInstance(CustomerInfoDto customerModel) {
        Bundle arguments = new Bundle();
        arguments.putInt("layoutIdArg", R.layout.phone_entry_form);
        if (customerModel != null) {
            Gson gson = JsonUtils.getGson();
            String json = gson.toJson(customerModel);
            arguments.putString("ex_customer_info", json);
        }
        Fragment fragment = new RegisterFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String customerModelJson = arguments.getString("ex_customer_info");
            // A missing or empty string leaves customerInfo null instead of being parsed.
            if (!TextUtils.isEmpty(customerModelJson)) {
                Gson gson = JsonUtils.getGson();
                customerInfo = gson.fromJson(customerModelJson, CustomerInfoDto.class);
            }
        }
        // Runs on every onCreate, so a recreated fragment reports the funnel step again.
        Analytics.trackFunnelStep(CheckoutStep.FUNNEL_STEP_REGISTRATION);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = PhoneEntryFormBinding.bind(view);

        getAuthHost().setButton(getString(R.string.common_action_register), v -> submitRegistration());
        getAuthHost().hideProgress();

        getAuthHost().setBackgroundHighlighted(true);

        final Drawable calendarDrawable = DrawableHelper.getTintedDrawable(R.drawable.ic_baseline_calendar_today_24, R.color.onSurfaceMediumEmphasis);

        // The clear button acts as back navigation, not as clearing text.
        binding.clearButton.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.nameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, calendarDrawable, null);
        // nameInput holds the birthday: a null key listener blocks keyboard input, so its text
        // only changes through applyBirthday.
        binding.nameInput.setKeyListener(null);

        binding.nameInput.setOnFocusChangeListener((view1, hasFocus) -> {
            // Gaining focus opens the picker at once and adds a click listener, so a tap while
            // already focused opens it again; losing focus removes that listener. The start date
            // is parsed from the shown text, which textOf gives as null when the field is hidden
            // or detached.
            if (hasFocus) {
                showDatePicker(CustomerFormatHelper.parseDateMedium(textOf(binding.nameInput), true));
                view1.setOnClickListener(v -> showDatePicker(CustomerFormatHelper.parseDateMedium(textOf(binding.nameInput), true)));

            } else {
                view1.setOnClickListener(null);
            }
            //check empty and set error
            String error = ValidationHelper.validateNotEmpty(binding.nameInput.getText().toString());
            if (error != null) {
                binding.nameLayout.setErrorEnabled(true);
                binding.nameLayout.setError(error);
            } else {
                binding.nameLayout.setErrorEnabled(false);
            }
        });

        // Outside test mode the picker is hidden but is still set to the stored country, so phone
        // parsing on submit uses that region.
        binding.countryPicker.setVisibility(ApiClientManager.isTestMode() ? View.VISIBLE : View.GONE);
        String savedCca2 = Application.getAppComponent().country().getCountryCode();
        binding.countryPicker.setCodeByCca2(savedCca2);
        binding.phoneInput.setRegion(savedCca2);

        binding.countryPicker.setOnCodePickedListener(country -> binding.phoneInput.setRegion(country.cca2));

        // Outside test mode the saved number is shown as stored. In test mode it is parsed with no
        // default region, which libphonenumber accepts only for numbers in + form. The number's
        // region then moves both picker and field, and the text is shown in national form, e.g.
        // "+442079460000" gives region "GB" and "020 7946 0000". A failed parse is logged and
        // leaves the field empty.
        SavedPhoneData savedPhone = getRepository().getState();
        if (savedPhone != null) {
            if (!ApiClientManager.isTestMode()) {
                binding.phoneInput.setText(savedPhone.getPhone());
            } else {
                try {
                    Phonenumber.PhoneNumber userPhone = PhoneNumberUtil.getInstance().parse(savedPhone.getPhone(), null);
                    final String region = PhoneNumberUtil.getInstance().getRegionCodeForNumber(userPhone);
                    if (!TextUtils.isEmpty(region)) {
                        binding.countryPicker.setCodeByCca2(region);
                        binding.phoneInput.setRegion(region);
                    }
                    binding.phoneInput.setText(PhoneNumberUtil.getInstance().format(userPhone, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
                } catch (NumberParseException ignore) {
                    Logger.logError(ignore);
                }
            }
        }

        if (customerInfo != null) {
            // The container is emptied and refilled in the server's field order, so any layout
            // whose type is not listed stays detached and textOf later returns null for it. Each
            // type should appear once, because Android throws IllegalStateException when a view
            // that already has a parent is added again.
            binding.formContainer.removeAllViews();
            if (customerInfo.fields != null && !customerInfo.fields.isEmpty()) {
                for (CustomerInfoFieldDto field : customerInfo.fields) {

                    switch (field.type) {
                        case FIRST_NAME: {
                            binding.formContainer.addView(binding.addressLayout);
                            // Prefilled with the server value; the helper text then follows every
                            // edit and focus change.
                            binding.addressInput.setText(field.value);
                            binding.addressLayout.setHint(R.string.base_first_name_hint);
                            binding.addressInput.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    updateFirstNameHelper();
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                }
                            });
                            binding.addressInput.setOnFocusChangeListener((view1, b) -> updateFirstNameHelper());
                            break;
                        }
                        case LAST_NAME: {
                            // secondaryLayout serves as the last name field and is always shown as
                            // optional, whatever isRequired says.
                            binding.formContainer.addView(binding.secondaryLayout);
                            binding.secondaryInput.setText(field.value);
                            binding.secondaryLayout.setHint(R.string.base_surname_hint);
                            binding.secondaryInput.setOnFocusChangeListener((view12, hasFocus) -> {
                                if (hasFocus) {
                                    binding.secondaryLayout.setHelperText(getString(R.string.base_optional_hint));

                                } else {
                                    binding.secondaryLayout.setHelperTextEnabled(false);
                                }
                            });
                            break;
                        }
                        case EMAIL: {
                            binding.formContainer.addView(binding.emailLayout);
                            binding.emailInput.setText(field.value);
                            binding.emailLayout.setHint(R.string.base_email_hint);
                            // A required email gets live required and format helper text; an
                            // optional email only shows the optional hint while focused.
                            if (field.isRequired) {
                                binding.emailInput.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        updateEmailHelper();
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                    }
                                });
                                binding.emailInput.setOnFocusChangeListener((view13, b) -> updateEmailHelper());
                            } else {
                                binding.emailInput.setOnFocusChangeListener((view14, hasFocus) -> {
                                    if (hasFocus) {
                                        binding.emailLayout.setHelperText(getString(R.string.base_optional_hint));

                                    } else {
                                        binding.emailLayout.setHelperTextEnabled(false);
                                    }
                                });
                            }
                            break;
                        }
                        case PHONE: {
                            // The picker joins the form next to the phone field but keeps the
                            // visibility set above. The phone is not prefilled from field.value;
                            // it keeps whatever the saved-phone step put there.
                            binding.formContainer.addView(binding.countryPicker);
                            binding.formContainer.addView(binding.phoneLayout);
                            binding.phoneLayout.setHint(R.string.base_phone_hint);
                            binding.phoneInput.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    updatePhoneHelper();
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {

                                }
                            });

                            binding.phoneInput.setOnFocusChangeListener((view15, b) -> updatePhoneHelper());
                            break;
                        }
                        case PASSWORD: {
                            // extraLayout serves as the password field.
                            binding.formContainer.addView(binding.extraLayout);
                            // The password gets no prefill; only its length is checked live.
                            binding.extraLayout.setHint(R.string.base_pass_hint);
                            binding.extraInput.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    updatePasswordHelper();
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                }
                            });

                            binding.extraInput.setOnFocusChangeListener((view16, b) -> updatePasswordHelper());
                            break;
                        }
                        case BIRTHDAY: {
                            binding.formContainer.addView(binding.nameLayout);
                            // An empty server value becomes null, which applyBirthday treats as
                            // leaving the text and birthday unchanged.
                            final Date value = TextUtils.isEmpty(field.value) ? null : CustomerFormatHelper.parseIsoDateTime(field.value);
                            applyBirthday(value);
                            binding.nameLayout.setHint(R.string.base_birthday_hint);
                            break;
                        }

                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Returns null for a missing, hidden or detached field; submitRegistration relies on this to
     * send null for fields the server form left out. Only the EditText's own visibility is
     * checked, not that of its layout.
     */
    private String textOf(EditText editText) {
        if (editText == null) return null;
        if (editText.getVisibility() != View.VISIBLE || editText.getParent() == null) return null;
        return editText.getText().toString();
    }

    private void updatePhoneHelper() {
        if (binding.phoneInput.length() == 0) {
            binding.phoneLayout.setHelperText(getString(R.string.base_field_required));
        } else {
            binding.phoneLayout.setHelperTextEnabled(false);
        }
    }

    private void updateEmailHelper() {
        // Empty shows the required message; otherwise the helper shows whatever validateEmail
        // returns for the text.
        if (binding.emailInput.length() == 0) {
            binding.emailLayout.setHelperText(getString(R.string.base_field_required));
        } else {
            if (binding.emailInput.getText() != null) {
                String error = ValidationHelper.validateEmail(binding.emailInput.getText().toString());
                binding.emailLayout.setHelperText(error);
            } else {
                binding.emailLayout.setHelperTextEnabled(false);
            }
        }
    }

    private void updateFirstNameHelper() {
        // With MIN_LENGTH 2, "A" shows the minimum-length message and "Al" hides it.
        if (binding.addressInput.length() < MIN_LENGTH) {
            binding.addressLayout.setHelperText(getString(R.string.base_min_n_symbols, MIN_LENGTH));
        } else {
            binding.addressLayout.setHelperTextEnabled(false);
        }
    }

    private void updatePasswordHelper() {
        // Same pattern with a fixed limit of 6: five characters keep the message, six hide it.
        if (binding.extraInput.length() < 6) {
            binding.extraLayout.setHelperText(getString(R.string.base_pass_min_n_symbols, 6));
        } else {
            binding.extraLayout.setHelperTextEnabled(false);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private boolean validateFields() {
        // Every listed field is checked without stopping early, so all errors appear together, and
        // the result is false if any check failed. With no field list the result is true.
        boolean fieldCheck = true;
        if (customerInfo != null && customerInfo.fields != null && !customerInfo.fields.isEmpty()) {
            for (CustomerInfoFieldDto field : customerInfo.fields) {
                String error;
                switch (field.type) {
                    case PASSWORD: {
                        if (field.isRequired) {
                            error = ValidationHelper.validatePassword(binding.extraInput.getText().toString());
                            if (error != null) {
                                binding.extraLayout.setErrorEnabled(true);
                                binding.extraLayout.setError(error);
                                fieldCheck = false;
                            } else {
                                binding.extraLayout.setErrorEnabled(false);
                            }
                        }
                        break;
                    }
                    case PHONE: {
                        // The phone is checked whatever isRequired says, since submit always
                        // parses it.
                        if (CryptoUtils.isNullOrEmpty(binding.phoneInput.getText().toString())) {
                            binding.phoneLayout.setErrorEnabled(false);
                            binding.phoneLayout.setError(getString(R.string.base_field_required));
                            fieldCheck = false;
                        }
                        break;
                    }
                    case EMAIL: {
                        // Required: emptiness is checked first, then format. Optional: format is
                        // checked only when something was typed, and an empty field clears the
                        // error.
                        if (field.isRequired) {
                            error = ValidationHelper.validateNotEmpty(binding.emailInput.getText().toString());
                            if (error == null) {
                                error = ValidationHelper.validateEmail(binding.emailInput.getText().toString());
                            }
                            if (error != null) {
                                binding.emailLayout.setErrorEnabled(true);
                                binding.emailLayout.setError(error);
                                fieldCheck = false;
                            } else {
                                binding.emailLayout.setErrorEnabled(false);
                            }
                        } else {
                            if (!TextUtils.isEmpty(binding.emailInput.getText().toString())) {
                                error = ValidationHelper.validateEmail(binding.emailInput.getText().toString());
                                if (error != null) {
                                    binding.emailLayout.setErrorEnabled(true);
                                    binding.emailLayout.setError(error);
                                    fieldCheck = false;
                                } else {
                                    binding.emailLayout.setErrorEnabled(false);
                                }
                            } else {
                                binding.emailLayout.setErrorEnabled(false);
                            }
                        }
                        break;
                    }

                    case FIRST_NAME: {
                        if (field.isRequired) {
                            error = ValidationHelper.validateNotEmpty(binding.addressInput.getText().toString());
                            if (error != null) {
                                binding.addressLayout.setErrorEnabled(true);
                                binding.addressLayout.setError(error);
                                fieldCheck = false;
                            } else if (binding.addressInput.length() < MIN_LENGTH) {
                                binding.addressLayout.setErrorEnabled(true);
                                binding.addressLayout.setError(getString(R.string.base_min_n_symbols, MIN_LENGTH));
                                fieldCheck = false;
                            } else {
                                binding.addressLayout.setErrorEnabled(false);
                            }
                        }
                        break;
                    }
                    case LAST_NAME: {
                        // Checked only when required, even though the field always shows the
                        // optional hint.
                        if (field.isRequired) {
                            error = ValidationHelper.validateNotEmpty(binding.secondaryInput.getText().toString());
                            if (error != null) {
                                binding.secondaryLayout.setErrorEnabled(true);
                                binding.secondaryLayout.setError(error);
                                fieldCheck = false;
                            } else {
                                binding.secondaryLayout.setErrorEnabled(false);
                            }
                        }
                        break;
                    }
                    case BIRTHDAY: {
                        if (field.isRequired) {
                            error = ValidationHelper.validateNotEmpty(binding.nameInput.getText().toString());
                            if (error != null) {
                                binding.nameLayout.setErrorEnabled(true);
                                binding.nameLayout.setError(error);
                                fieldCheck = false;
                            } else {
                                binding.nameLayout.setErrorEnabled(false);
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        return fieldCheck;
    }

    /**
     * Does nothing unless isMapReady() returns true. A null value keeps the current text and
     * birthday but still clears the error.
     */
    private void applyBirthday(Date value) {
        if (isMapReady()) {
            if (value != null) {
                final Calendar calendar = Calendar.getInstance();
                // UTC is used here and in showDatePicker, so day and month are read and set in the
                // same zone.
                calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                calendar.setTime(value);
                // only day and month are kept, the year is fixed
                calendar.set(Calendar.YEAR, 1904);

                // 1904 is a leap year, so a 29 February birthday stays 29 February instead of
                // rolling over to 1 March.
                final Date normalizedDate = calendar.getTime();
                final String strFormatted = CustomerFormatHelper.formatDateNoYear(normalizedDate);
                binding.nameInput.setText(strFormatted);
                birthday = normalizedDate;
            }
            binding.nameLayout.setErrorEnabled(false);
        }
    }

    private void showDatePicker(Date initialDate) {
        // The dialog opens on the month and day of initialDate, or of today when it is null; the
        // year passed is always 1904, and the latest date that can be chosen is now.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

        if (initialDate != null)
            calendar.setTime(initialDate);

        final CustomDatePickerDialog dialog = new CustomDatePickerDialog(ApiClientManager.wrapWithSafeResources(requireContext()),
                (view, year, monthOfYear, dayOfMonth) -> {
                    // Only year, month and day are set; the other calendar fields keep the initial
                    // date's values, and applyBirthday then resets the year to 1904.
                    calendar.set(year, monthOfYear, dayOfMonth);
                    applyBirthday(calendar.getTime());

                }, 1904, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);

        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.setTitle("");

        setDialog(dialog);
        dialog.show();
    }

    void submitRegistration() {
        // When validation fails nothing else happens and no progress is shown; the errors set by
        // validateFields are the only feedback.
        if (validateFields()) {
            getAuthHost().showProgress();
            onSearchSubmitted();
            // textOf gives null for fields the server form left out, so those reach the presenter
            // or captcha helper as null.
            String email = textOf(binding.emailInput);
            String password = textOf(binding.extraInput);
            String phone = textOf(binding.phoneInput);
            String firstName = textOf(binding.addressInput);
            String lastName = textOf(binding.secondaryInput);

            try {
                String region = binding.countryPicker.getPickedCallingCode().cca2;
                // A number typed without + is read in the picked region, e.g. "020 7946 0000" with
                // "GB" becomes "+442079460000".
                Phonenumber.PhoneNumber userPhone = PhoneNumberUtil.getInstance().parse(phone, region);
                phone = PhoneNumberUtil.getInstance().format(userPhone, PhoneNumberUtil.PhoneNumberFormat.E164);
                // Phone-only registration sends just the phone and first name. Both paths read
                // customerInfo.showCaptcha; without customerInfo no captcha is shown.
                if (Application.getAppComponent().getAppSettings().isPhoneOnlyRegistration()) {
                    if (customerInfo != null && customerInfo.showCaptcha) {
                        // Progress is hidden before verification starts, and the form values go to
                        // HCaptchaHelper together with the presenter instead of to the presenter
                        // directly.
                        getAuthHost().hideProgress();
                        HCaptchaHelper.verify(requireActivity(), getRepository(), null, null, phone, firstName, null, null, null);
                    } else {
                        // Phone-only registration passes an empty string as the argument after the
                        // first name.
                        getRepository().submitCustomerInfo(requireActivity(), phone, firstName, "", false);
                    }
                } else {
                    if (customerInfo != null && customerInfo.showCaptcha) {
                        getAuthHost().hideProgress();
                        // The full path always sends GenderEnum.UNKNOWN and the 1904-year
                        // birthday, which may still be null.
                        HCaptchaHelper.verify(requireActivity(), getRepository(), email, password, phone, firstName, lastName, birthday, GenderEnum.UNKNOWN);
                    } else
                        getRepository().submitRegistration(requireActivity(), email, password, phone, firstName, lastName, birthday, GenderEnum.UNKNOWN, " ", false);
                }

            } catch (NumberParseException e) {
                // A parse failure marks the phone field, and any other failure is logged; both
                // branches hide the progress shown above so the form can be used again.
                binding.phoneLayout.setErrorEnabled(true);
                binding.phoneLayout.setError(getString(R.string.base_error_phone));
                getAuthHost().hideProgress();
            } catch (Exception e) {
                Logger.logError(e);
                getAuthHost().hideProgress();
            }
        }
    }

    /**
     * getAuthHost uses getActivity and getRepository uses requireActivity; both need the host to
     * implement AuthView and ConfigProvider, or the cast fails.
     */
    private AuthView getAuthHost() {
        return (AuthView) getActivity();
    }

    private AuthPresenter getRepository() {
        return ((ConfigProvider) requireActivity()).getConfig();
    }
}
