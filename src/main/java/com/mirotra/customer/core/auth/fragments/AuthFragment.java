/*
 * Runs the phone-number sign-in screen. It restores a saved phone, keeps the input's region in
 * step with the country picker and shows the terms and privacy links. On submit it validates the
 * input, converts it to E.164 and passes it to the presenter's checkAccount. The host activity
 * must implement AuthView (action button, progress, legal pages) and ConfigProvider (presenter);
 * otherwise the casts in the two getters throw ClassCastException. The binding set in
 * onViewCreated is read by validateInput and submitPhoneNumber, so neither may run before the view
 * exists, and tenant config that arrives later can reveal the agreement checkbox that
 * validateInput then enforces.
 */
package com.mirotra.customer.core.auth.fragments;

import analytics.Analytics;
import app.ui.binding.PhoneInputBinding;
import app.contract.ConfigProvider;
import legal.LegalDocument;
import auth.model.SavedPhoneData;
import auth.presenter.AuthPresenter;
import app.auth.ui.AuthView;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.ValidationHelper;
import com.mirotra.customer.core.common.helpers.TermsAgreementSpans;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.store.network.dtos.TenantFullDto;
import com.mirotra.customer.core.store.network.dtos.TermsAgreementType;

public class AuthFragment extends BaseFragment {
    private static final String TAG = "AuthFragment";
    private final boolean useTenantSettings = false;
    private PhoneInputBinding binding;

