/*
 * Opens a store's menu inside a navigation-drawer activity. The initial MenuHolderFragment is
 * built from the store, category and vd ids carried in the intent. Presenter requests are passed
 * on to whichever fragment is current.
 */
package com.mirotra.customer.core.store.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.store.fragments.MenuHolderFragment;
import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;

import presenter.PresenterProvider;

public class StoreMenuActivity extends BaseNavDrawerActivity
        implements PresenterProvider {

    private static final String TAG = "StoreMenuActivity";

    @Override
    protected Fragment createInitialFragment() {
        Bundle bundle = getIntent().getExtras();
        // Each id stays null when the intent has no extras or lacks that key.
        String storeId = null;
        if (bundle != null) {
            storeId = bundle.getString("extra_store_id", null);
        }

        String categoryId = null;
        if (bundle != null) {
            categoryId = bundle.getString("extra_category_id", null);
        }

        String vdId = null;
        if (bundle != null) {
            vdId = bundle.getString("extra_vd_id", null);
        }

        // Launches flagged as coming from the scanner get the scanner variant with true; all
        // others get the category variant.
        if (bundle != null && bundle.getBoolean("from_scanner_activity")) {
            return MenuHolderFragment.newInstanceFromScanner(storeId, categoryId, vdId, true);
        }
        return MenuHolderFragment.newInstanceWithCategory(storeId, categoryId, vdId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_customer;
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    public StoreMenuPresenter getPresenter() {
        // Relies on the current fragment implementing PresenterProvider.
        return ((PresenterProvider) getCurrentFragment()).getPresenter();
    }

}
