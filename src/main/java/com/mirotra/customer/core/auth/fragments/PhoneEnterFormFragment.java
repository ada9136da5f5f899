/*
 * Collects a phone number for sign-in and passes it to the auth presenter. onViewReady finds the
 * phone field and country picker. onViewCreated needs both already found: it wires the host's
 * continue button, seeds the phone region from the stored country code and keeps that region in
 * step with the picker. On tap, submitPhone parses the text against the picked region, formats it
 * as E.164 and asks the presenter for confirmation options, along with the token given to
 * newInstance.
 */
package com.mirotra.customer.core.auth.fragments;

import android.os.Bundle;
import android.view.View;

import app.auth.ui.AuthView;
import auth.presenter.AuthPresenter;
import app.contract.ConfigProvider;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.views.CountryListPicker;
import com.mirotra.customer.core.common.views.PhoneNumberEditText;

public class PhoneEnterFormFragment extends BaseFragment {

    private static final String TAG = "PhoneEnterFormFragment";

    PhoneNumberEditText phoneInput;
    CountryListPicker   countryPicker;

    @Override
    protected String getLogTag() {
        return TAG;
    }

    /**
     * The token travels in the arguments bundle so it survives fragment recreation; onViewCreated
     * reads it back under the same key.
     */
    public static PhoneEnterFormFragment newInstance(String externalToken) {
        Bundle arguments = new Bundle();
        arguments.putInt("layoutIdArg", R.layout.fragment_phone_enter_form);
        arguments.putString("external_token", externalToken);

        PhoneEnterFormFragment fragment = new PhoneEnterFormFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected void onViewReady(View v) {
        phoneInput = (PhoneNumberEditText) findView(R.id.pnf_phone);

        countryPicker = (CountryListPicker) findView(R.id.country);
        // Outside test mode the picker is hidden, yet submitPhone still reads the picked region
        // from it.
        countryPicker.setVisibility(ApiClientManager.isTestMode() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String externalToken = getArguments().getString("external_token");

        getAuthHost().setButton(getString(R.string.common_action_continue), v -> submitPhone(externalToken));
        getAuthHost().hideProgress();

        getAuthHost().setBackgroundHighlighted(true);

        String savedCca2 = Application.getAppComponent().country().getCountryCode();
        countryPicker.setCodeByCca2(savedCca2);
        phoneInput.setRegion(savedCca2);

        countryPicker.setOnCodePickedListener(country -> phoneInput.setRegion(country.cca2));
    }

    private void submitPhone(String externalToken) {
        // Progress is shown before parsing, so the parse-failure branch must hide it again.
        getAuthHost().showProgress();

        try {
            String inputPhone = phoneInput.getText().toString();
            String selectedRegionCode = countryPicker.getPickedCallingCode().cca2;
            // A number typed without + is read in the picked region, e.g. "020 7946 0000" with
            // "GB" becomes "+442079460000".
            Phonenumber.PhoneNumber userPhone = PhoneNumberUtil.getInstance().parse(inputPhone, selectedRegionCode);
            String resultPhone = PhoneNumberUtil.getInstance().format(userPhone, PhoneNumberUtil.PhoneNumberFormat.E164);

            getRepository().fetchConfirmationOptions(resultPhone, externalToken, resultPhone,null);

        } catch (NumberParseException e) {
            phoneInput.setError(getString(R.string.base_error_phone));
            getAuthHost().hideProgress();
        }
    }

    /**
     * Both helpers cast the host activity, so it must implement ConfigProvider and AuthView.
     */
    private AuthPresenter getRepository() {
        return ((ConfigProvider) getActivity()).getConfig();
    }

    private AuthView getAuthHost() {
        return (AuthView) getActivity();
    }
}