    /**
     * Checks run in a fixed order. A visible but unchecked agreement box fails first and shows a
     * centred hint. Only after that is the trimmed phone text checked, and any non-null message
     * from validateRequired is shown on the layout and fails the check. A null Editable also
     * fails, with no message. While the box is hidden, only the phone is checked.
     */
    private boolean validateInput() {
        if (binding.agreeCheckBox.getVisibility() == View.VISIBLE && !binding.agreeCheckBox.isChecked()) {
            binding.hintView.setText(R.string.authenticate_check_agree);
            binding.hintView.setVisibility(View.VISIBLE);
            binding.hintView.setGravity(Gravity.CENTER);
            return false;
        } else if (binding.phoneInput.getText() != null) {
            String phoneError = ValidationHelper.validateRequired(binding.phoneInput.getText().toString().trim());

            if (phoneError != null) {
                binding.phoneLayout.setErrorEnabled(true);
                binding.phoneLayout.setError(phoneError);
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    private AuthView getAuthHost() {
        return (AuthView) requireActivity();
    }

    private AuthPresenter getAuthManager() {
        return ((ConfigProvider) requireActivity()).getConfig();
    }

    /**
     * The layout resource is stored in the arguments under the key layoutIdArg. This class never
     * reads that key itself, so it must match whatever does.
     */
    public static AuthFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.login_phone);

        AuthFragment frag = new AuthFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = PhoneInputBinding.bind(view);
        Analytics.logScreen("mirotra.customer.auth.main");
        getAuthHost().setButton(getString(R.string.authenticate_confirm), v -> submitPhoneNumber());
        getAuthHost().hideProgress();
        getAuthHost().setBackgroundHighlighted(true);
        ((ImageButton) view.findViewById(R.id.button_back)).setOnClickListener(v -> requireActivity().onBackPressed());

        // The hint and the agreement box start hidden. The tenant subscription at the end of this
        // method may show the box when the sign-in agreement type is CHECKBOX.
        binding.hintView.setVisibility(View.GONE);
        binding.agreeCheckBox.setVisibility(View.GONE);
        // The picker is shown only in test mode. Otherwise the user cannot change the region,
        // which stays the app's country code set below.
        binding.countryPicker.setVisibility(ApiClientManager.isTestMode() || useTenantSettings ? View.VISIBLE : View.GONE);
        binding.titleView.setOnClickListener(view1 -> {
            // The host button is hidden before a legal page opens. Here that page is the terms;
            // the privacy link below does the same with the privacy URL.
            getAuthHost().hideButton();
            getAuthHost().showLegal(new LegalDocument(getString(R.string.legal_terms), Application.getAppComponent().getLegalUrls().getTermsUrl()));
        });

        binding.agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.hintView.setVisibility(View.GONE);
            } else {
                binding.hintView.setVisibility(View.VISIBLE);
            }
        });
        binding.titleView.setText(TermsAgreementSpans.buildTermsText(requireContext(), TermsAgreementType.EMPTY, false));
        binding.linkView.setOnClickListener(view1 -> {
            getAuthHost().hideButton();
            getAuthHost().showLegal(new LegalDocument(getString(R.string.legal_privacy), Application.getAppComponent().getLegalUrls().getPrivacyUrl()));
        });
        // This two-letter app country is the default region for both the picker and the input, so
        // numbers typed without a leading plus sign are read as numbers of that country.
        String cca2 = Application.getAppComponent().country().getCountryCode();
        if (useTenantSettings) {
            binding.countryPicker.setCodeByTenantSettings();
        } else {
            binding.countryPicker.setCodeByCca2(cca2);
        }
        binding.countryPicker.setOnCodePickedListener(countryCode -> binding.phoneInput.setRegion(countryCode.cca2));
        binding.phoneInput.setRegion(cca2);
        binding.phoneInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submitPhoneNumber();
                return true;
            }

            return false;
        });


        // Only onTextChanged acts. Whenever the field becomes empty it shows the enter-phone
        // error. Any non-empty content disables the error state, including errors set by
        // validateInput or by submit.
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.phoneInput.length() == 0) {
                    binding.phoneLayout.setErrorEnabled(true);
                    binding.phoneLayout.setError(getString(R.string.order_delivery_validate_enter_phone));
                } else {
                    binding.phoneLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The saved phone is restored after the watcher is attached, so setText here runs the
        // watcher, and a non-empty restored phone clears the error state.
        SavedPhoneData phoneData = getAuthManager().getState();

        if (phoneData != null) {
            // In test mode the saved phone is parsed with a null default region, which
            // libphonenumber accepts only for numbers that start with a plus sign. For example,
            // "+14155552671" gives region "US" and the national text "(415) 555-2671". A number
            // without the plus throws, which shows the wrong-phone error. If the region comes back
            // empty, the picker and input region are left alone.
            if (ApiClientManager.isTestMode() || useTenantSettings) {
                try {
                    Phonenumber.PhoneNumber parsedPhone = PhoneNumberUtil.getInstance().parse(phoneData.getPhone(), null);
                    String region = PhoneNumberUtil.getInstance().getRegionCodeForNumber(parsedPhone);
                    if (!TextUtils.isEmpty(region)) {
                        if (useTenantSettings) {
                            binding.countryPicker.setCodeByTenantSettings();
                        } else {
                            binding.countryPicker.setCodeByCca2(region);
                        }
                        binding.phoneInput.setRegion(region);
                    }
                    binding.phoneInput.setText(PhoneNumberUtil.getInstance().format(parsedPhone, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
                } catch (NumberParseException ex) {
                    Logger.logError(ex);
                    binding.phoneLayout.setErrorEnabled(true);
                    binding.phoneLayout.setError(getString(R.string.generic_validate_phone_wrong));
                }
            } else {
                binding.phoneInput.setText(phoneData.getPhone());
            }
        }
        binding.titleView.setVisibility(!TextUtils.isEmpty(Application.getAppComponent().getLegalUrls().getTermsUrl()) ? View.VISIBLE : View.GONE);
        binding.linkView.setVisibility(!TextUtils.isEmpty(Application.getAppComponent().getLegalUrls().getPrivacyUrl()) ? View.VISIBLE : View.GONE);
        // The subscription is handed to apply. Its callback rebuilds the title for the tenant's
        // sign-in agreement type. EMPTY hides the title even when a terms URL exists, CHECKBOX
        // reveals the agreement box, and other types keep the URL-based visibility set just above.
        // A null tenant changes nothing.
        apply(Application.getAppComponent().getTenantConfig().getTenantObservable(true).subscribe(tenantFullDto -> {
            if (tenantFullDto != null) {
                binding.titleView.setText(TermsAgreementSpans.buildTermsText(requireContext(), ((TenantFullDto) tenantFullDto).getLegalAgreementSignIn(), false));
                if (((TenantFullDto) tenantFullDto).getLegalAgreementSignIn() == TermsAgreementType.EMPTY) {
                    binding.titleView.setVisibility(View.GONE);
                } else if (((TenantFullDto) tenantFullDto).getLegalAgreementSignIn() == TermsAgreementType.CHECKBOX) {
                    binding.agreeCheckBox.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    /**
     * On success the progress is shown and the request is sent; on a parse error it is hidden
     * again.
     */
    public void submitPhoneNumber() {
        // Runs only when validateInput passes. Progress is shown before parsing, so the
        // NumberParseException branch has to hide it again.
        if (validateInput()) {
            getAuthHost().showProgress();
            onSearchSubmitted();
            try {
                String phone = binding.phoneInput.getText().toString().trim();

                // The picker's cca2 is the default region for numbers typed without a country
                // prefix. E164 then gives, for example, "+14155552671" from "(415) 555-2671" with
                // region "US".
                Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtil.getInstance().parse(phone, binding.countryPicker.getPickedCallingCode().cca2);
                String personalizePhone = PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);

                getAuthManager().checkAccount(requireActivity(), personalizePhone, "");

            } catch (NumberParseException ex) {
                binding.phoneLayout.setErrorEnabled(true);
                binding.phoneLayout.setError(getString(R.string.generic_validate_phone_wrong));
                Logger.logError(ex);
                getAuthHost().hideProgress();
            } catch (Exception ex) {
                Logger.logError(ex);
            }
        }
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }
}
