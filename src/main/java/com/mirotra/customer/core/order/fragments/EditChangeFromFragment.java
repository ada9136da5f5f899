/*
 * Lets the customer enter a change-from amount. The starting value travels as plain text in the
 * fragment arguments and prefills a decimal-filtered field. The save button parses the field and
 * hands the result to the host activity's order view.
 */
package com.mirotra.customer.core.order.fragments;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.DecimalKeyListener;
import analytics.Analytics;
import order.OrderHost;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditChangeFromFragment extends BaseFragment {

    private static final String TAG = "EditChangeFromFragment";

    /**
     * Assigned in onViewReady; onViewCreated and saveAmount both dereference it, so they depend on
     * that having run first.
     */
    EditText amountInput;

    public static EditChangeFromFragment newInstance(BigDecimal changeFrom) {
        final Bundle args = new Bundle();
        args.putInt("layoutIdArg", 2131558658);

        // A null amount puts no key in the arguments, which later reads as no prefill.
        if (changeFrom != null) {
            // toPlainString keeps exponent notation out of the field, e.g. a value built from 1E+2
            // is stored as 100.
            args.putString("change_from", changeFrom.toPlainString());
        }

        final EditChangeFromFragment fragment = new EditChangeFromFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View rootView) {
        amountInput = (EditText) findView(2131362628);

        setClickListenerById(2131362639, (view) -> saveAmount());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.trackScreen("mirotra.customer.order.changeFrom");

        final Bundle args = getArguments();
        // Prefill, filters and keyboard are all skipped when arguments are missing; newInstance
        // always sets them.
        if (args != null) {
            final String currentChangeFrom = args.getString("change_from");
            if (!TextUtils.isEmpty(currentChangeFrom)) {
                amountInput.setText(currentChangeFrom);
                // Puts the cursor after the prefilled text, e.g. at position 5 for 12.50.
                amountInput.setSelection(currentChangeFrom.length());
            }

            amountInput.setSelectAllOnFocus(true);

            // Arrays.asList is fixed-size, so its result is copied into an ArrayList before
            // adding; the existing filters are kept because setFilters replaces the whole array.
            final List<InputFilter> filters = new ArrayList<>(Arrays.asList(amountInput.getFilters()));
            filters.add(new DecimalKeyListener());
            amountInput.setFilters(filters.toArray(new InputFilter[filters.size()]));

            showKeyboardFor(amountInput);
        }
    }

    /**
     * An empty field is sent as null, clearing the amount; other text is parsed as BigDecimal,
     * and input the filter lets through but BigDecimal rejects is not saved, such as a lone
     * separator.
     */
    private void saveAmount() {
        final String amountString = amountInput.getText().toString();
        try {
            final BigDecimal changeFromValue = !TextUtils.isEmpty(amountString) ? new BigDecimal(amountString) : null;
            ((OrderHost) getActivity()).getOrderView().onTipChanged(changeFromValue);

            // Reached only when parsing succeeds and the host call returns.
            ToastHelper.show(getContext(), "done");
        } catch (NumberFormatException e) {
            // Nothing is saved; the field keeps the text for the customer to correct.
        }
    }
}
