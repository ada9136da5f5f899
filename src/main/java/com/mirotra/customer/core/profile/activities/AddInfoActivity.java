/*
 * Nav-drawer screen hosting ProfileInfoFragment; finishWithResult is the exit point that reports
 * RESULT_OK with no data to the launching activity, and the class tag is what getScreenName
 * reports to the base class.
 */
package com.mirotra.customer.core.profile.activities;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.profile.fragments.ProfileInfoFragment;

public class AddInfoActivity extends BaseNavDrawerActivity {

//	region Constants
    private static final String TAG = "AddInfoActivity";
//	endregion

//	region Public API
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }
//	endregion

//	region BaseContentActivity implementation
    @Override
    protected Fragment createInitialFragment() {
        return ProfileInfoFragment.newInstance();
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }
//	endregion
}
