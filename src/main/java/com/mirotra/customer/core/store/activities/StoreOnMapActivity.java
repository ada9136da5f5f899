/*
 * Shows one store on a map. The store arrives as a JSON string in the store extra and goes to
 * whichever map fragment the app's map settings select. The action bar's home arrow acts as back.
 */
package com.mirotra.customer.core.store.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.activities.BaseContentActivity;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.store.fragments.StoreOnMapFragment;
import com.mirotra.customer.core.store.fragments.StoreOnYandexMapFragment;

public class StoreOnMapActivity extends BaseContentActivity {

    private static final String TAG = "StoreOnMapActivity";

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    protected Fragment createFragment() {
        String storeJson = getIntent().getStringExtra("store");
        // The Yandex fragment is used when enabled, otherwise the default map fragment; both take
        // the same JSON.
        if (Application.getAppComponent().getMapSettings().isYandexMapEnabled()) {
            return StoreOnYandexMapFragment.newInstance(storeJson);
        } else {
            return StoreOnMapFragment.newInstance(storeJson);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableHomeAsUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow triggers back, and the item still falls through to the superclass
        // handler.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void enableHomeAsUp() {
        // Without an action bar, nothing is enabled.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
}
