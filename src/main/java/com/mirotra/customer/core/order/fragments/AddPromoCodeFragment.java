/*
 * Shows a promo code entry field with the keyboard raised and, when the apply button is tapped,
 * passes the typed text to a listener taken from the host activity. The listener is the order view
 * of an OrderHost activity. If the activity is not an OrderHost, tapping apply does nothing and
 * the keyboard stays open.
 */
package com.mirotra.customer.core.order.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;

import analytics.Analytics;
import order.OrderHost;

public class AddPromoCodeFragment extends BaseFragment {

    private static final String TAG = "AddPromoCodeFragment";

    private EditText promoCodeInput;

    /**
     * Receives the raw text from the input. It may be empty, because nothing here trims or
     * validates it.
     */
    public interface PromoCodeListener {
        void onPromoCodeAdded(String promoCode);
    }

    public static AddPromoCodeFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_order_promo);
        AddPromoCodeFragment fragment = new AddPromoCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackScreen("mirotra.customer.order.addPromoCode");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        promoCodeInput = view.findViewById(R.id.order_promo_code);
        showKeyboardFor(promoCodeInput);
        view.findViewById(R.id.order_promo_apply).setOnClickListener(view1 -> submitPromoCode());
    }

    private void submitPromoCode() {
        // The listener is looked up on every tap rather than cached, so it always comes from the
        // activity the fragment is currently attached to.
        PromoCodeListener listener = getPromoCodeListener();
        if (listener == null) {
            return;
        }
        // The keyboard is hidden only once a listener has been found, so a tap with no listener
        // leaves the screen unchanged.
        hideKeyboard();
        listener.onPromoCodeAdded(promoCodeInput.getText().toString());
    }

    @Nullable
    private PromoCodeListener getPromoCodeListener() {
        final FragmentActivity activity = getActivity();
        if (activity instanceof OrderHost) {
            return ((OrderHost) activity).getOrderView();
        }
        return null;
    }
}
