/*
 * Lets the user route an order's points either to their own loyalty account or to another account.
 * For another account they enter a phone number and pick one of two provider radio buttons. Each
 * click and each text edit recomputes whether the submit button is enabled. Submitting builds a
 * one-line message, appends optional notes from the arguments, and sends it to the host's order
 * view through onMessage.
 */
package com.mirotra.customer.core.order.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.order.presenters.OrderView;

import analytics.Analytics;
import order.OrderHost;

public class EditThirdPartyPointsFragment extends BaseFragment {

    private static final String TAG = "EditThirdPartyPointsFragment";

    /**
     * Optional text from the arguments that is appended after the generated line.
     */
    private String notes;

    private ViewGroup accountContainer;
    private RadioButton ownPointsRadio, otherOptionRadio;

    private EditText accountInput;
    private RadioButton firstProviderRadio;
    private RadioButton secondProviderRadio;
    private AppCompatButton submitButton;
    /**
     * Holds the label text of the provider radio that was last tapped, or null if neither has been
     * tapped.
     */
    private String selectedProvider;
    /**
     * Attached in onResume and detached in onPause, so text edits update the submit state only
     * while the fragment is resumed.
     */
    private TextWatcher inputWatcher;

    public static EditThirdPartyPointsFragment newInstance(String notes) {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_add_points_email);
        args.putString("notes", notes);
        EditThirdPartyPointsFragment fragment = new EditThirdPartyPointsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        accountContainer = view.findViewById(R.id.fydis_account_container);
        ownPointsRadio = view.findViewById(R.id.fydis_points_my_loyalty_label);
        otherOptionRadio = view.findViewById(R.id.fydis_points_other_account);
        accountInput = view.findViewById(R.id.fydis_points_other_account_phone);
        firstProviderRadio = view.findViewById(R.id.fydis_points_option1);
        secondProviderRadio = view.findViewById(R.id.fydis_points_option2);
        submitButton = view.findViewById(R.id.fydis_button);
    }

    @Override
    public void onPause() {
        super.onPause();
        accountInput.removeTextChangedListener(inputWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        accountInput.addTextChangedListener(inputWatcher);
        // The state is recomputed on resume, because edits made while the watcher was detached
        // were not tracked.
        updateSubmitState();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        Analytics.trackScreen("mirotra.customer.order.thirdPartyPoints");
        getActivity().setTitle(R.string.fydis_title);
        inputWatcher = new InputWatcher();
        if (args != null) {
            notes = args.getString("notes");
        }
        // Own points is the default choice: the account fields are hidden and submit is enabled.
        ownPointsRadio.setChecked(true);

        ownPointsRadio.setOnClickListener(view1 -> updateSubmitState());
        otherOptionRadio.setOnClickListener(view1 -> updateSubmitState());

        firstProviderRadio.setOnClickListener(view1 -> {
            // The provider is identified by the radio's visible label, and that text is placed
            // directly into the message.
            selectedProvider = firstProviderRadio.getText().toString();
            updateSubmitState();
        });
        secondProviderRadio.setOnClickListener(view1 -> {
            selectedProvider = secondProviderRadio.getText().toString();
            updateSubmitState();
        });

        submitButton.setOnClickListener(view1 -> submitPoints());
    }

    private void submitPoints() {
        Context ctx = getContext();
        if (ctx == null || !isMapReady()) {
            return;
        }
        hideKeyboard();
        String message;
        // Example message for own points: "<header>: <my loyalty>" followed by a newline.
        if (ownPointsRadio.isChecked()) {
            message = String.format("%s: %s\n", ctx.getString(R.string.fydis_header), ctx.getString(R.string.fydis_my_loyalty));
        } else {
            String phone = accountInput.getText().toString();
            // This repeats the rule from updateSubmitState, so a tap that arrives while the fields
            // are incomplete sends nothing.
            if (selectedProvider == null || TextUtils.isEmpty(phone)) {
                return;
            }
            // Example: phone "5550100" with provider label "P" gives "<header>: 5550100 P" plus a
            // newline, and any notes follow.
            message = String.format("%s: %s %s\n", ctx.getString(R.string.fydis_header), phone, selectedProvider);
        }
        if (!TextUtils.isEmpty(notes)) {
            message += notes;
        }
        // The second argument to onMessage is always null here.
        getOrderPresenter().onMessage(message, null);
    }

    private void updateSubmitState() {
        // The method does nothing unless isMapReady reports true, so calls that arrive before the
        // views are ready are ignored.
        if (!isMapReady()) {
            return;
        }
        if (ownPointsRadio.isChecked()) {
            accountContainer.setVisibility(View.GONE);
            submitButton.setEnabled(true);
        } else {
            accountContainer.setVisibility(View.VISIBLE);
            // Submit is enabled only when both a phone number and a provider are present.
            boolean isEmptyNumber = TextUtils.isEmpty(accountInput.getText().toString());
            boolean isEmptyProvider = TextUtils.isEmpty(selectedProvider);
            submitButton.setEnabled(!isEmptyNumber && !isEmptyProvider);
        }
    }

    private OrderView getOrderPresenter() {
        // The activity must be an OrderHost; any other activity causes a ClassCastException here.
        return ((OrderHost) getActivity()).getOrderView();
    }

    /**
     * Only afterTextChanged reacts. It recomputes the submit state after every edit of the phone
     * field.
     */
    private class InputWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            EditThirdPartyPointsFragment.this.updateSubmitState();
        }
    }
}
