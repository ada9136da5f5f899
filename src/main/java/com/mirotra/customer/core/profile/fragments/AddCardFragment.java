/*
 * Collects payment card details in a form whose optional parts (cardholder name as one or two
 * fields, title, CVV, address, postal code) are switched on by flags passed as fragment arguments.
 * The flags are read in onCreate and applied to view visibility in onViewCreated, which expects
 * onViewReady to have already bound the fields. The add button runs submitCard, which validates
 * the visible inputs, builds a PaymentRequest and hands it to the hosting activity, which must
 * implement CardSubmitListener.
 */
package com.mirotra.customer.core.profile.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.profile.utils.CardNumberFormatter;
import com.mirotra.customer.core.profile.utils.ExpiryDateFormatter;

public class AddCardFragment extends BaseFragment {

    private static final String TAG = "AddCardFragment";
    /**
     * Entries shown in the title spinner, in this display order, only when titles are required.
     */
    private static final String[] TITLES = {"Mr.", "Ms.", "Mrs.", "Miss", "Dr.", "Sir.", "Prof."};

    private View titleSpinnerContainer;

    private EditText nameField;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText cardNumberField;
    private EditText expiryField;
    private EditText cvvField;
    private EditText addressField;
    private EditText postalCodeField;

    private Spinner titleSpinner;

    /**
     * Boxed flags stay null unless arguments exist, so the fragment must be built through
     * newInstance before onViewCreated and validation unbox them.
     */
    private Boolean cvvRequired;
    private Boolean nameDivided;
    private Boolean cardNameRequired;
    private Boolean titleRequired;
    private Boolean addressRequired;
    private Boolean postalCodeRequired;

