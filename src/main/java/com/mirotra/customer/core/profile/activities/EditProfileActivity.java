/*
 * Screen that opens EditProfileFragment with the profile JSON passed by its launcher, keeps the
 * base toolbar hidden and turns on the home-as-up button in onCreate.
 */
package com.mirotra.customer.core.profile.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.profile.fragments.EditProfileFragment;

public class EditProfileActivity extends BaseActivity {

    // region BaseContentActivity override
    @Override
    protected Fragment createInitialFragment() {
        String profileJson = null;
        Bundle extras = getIntent().getExtras();
        // Missing extras and a missing profile key both hand the fragment null instead of failing
        // here.
        if (extras != null)
            profileJson = extras.getString("profile");

        return EditProfileFragment.newInstance(profileJson);
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    public boolean isToolbarHidden() {
        return true;
    }

    // endregion

    // region BaseActivity override
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base activity has finished its own setup before the up
        // button is enabled.
        enableHomeAsUp();
    }
    // endregion

    //region Constants
    private static final String TAG = "EditProfileActivity";
    //endregion

}
