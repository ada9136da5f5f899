/*
 * Hosts a single store screen. Intent flags pick which StoreFragment variant it creates. As the
 * StoreContract it answers calls for the store's settings and id, and it opens the store on a map
 * once the store is loaded. Both getStoreSettings and getStoreId read intent extras on every call,
 * so they depend on the intent that launched the activity.
 */
package com.mirotra.customer.core.store.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseContentActivity;
import com.mirotra.customer.core.base.activities.StoreContract;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Navigator;
import com.mirotra.customer.core.store.fragments.StoreFragment;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import rx.Single;

public class StoreInfoActivity extends BaseContentActivity implements StoreContract {

    private static final String TAG = "StoreInfoActivity";

    @Override
    protected Fragment createFragment() {
        Bundle bundle = getIntent().getExtras();
        // When the extras or keys are missing, both flags default to false.
        boolean backPressedDontBlocked = bundle != null && bundle.getBoolean("back_pressed_dont_blocked", false);
        boolean backArrowFromStoresList = bundle != null && bundle.getBoolean("show_back_arrow_from_stores_list", false);

        // The stores-list back arrow wins over the other flag. Otherwise newInstance receives the
        // back-press flag, and both remaining branches pass the value it already holds.
        if (backArrowFromStoresList) {
            return StoreFragment.newInstanceWithBackArrow(true);
        }
        if (backPressedDontBlocked) {
            return StoreFragment.newInstance(backPressedDontBlocked);
        } else {
            return StoreFragment.newInstance(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_customer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        container = findViewById(R.id.container);
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    public Single getStoreSettings() {
        // The store is fetched by the extra_store_id extra with true as the second argument, while
        // getStoreId reads the separate extra_store_name extra.
        String storeId = getIntent().getStringExtra("extra_store_id");
        return Application.getAppComponent().getStoreDataProvider().getStore(storeId, true);
    }

    @Override
    public String getStoreId() {
        return getIntent().getStringExtra("extra_store_name");
    }

    @Override
    public void onStoreLoaded(StoreFullDto store) {
        Navigator.openStoreOnMap(this, store);
    }

}
