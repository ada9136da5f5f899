package com.mirotra.customer.core.store.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.activities.BaseContentActivity;
import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment;

public class ShowListStoresActivity extends BaseContentActivity {
    private static final String TAG = "ShowListStoresActivity";

    /**
     * {@inheritDoc}
     */
    @Override
    protected Fragment createFragment() {
        Bundle bundle = getIntent().getExtras();

        String qrToken = null;
        if (bundle != null) {
            // The tenant id extra is passed on as the QR alias; a missing bundle or extra gives
            // null.
            qrToken = bundle.getString("extra_tenant_id", null);
        }

        // Null is passed through unchanged when the screen was opened without extras.
        return StoreListHolderFragment.newInstanceWithQrAlias(qrToken);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getScreenName() {
        return TAG;
    }
}