    /**
     * Each key written here must match the key read back in onCreate; note the postal flag is
     * stored as "postal_required".
     */
    public static Fragment newInstance(boolean cardNameRequired, boolean cvvRequired, boolean nameDivided, boolean titleRequired, boolean addressRequired, boolean postalCodeRequired) {
        Fragment fragment = new AddCardFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("layoutIdArg", R.layout.fragment_add_card);
        arguments.putBoolean("card_name_required", cardNameRequired);
        arguments.putBoolean("cvv_required", cvvRequired);
        arguments.putBoolean("name_divided", nameDivided);
        arguments.putBoolean("title_required", titleRequired);
        arguments.putBoolean("address_required", addressRequired);
        arguments.putBoolean("postal_required", postalCodeRequired);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        titleSpinner = (Spinner) findView2(R.id.spinner_title);
        titleSpinnerContainer = findView2(R.id.title_spinner_container);
        nameField = (EditText) findView2(R.id.input_name);
        firstNameField = (EditText) findView2(R.id.input_first_name);
        addressField = (EditText) findView2(R.id.input_address);
        postalCodeField = (EditText) findView2(R.id.input_postal_code);
        lastNameField = (EditText) findView2(R.id.input_last_name);
        cardNumberField = (EditText) findView2(R.id.input_card_number);
        expiryField = (EditText) findView2(R.id.input_expiry);
        cvvField = (EditText) findView2(R.id.input_cvv);
        // Tapping anywhere on the title row opens the spinner's dropdown, not just the spinner
        // itself.
        titleSpinnerContainer.setOnClickListener(view1 -> titleSpinner.performClick());
        setClickListenerById(R.id.button_add_card, view1 -> submitCard());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            cardNameRequired = arguments.getBoolean("card_name_required", false);
            cvvRequired = arguments.getBoolean("cvv_required", false);
            nameDivided = arguments.getBoolean("name_divided", false);
            titleRequired = arguments.getBoolean("title_required", false);
            addressRequired = arguments.getBoolean("address_required", false);
            postalCodeRequired = arguments.getBoolean("postal_required", false);
        }
    }

    /**
     * onSearchSubmitted is also called in submitCard, right before the card is handed to the
     * activity.
     */
    @Override
    public void onPause() {
        super.onPause();

        onSearchSubmitted();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        analytics.Analytics.trackScreen("mirotra.customer.common.card.add");

        getActivity().setTitle(R.string.title_payment_method);

        // Unlike the card number formatter, the expiry formatter is given the field it formats.
        ExpiryDateFormatter expiryDateFormatter = new ExpiryDateFormatter(expiryField);
        expiryField.addTextChangedListener(expiryDateFormatter);

        cardNumberField.addTextChangedListener(new CardNumberFormatter());

        //Disable keyboard long press menu
        expiryField.setCustomSelectionActionModeCallback(new NoOpActionModeCallback());

        // Hidden fields keep their text and are still read in submitCard, so hidden values go into
        // the request as whatever the field holds.
        cvvField.setVisibility(cvvRequired ? View.VISIBLE : View.GONE);

        // Three layouts: first and last name when the name is divided, one name field when it is
        // not, and no name fields when no cardholder name is required.
        if (cardNameRequired) {
            if (nameDivided) {
                firstNameField.setVisibility(View.VISIBLE);
                lastNameField.setVisibility(View.VISIBLE);
                nameField.setVisibility(View.GONE);
            } else {
                firstNameField.setVisibility(View.GONE);
                lastNameField.setVisibility(View.GONE);
                nameField.setVisibility(View.VISIBLE);
            }
        } else {
            firstNameField.setVisibility(View.GONE);
            lastNameField.setVisibility(View.GONE);
            nameField.setVisibility(View.GONE);
        }
        // The adapter is set only here, so without a title requirement the spinner has no items
        // and submitCard gets a null selection.
        if (titleRequired) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner, TITLES);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            titleSpinner.setAdapter(adapter);
            titleSpinnerContainer.setVisibility(View.VISIBLE);
        } else {
            titleSpinnerContainer.setVisibility(View.GONE);
        }
        addressField.setVisibility(addressRequired ? View.VISIBLE : View.GONE);
        postalCodeField.setVisibility(postalCodeRequired ? View.VISIBLE : View.GONE);
    }

    private void submitCard() {
        // validateInputs returns true when something failed, so the request is built only when it
        // returns false.
        if (!validateInputs()) {
            String cardholderName = null;
            if (cardNameRequired) {
                if (nameDivided) {
                    // The two parts are joined with one space, e.g. "Ana" and "Lee" give "Ana
                    // Lee"; when no name is required the name stays null.
                    cardholderName = firstNameField.getText().toString() + " " + lastNameField.getText().toString();
                } else {
                    cardholderName = nameField.getText().toString();
                }
            }
            // All non-digits are stripped, e.g. "4111 1111 1111 1111" becomes "4111111111111111".
            String number = cardNumberField.getText().toString().replaceAll("(\\D)", "");
            String expiry = expiryField.getText().toString();
            String cvv = cvvField.getText().toString();
            String address = addressField.getText().toString();
            String postalCode = postalCodeField.getText().toString();
            Object selectedTitle = titleSpinner.getSelectedItem();
            String title = selectedTitle != null ? selectedTitle.toString() : null;
            // Expects the MM/YY shape checked in validation, e.g. "07/25" splits into month "07"
            // and year "25".
            String[] split = expiry.split("/");
            String expiryMonth = split[0];
            String expiryYear = split[1];

            // Address, postal code and CVV come from their fields even when those fields are
            // hidden.
            PaymentRequest request = new PaymentRequest(number, expiryMonth, expiryYear, cardholderName, title, address, postalCode, cvv);

            // The cast makes the hosting activity's CardSubmitListener implementation a
            // precondition of submitting.
            onSearchSubmitted();
            ((CardSubmitListener) getActivity()).onCardSubmit(request);
        }
    }

    /**
     * Runs every check without stopping at the first failure, so all bad fields show their error
     * at once; returns true if any check failed. Only the address and postal errors are cleared
     * here when those fields become valid.
     */
    private boolean validateInputs() {
        boolean hasErrors = false;
        String number = cardNumberField.getText().toString().replaceAll("(\\D)", "");
        String expiry = expiryField.getText().toString();
        String cvv = cvvField.getText().toString();
        String address = addressField.getText().toString();
        String postalCode = postalCodeField.getText().toString();

        if (cardNameRequired) {
            if (nameDivided) {
                if (TextUtils.isEmpty(firstNameField.getText().toString())) {
                    firstNameField.setError(getString(R.string.error_required_field));
                    hasErrors = true;
                }
                if (TextUtils.isEmpty(lastNameField.getText().toString())) {
                    lastNameField.setError(getString(R.string.error_required_field));
                    hasErrors = true;
                }
            } else {
                if (TextUtils.isEmpty(nameField.getText().toString())) {
                    nameField.setError(getString(R.string.error_required_field));
                    hasErrors = true;
                }
            }
        }

        if (addressRequired) {
            if (TextUtils.isEmpty(address)) {
                hasErrors = true;
                addressField.setError(getString(R.string.error_required_field));
            } else {
                addressField.setError(null);
            }
        }

        if (postalCodeRequired) {
            if (TextUtils.isEmpty(postalCode)) {
                hasErrors = true;
                postalCodeField.setError(getString(R.string.error_required_field));
            } else {
                postalCodeField.setError(null);
            }
        }

        // Emptiness is tested on the digits-only number, so input made only of spaces or dashes
        // counts as missing.
        if (TextUtils.isEmpty(number)) {
            hasErrors = true;
            cardNumberField.setError(getString(R.string.error_required_field));
        }
        // The month is the first two characters, or -1 when fewer than two exist so the range
        // check fails; e.g. "07/25" gives 7 and passes, "13/25" gives 13 and fails, "1" gives -1
        // and fails.
        int month = expiry.length() < 2 ? -1 : Integer.valueOf(expiry.substring(0, 2));
        // Besides the month range, only the total length of five characters is checked.
        if (TextUtils.isEmpty(expiry) || expiry.length() != 5 || month > 12 || month < 1) {
            hasErrors = true;
            expiryField.setError(getString(R.string.error_invalid_expiry_date));
        }
        // The CVV is checked only when it is shown.
        if (cvvRequired) {
            if (TextUtils.isEmpty(cvv)) {
                hasErrors = true;
                cvvField.setError(getString(R.string.error_required_field));
            }
        }

        return hasErrors;
    }

    /**
     * Implemented by the hosting activity to receive the finished request.
     */
    public interface CardSubmitListener {
        void onCardSubmit(PaymentRequest request);
    }

    /**
     * Returning false from onCreateActionMode cancels the action mode, so long-pressing the expiry
     * field opens no copy or paste menu.
     */
    private static class NoOpActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    }
}
