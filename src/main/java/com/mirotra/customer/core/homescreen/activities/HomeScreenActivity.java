/*
 * Shows the home screen inside the navigation-drawer base activity, with a new HomeScreenFragment
 * as its first fragment and a fixed screen name. After the base setup it replaces the title with
 * the "ex_home_screen_name" intent extra, but only when that extra is neither null nor empty.
 */
package com.mirotra.customer.core.homescreen.activities;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.homescreen.fragments.HomeScreenFragment;

public class HomeScreenActivity extends BaseNavDrawerActivity {
	private static final String SCREEN_NAME = "HomeScreenActivity";

	@Override
	protected Fragment createInitialFragment() {
		return HomeScreenFragment.newInstance();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String screenTitle = getIntent().getStringExtra("ex_home_screen_name");

		if (!TextUtils.isEmpty(screenTitle)) {
			setTitle(screenTitle);
		}
	}

	@Override
	protected String getScreenName() {
		return SCREEN_NAME;
	}
}
