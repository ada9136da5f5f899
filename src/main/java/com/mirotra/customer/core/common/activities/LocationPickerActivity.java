/*
 * Hosts the location-picking screen. Its first fragment is either a map picker or a manual-entry
 * picker, chosen by a settings flag when the fragment is created. While the app-lock flag is set,
 * Back sends the whole task to the background instead of leaving the screen. The screen also shows
 * an Up arrow once base setup has run.
 */
package com.mirotra.customer.core.common.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.common.fragments.ManualLocationFragment;
import com.mirotra.customer.core.common.fragments.MapLocationFragment;
import com.mirotra.customer.core.common.helpers.AppLockHelper;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;

public class LocationPickerActivity extends BaseActivity {

    private static final String TAG = "LocationPickerActivity";

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    protected Fragment createInitialFragment() {
        if(AppSettingsHelper.isMapLocation()) {
            return MapLocationFragment.newInstance();
        } else {
            return ManualLocationFragment.newInstance();
        }
    }

    @Override
    public void onBackPressed() {
        if (AppLockHelper.appLocked) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableHomeAsUp();
    }

}
