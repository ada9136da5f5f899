/*
 * Hosts the add-address flow: it starts on a map-based or a plain address fragment depending on
 * app settings, moves to a details fragment through showAddressFragment and returns the finished
 * address to its caller through finishWithAddress. Fragments read the incoming address, the
 * new-address parameters and whether the screen was opened for the ADD_ADDRESS request code from
 * this activity. A custom toolbar button inflated in onCreate is shared with fragments through
 * setToolbarAction, which enables or dims it. The parameters and the address are loaded on first
 * access and then kept in fields.
 */
package com.mirotra.customer.core.profile.activities;

import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.resources.BuildConfig;

import callbacks.Callback2;

import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.misc.KeyValueStore;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.storage.SavedAddressStorage;
import com.mirotra.customer.core.profile.fragments.AddAddressDetailsFragment;
import com.mirotra.customer.core.profile.fragments.AddAddressFragment;
import com.mirotra.customer.core.profile.fragments.AddAddressMapFragment;
import com.mirotra.customer.core.store.misc.AddNewAddressParams;

public class AddAddressActivity extends BaseActivity {

    private static final String TAG = "AddAddressActivity";

    private ImageView toolbarButton;

    private AddressModel address;
    private AddNewAddressParams addNewAddressParams;
    /**
     * Set in createInitialFragment, so it reads false until the first fragment has been created.
     */
    private boolean fromRequestCode;

    //region Public API

    /**
     * Show this to continue address details adding, or finishWithAddress(addressModel) to stop and return filled addressModel back
     */
    public void showAddressFragment(AddressModel addressModel) {
        // With entries on the back stack, the top one is popped first and the details fragment
        // then replaces the content through replaceFragmentSimple; with an empty stack it is added
        // with a back-stack entry, so back leads to the first screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            popBackStack();
            replaceFragmentSimple(AddAddressDetailsFragment.newInstance(addressModel), false);
        } else {
            replaceFragmentWithBackStack(AddAddressDetailsFragment.newInstance(addressModel));
        }
    }

    public AddNewAddressParams getAddNewAddressParams() {

        KeyValueStore store = KeyValueStore.KeyValueStoreHolder.getInstance();

        // Parameters come from the process-wide KeyValueStore under ARG_ADD_NEW_ADDRESS_PARAMS and
        // are parsed once; while the key is missing the method returns null and tries again on the
        // next call.
        if (this.addNewAddressParams == null) {
            String addressJson = (String) store.get("ARG_ADD_NEW_ADDRESS_PARAMS");
            if (addressJson != null) {
                this.addNewAddressParams = JsonUtils.fromJsonSafe(addressJson, AddNewAddressParams.class);
            }
        }
        return this.addNewAddressParams;
    }

    public AddressModel getAddress() {
        if (this.address == null) {
            // Read lazily from the launch intent's address extra; a null extra leaves the field
            // null, so it is read again on the next call.
            this.address = getIntent().getExtras().getParcelable("address");
        }
        return address;
    }

    public boolean isFromRequestCode() {
        return fromRequestCode;
    }

    public void finishWithAddress(AddressModel address) {
        // Save to local storage using brand from ENVIRONMENT
        String brand = BuildConfig.ENVIRONMENT;
        // The address ID is stored locally only when both the environment value and the address
        // are non-null; an exception there is logged and does not stop the result from being
        // returned.
        if (brand != null && address != null) {
            try {
                // Save new address ID to local storage
                SavedAddressStorage storage = new SavedAddressStorage();

                storage.addSavedAddress(address.getId());

                Logger.debug(TAG, "Address ID " + address.getId() + " saved to local storage for brand " + brand);
            } catch (Exception e) {
                Logger.error(TAG, "Failed to save address to local storage }");
            }
        }

        Intent intent = new Intent();

        // The caller receives the address, which may be null, under extra_profile_address together
        // with RESULT_OK.
        intent.putExtra("extra_profile_address", address);

        setResult(RESULT_OK, intent);
        finish();
    }

    public void setToolbarAction(@Nullable Callback2 action) {
        // Before onCreate has inflated the button this call does nothing.
        if (toolbarButton != null) {
            if (action != null) {
                // mutate gives this view its own drawable state, so changing alpha does not touch
                // other views sharing the drawable; 255 is fully opaque and 70 dims the button
                // while no action is set.
                toolbarButton.getDrawable().mutate().setAlpha(255);
                toolbarButton.invalidate();
                toolbarButton.setOnClickListener(v -> action.call());
            } else {
                toolbarButton.getDrawable().mutate().setAlpha(70);
                toolbarButton.invalidate();
                toolbarButton.setOnClickListener(null);
            }
        }
    }

    //endregion

    //region BaseContentActivity implementation

    @Override
    protected Fragment createInitialFragment() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // An absent requestCode defaults to -1, so only an explicit ADD_ADDRESS code sets the
            // flag and changes the title.
            this.fromRequestCode = extras.getInt("requestCode", -1) == RequestCodes.ADD_ADDRESS;
            if (this.fromRequestCode) {
                setTitle(getString(2131952053));
            }
        }

        // AppSettingsHelper alone decides which of the two entry screens is shown.
        return AppSettingsHelper.isMapLocation()
                ? AddAddressMapFragment.newInstance()
                : AddAddressFragment.newInstance();
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    public boolean isToolbarHidden() {
        return true;
    }

    //endregion

    //region BaseActivity implementation

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and handed to addToolbarButton; setToolbarAction depends on this
        // field being set here.
        this.toolbarButton = (ImageView) LayoutInflater.from(this).inflate(2131558481, null);
        addToolbarButton(this.toolbarButton);
    }

    //endregion
}
