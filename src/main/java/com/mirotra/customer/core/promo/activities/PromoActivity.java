/*
 * Hosts a promo details screen built from the "ex_promo_id" intent extra, and uses the
 * "ex_promo_name" extra as the screen title when it is present.
 */
package com.mirotra.customer.core.promo.activities;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.promo.fragments.PromoDetailsFragment;

public class PromoActivity extends BaseNavDrawerActivity {

    private static final String TAG = "PromoActivity";

    @Override
    protected Fragment createInitialFragment() {
        // getStringExtra returns null when the extra is absent, and that null is passed on to
        // newInstance unchanged.
        return PromoDetailsFragment.newInstance(getIntent().getStringExtra("ex_promo_id"));
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String promoName = getIntent().getStringExtra("ex_promo_name");
        // A null or empty name leaves the current title in place rather than blanking it.
        if (!TextUtils.isEmpty(promoName)) {
            setTitle(promoName);
        }
    }
}
