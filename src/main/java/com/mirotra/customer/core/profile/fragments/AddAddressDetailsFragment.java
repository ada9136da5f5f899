/*
 * Edits a single address in a form and saves it through the profile model. The fields are filled
 * from an AddressModel passed in the arguments, or from a saved instance state when one exists.
 * The add button and the activity's toolbar action both call submitAddress. It validates the first
 * name, last name and phone, blocks a second request with the saving flag, and calls updateAddress
 * or addAddress depending on how the activity was started. buildAddressModel reads every field
 * into a fresh AddressModel, and both submitAddress and onSaveInstanceState use it. A
 * CONTACT_NOT_VERIFIED server error opens a verification dialog, and a positive result reported to
 * onVerifyResult retries the submit.
 */
package com.mirotra.customer.core.profile.fragments;

import app.profile.ProfileModel;

import errors.ErrorMessages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.ValidationHelper;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.order.fragments.VerifyContactFragment;
import com.mirotra.customer.core.profile.activities.AddAddressActivity;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;

import analytics.Analytics;

import java.util.UUID;

public class AddAddressDetailsFragment extends BaseFragment implements VerifyContactFragment.Listener {
    private static final String TAG = "AddAddressDetailsFragment";

    /**
     * Argument key for the AddressModel parcel given to newInstance; read once in onCreate.
     */
    private static final String ARGS_ADDRESS = "address";
    /**
     * Key under which onSaveInstanceState stores the form's current content; in onCreate it
     * overrides the argument when present.
     */
    private static final String SAVED_STATE_ADDRESS = "SAVED_STATE_ADDRESS";

    private EditText firstNameField, lastNameField, phoneField, countryField, regionField, cityField,
            streetField, houseNumberField, postalCodeField;

    private SwitchCompat defaultSwitch;

    /**
     * Address the form starts from, either the argument or the saved-state copy. buildAddressModel
     * reuses its id, so an edited address keeps the same id.
     */
    private AddressModel address;
    /**
     * True while an add or update request is in flight. submitAddress returns early while it is
     * set, so a button tap followed by a toolbar tap sends only one request.
     */
    private boolean saving;

    public static AddAddressDetailsFragment newInstance(AddressModel addressModel) {

        Bundle args = new Bundle();
        // The layout id travels in the arguments under "layoutIdArg"; this class never reads it
        // itself.
        args.putInt("layoutIdArg", R.layout.fragment_add_address_details);
        args.putParcelable(ARGS_ADDRESS, addressModel);

        AddAddressDetailsFragment fragment = new AddAddressDetailsFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            address = arguments.getParcelable(ARGS_ADDRESS);
            if (address == null) {
                Logger.warn(TAG, "addressModel in arguments is null");
            } else {
                Logger.info(TAG, "addressModel in arguments is " + address);
            }
        }

