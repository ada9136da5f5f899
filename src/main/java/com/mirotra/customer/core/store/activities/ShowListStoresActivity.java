package com.mirotra.customer.core.store.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.activities.BaseContentActivity;
import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment;
import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;

import browse.CoreActivity;

public class ShowListStoresActivity extends BaseContentActivity implements CoreActivity {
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

    /** The store list's presenter, as MainActivity hands it on: the shown store list's (StoreListFragment reaches it through its activity). */
    @Override
    public StoreListPresenter getPresenter() {
        if (getCurrentFragment() instanceof CoreActivity) {
            return ((CoreActivity) getCurrentFragment()).getPresenter();
        }
        return null;
    }

    /** The list's own toolbar takes the layout's place as the action bar; the layout's, left without a use, is hidden. */
    @Override
    public void setToolbar(Toolbar toolbar) {
        if (this.toolbar != null && this.toolbar != toolbar) this.toolbar.setVisibility(View.GONE);
        super.setToolbar(toolbar);
    }
}
