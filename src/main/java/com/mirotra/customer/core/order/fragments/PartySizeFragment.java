/*
 * Edits a party size. The input is prefilled from the party_size argument, or 1 when none was
 * given, and the keyboard is shown. Submitting reduces the text to digits, parses it and reports
 * the count through the activity's OrderHost.getOrderView().onCountChanged.
 */
package com.mirotra.customer.core.order.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.Logger;

import analytics.Analytics;
import order.OrderHost;

public class PartySizeFragment extends BaseFragment {

    private static final String TAG = "EditPartySizeFragment";
    EditText partySizeInput;

    public static PartySizeFragment newInstance(Integer partySize) {

        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_edit_party_size);
        if (partySize != null) {
            args.putInt("party_size", partySize);
        }

        PartySizeFragment fragment = new PartySizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewReady(View view) {
        partySizeInput = (EditText) findView2(R.id.party_size_input);

        setClickListenerById(R.id.party_size_button, v -> submitPartySize());
    }

    private void submitPartySize() {
        // Every non-digit is stripped, so "4 guests" gives 4 and a minus sign cannot get through.
        // A digit run beyond int range fails to parse, is logged, and ends as 0 below.
        String partyString = partySizeInput.getText().toString().replaceAll("(\\D)", "");
        int partySize = -1;

        if (!TextUtils.isEmpty(partyString)) {
            try {
                partySize = Integer.parseInt(partyString);
            } catch (NumberFormatException e) {
                Logger.error(e.toString());
            }
        }
        // Empty or unparsable input, still -1 here, becomes 0, so the callback gets a value of at
        // least 0.
        partySize = partySize >= 0 ? partySize : 0;

        // The hosting activity must implement this OrderHost, or the cast throws
        // ClassCastException.
        OrderHost host = (OrderHost) getActivity();
        host.getOrderView().onCountChanged(partySize);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.trackScreen("mirotra.customer.common.partySize");

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A null party size passed to newInstance leaves the key unset, so 1 is shown. The
            // cursor goes after the text, while select-all applies on later focus.
            String partySizeText = String.valueOf(bundle.getInt("party_size", 1));
            partySizeInput.setText(partySizeText);
            partySizeInput.setSelectAllOnFocus(true);
            partySizeInput.setSelection(partySizeText.length());
            showKeyboardFor(partySizeInput);
        }
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }
}