        // Saved state holds what the user had typed, so after a recreation it replaces the
        // argument. A null saved entry, stored when buildAddressModel had no view, keeps the
        // argument.
        if (savedInstanceState != null) {
            AddressModel saved = savedInstanceState.getParcelable(SAVED_STATE_ADDRESS);
            Logger.info(TAG, "addressModel in saved state is " + saved);
            if (saved != null) {
                address = saved;
            }
        }
    }

    @Override
    protected void onViewReady(View view) {
        firstNameField = findView(R.id.address_first_name_field);
        lastNameField = findView(R.id.address_last_name_field);
        phoneField = findView(R.id.phone_field);
        countryField = findView(R.id.country_field);
        regionField = findView(R.id.region_field);
        cityField = findView(R.id.city_field);
        streetField = findView(R.id.street_field);
        houseNumberField = findView(R.id.house_number_field);
        postalCodeField = findView(R.id.postal_code_field);
        defaultSwitch = findView(R.id.default_address_switch);

        // Tapping anywhere in the container row flips the switch, not only the switch itself.
        setClickListenerById(R.id.default_address_switch_container, v -> defaultSwitch.setChecked(!defaultSwitch.isChecked()));

        setClickListenerById(R.id.btn_add_address, v -> submitAddress());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The toolbar action runs the same submit path as the add button.
        getAddAddressActivity().setToolbarAction(this::submitAddress);

        // onViewCreated has already filled the fields, so the keyboard goes to the first empty
        // required field, checked in the order first name, last name, phone. For example, a filled
        // first name with an empty last name puts the keyboard on the last name.
        if (TextUtils.isEmpty(firstNameField.getText())) {
            showKeyboardFor(firstNameField);
        } else if (TextUtils.isEmpty(lastNameField.getText())) {
            showKeyboardFor(lastNameField);
        } else if (TextUtils.isEmpty(phoneField.getText())) {
            showKeyboardFor(phoneField);
        } else {
            // When all three are filled, onSearchSubmitted runs instead; onPause makes the same
            // call.
            onSearchSubmitted();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.logScreen("mirotra.customer.profile.addresses.add");

        AddressModel addressModel = address;

        // Every field is overwritten from address. After a recreation address is the saved-state
        // copy, so the user's typed text comes back.
        if (addressModel != null) {
            firstNameField.setText(addressModel.firstName);
            countryField.setText(address.country);
            phoneField.setText(address.phone);
            lastNameField.setText(address.lastName);
            regionField.setText(address.state);
            cityField.setText(address.city);
            streetField.setText(address.street);
            houseNumberField.setText(address.streetNumber);
            postalCodeField.setText(address.zip);
            defaultSwitch.setChecked(address.isDefault);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        onSearchSubmitted();
    }

    @Override
    public void onSaveInstanceState(Bundle outCreateState) {
        super.onSaveInstanceState(outCreateState);
        // Snapshot of the form. If the view is gone, buildAddressModel returns null and null is
        // stored, which onCreate then ignores.
        AddressModel addressModel = buildAddressModel();
        Logger.info(TAG, "onSaveInstanceState addressModel is " + addressModel);
        outCreateState.putParcelable(SAVED_STATE_ADDRESS, addressModel);
    }

    /**
     * Checks first name, last name and phone with ValidationHelper and marks every failing field
     * rather than stopping at the first. Returns false if any check failed; the other fields are
     * not checked.
     */
    private boolean validateFields() {

        String firstName = firstNameField.getText().toString();
        String lastName = lastNameField.getText().toString();

        boolean valid = true;

        String error = ValidationHelper.validateNotEmpty(firstName);

        if (error != null) {
            valid = false;
            firstNameField.setError(error);
        }

        error = ValidationHelper.validateNotEmpty(lastName);

        if (error != null) {
            valid = false;
            lastNameField.setError(error);
        }

        error = ValidationHelper.validateNotEmpty(phoneField.getText().toString());
        if (error != null) {
            valid = false;
            phoneField.setError(error);
        }

        return valid;
    }

    private AddAddressActivity getAddAddressActivity() {
        return ((AddAddressActivity) getActivity());
    }

    private void submitAddress() {

        // validateFields is evaluated before saving, so field errors still appear while a request
        // is pending.
        if (getActivity() == null || getView() == null || !validateFields() || saving) {
            return;
        }

        // buildAddressModel returns null only without a view, which the check above already
        // excludes.
        AddressModel newAddress = buildAddressModel();
        if (newAddress==null) return;

        // Set only after all early returns, so an attempt that returned early never blocks later
        // ones.
        saving = true;

        ProfileAddressDto addrDto = newAddress.toProfileAddressDto();

        // Call backend to save address

        ProfileModel profileModel = Application.getAppComponent().profileModel();

        (getAddAddressActivity().isFromRequestCode() ?
                profileModel.updateAddress(addrDto) :
                profileModel.addAddress(addrDto))
                .subscribe((d) -> {
                    // A result arriving once isMapReady is false is dropped. Otherwise the
                    // activity finishes with a model built from the DTO the server returned, not
                    // from the form.
                    if (!isMapReady()) return;
                    getAddAddressActivity().finishWithAddress(new AddressModel((ProfileAddressDto) d));
                    saving = false;
                },
                e -> {
                    if (!isMapReady()) return;
                    // Cleared before any dialog, so the user can submit again after dismissing it
                    // or after verifying.
                    saving = false;

                    // CONTACT_NOT_VERIFIED opens verification. Other server errors, and errors
                    // of other types get the generic dialog.
                    if (e instanceof PosErrorContainer) {
                        if (((PosErrorContainer) e).containsError(PosErrorCode.CONTACT_NOT_VERIFIED)) {
                            // After a positive verification, onVerifyResult calls submitAddress
                            // again with the form's current contents.
                            VerifyContactFragment fragment = VerifyContactFragment.newInstance(false, true);
                            fragment.show(getChildFragmentManager(), "VerifyContactFragment");
                            setDialogFragment(fragment);
                        } else {
                            setDialog(ErrorMessages.createErrorDialog((Throwable) e, requireContext()));
                        }
                    } else {
                        setDialog(ErrorMessages.createErrorDialog((Throwable) e, requireContext()));
                    }


                });

    }

    @Nullable
    private AddressModel buildAddressModel() {
        if (getView() != null) {
            // Copies the existing address through the two-argument constructor and keeps its id. A
            // new address gets a random UUID string, generated afresh on each call, so two
            // snapshots of the same new address carry different ids.
            AddressModel newAddress = new AddressModel(address != null ? address.getId() : UUID.randomUUID().toString(), address);
            newAddress.firstName = firstNameField.getText().toString();
            newAddress.lastName = lastNameField.getText().toString();
            newAddress.phone = phoneField.getText().toString();
            newAddress.country = countryField.getText().toString();
            newAddress.state = regionField.getText().toString();
            newAddress.city = cityField.getText().toString();
            newAddress.street = streetField.getText().toString();
            newAddress.streetNumber = houseNumberField.getText().toString();
            newAddress.zip = postalCodeField.getText().toString();
            newAddress.isDefault = defaultSwitch.isChecked();
            return newAddress;
        }
        return null;
    }

    @Override
    public void onVerifyResult(VerifyContactFragment dialogFragment, boolean verified) {
        // A negative result does nothing; saving is already false, so the form can be submitted
        // again.
        if (verified) {
            submitAddress();
        }
    }

}
