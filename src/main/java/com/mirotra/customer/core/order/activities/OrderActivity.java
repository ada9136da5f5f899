/*
 * Hosts the order screen inside the navigation-drawer activity and builds its first fragment from
 * intent extras. createInitialFragment reads the order_id, store_id and vd_id strings, the
 * repeat_order, open_checkout and from_payment flags, and a view type. When from_payment is set it
 * creates the payment variant of OrderHolderFragment; otherwise it creates the plain one.
 * getPresenter forwards to the current fragment, which must itself implement OrderHost.
 */
package com.mirotra.customer.core.order.activities;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.order.fragments.OrderHolderFragment;
import com.mirotra.customer.core.order.presenters.OrderView;

import host.OrderHost;

public class OrderActivity extends BaseNavDrawerActivity implements OrderHost {

	private static final String TAG = "OrderActivity";

	@Override
	protected int getLayoutResId() {
		return 2131558570;
	}

	@Override
	protected String getScreenName() {
		return TAG;
	}


	@Override
	protected Fragment createInitialFragment() {
		BaseBundle bundle = getIntent().getExtras();
		String orderId = null;
		String storeId = null;
		String vdId = null;
		boolean isRepeatOrder = false;
		boolean openCheckout = false;
		boolean fromPayment = false;
		// Defaults to 1 both when there are no extras and when the orderViewType key is missing.
		int orderViewType = 1;
		// Without extras every id stays null and every flag stays false, so the plain newInstance
		// path is taken.
		if (bundle != null) {
			orderId = bundle.getString("order_id");
			storeId = bundle.getString("store_id");
			isRepeatOrder = bundle.getBoolean("repeat_order");
			orderViewType = bundle.getInt("orderViewType", 1);
			vdId = bundle.getString("vd_id");
			openCheckout = bundle.getBoolean("open_checkout");
			fromPayment = bundle.getBoolean("from_payment");
		}

		if (fromPayment) {
			return OrderHolderFragment.newInstanceFromPayment(orderId, storeId, orderViewType, isRepeatOrder, vdId, openCheckout, fromPayment);
		}
		return OrderHolderFragment.newInstance(orderId, storeId, orderViewType, isRepeatOrder, vdId, openCheckout);
	}

	@Override
	public OrderView getPresenter() {
		// A current fragment that does not implement OrderHost causes a ClassCastException here. A
		// null fragment passes the cast but fails on the next line.
		OrderHost fragment = (OrderHost) getCurrentFragment();
		return fragment.getPresenter();
	}
}
