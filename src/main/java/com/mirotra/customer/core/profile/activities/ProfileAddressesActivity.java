/*
 * Plain host for ProfileAddressesFragment that uses the class tag as its screen name, keeps the
 * base toolbar hidden and turns on the home-as-up button once the base onCreate has run.
 */
package com.mirotra.customer.core.profile.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.profile.fragments.ProfileAddressesFragment;

public class ProfileAddressesActivity extends com.mirotra.customer.core.base.activities.BaseActivity {


//	region Constants
    private static final String TAG = "ProfileAddressesActivity";
//	endregion


//	region BaseContentActivity implementation
    @Override
    protected Fragment createInitialFragment() {
        return ProfileAddressesFragment.newInstance();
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
    }
}
