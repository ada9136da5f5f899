/*
 * Shows the detail of one order, identified by the order_id extra, with the title bar and action
 * bar hidden. finishWithResult closes the screen and reports RESULT_OK to the caller.
 */
package com.mirotra.customer.core.order.activities;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.order.fragments.OrderHistoryDetailFragment;

public class OrderReviewActivity extends BaseNavDrawerActivity {

	private static final String TAG = "OrderReviewActivity";

	@Override
	protected String getScreenName() {
		return TAG;
	}

	@Override
	protected Fragment createInitialFragment() {
		String orderId = getIntent().getStringExtra("order_id");
		boolean isEditable = getIntent().getBooleanExtra("is_editable", false);
		// The two boolean arguments are always false and true, whatever the intent contains.
		return OrderHistoryDetailFragment.Companion.newInstance(orderId, false, true);
	}


	@Override
	public boolean isToolbarHidden() {
		return true;
	}

	public void finishWithResult(){
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before super.onCreate, because window features
		// cannot be requested once content has been added.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// The action bar is hidden only if one exists, since getSupportActionBar returns null when
		// there is none.
		if (getSupportActionBar() != null)
			getSupportActionBar().hide();
	}
}
