/*
 * Lets the customer pick a preset tip from a list or type a custom amount, and passes the choice
 * to the PaymentPresenter supplied by the host activity. onViewCreated loads the order through the
 * activity-scoped PaymentDetailsViewModel and builds a TipsAdapter from the store's tip settings,
 * the order amount and the currency. It then attaches a text watcher that checks typed amounts
 * against MAX_AMOUNT and clears the list selection on every edit. The apply button sends either
 * the typed amount or the adapter's selected tip.
 */
package com.mirotra.customer.core.payment.fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.payment.adapters.TipsAdapter;
import com.mirotra.customer.core.payment.injection.presenter.PaymentPresenter;
import com.mirotra.customer.core.payment.models.PaymentDetailsViewModel;
import com.mirotra.customer.core.payment.models.TipsSelection;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import analytics.Analytics;
import providers.PaymentPresenterProvider;

import java.math.BigDecimal;

public class TipsFragment extends BaseFragment {

    private static final String TAG = "TipsFragment";
    /**
     * Inclusive upper bound checked with compareTo, so scale is ignored: 100000.00 passes and
     * 100000.01 is over the limit.
     */
    public static final BigDecimal MAX_AMOUNT = BigDecimal.valueOf(100000);

    private TipsAdapter adapter;
    private RecyclerView recyclerView;
    private EditText amountInput;
    private TextInputLayout inputLayout;

    /**
     * The host activity must implement PaymentPresenterProvider, or the cast throws
     * ClassCastException.
     */
    private PaymentPresenter getPaymentHost() {
        return ((PaymentPresenterProvider) getActivity()).getPaymentPresenter();
    }

    public static TipsFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt("layoutIdArg", 2131558725);
        TipsFragment fragment = new TipsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any typed text wins over the list; with an empty field and no adapter yet, the click does
     * nothing.
     */
    private void onConfirmClicked() {
        if (amountInput.getText().length() > 0) {
            submitTip();
        } else {
            if (adapter != null) {
                getPaymentHost().applyTip(adapter.getSelectedTip());
            }
        }
    }

    private void addAmountWatcher() {
        amountInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                inputLayout.setHelperTextEnabled(false);
                String enteredAmount = editable.toString();
                // A lone '.' or empty text resets the field to empty; the watcher is removed
                // around setText so the reset does not re-enter this listener.
                if (editable.toString().equals(".") || enteredAmount.isEmpty()) {
                    inputLayout.setHelperTextEnabled(false);
                    amountInput.removeTextChangedListener(this);
                    amountInput.setText("");
                    amountInput.addTextChangedListener(this);
                    return;
                }
                // Other text is parsed as it is, so it must be a valid decimal string; new
                // BigDecimal throws NumberFormatException otherwise.
                BigDecimal amount = new BigDecimal(enteredAmount);
                // compareTo returns 1 only when the amount is strictly greater: 100001 shows the
                // limit message in the given colour, while 100000 clears it.
                if (amount.compareTo(MAX_AMOUNT) == 1) {
                    inputLayout.setHelperText(getString(2131952387, MAX_AMOUNT.toString()));
                    inputLayout.setHelperTextEnabled(true);
                    inputLayout.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131100944)));
                    return;
                }
                inputLayout.setHelperTextEnabled(false);
            }

            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (sequence.toString().equals(".")) {
                    amountInput.removeTextChangedListener(this);
                    amountInput.setText("");
                    amountInput.addTextChangedListener(this);
                }
                // Every edit clears the list's selection once the adapter exists.
                if (adapter != null) adapter.clearSelection();
            }
        });
    }

    /**
     * Repeats the limit check at submit time, so an over-limit amount is never applied; valid
     * input is wrapped in a TipsSelection for the presenter.
     */
    private void submitTip() {
        String enteredAmount = amountInput.getText().toString();
        BigDecimal amount = new BigDecimal(enteredAmount);
        if (amount.compareTo(MAX_AMOUNT) == 1) {
            inputLayout.setHelperText(getString(2131952387, MAX_AMOUNT.toString()));
            inputLayout.setHelperTextEnabled(true);
            return;
        }
        inputLayout.setHelperTextEnabled(false);
        TipsSelection selection = new TipsSelection(amount);
        getPaymentHost().applyTip(selection);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        recyclerView = (RecyclerView) findView(2131362705);
        amountInput = (EditText) findView(R.id.input);
        inputLayout = (TextInputLayout) findView(R.id.input_layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setClickListenerById(R.id.apply, (clicked) -> onConfirmClicked());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logScreen("shopapp.customer.tips");
        requireActivity().setTitle(2131953112);
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        PaymentDetailsViewModel viewModel = viewModelProvider.get(PaymentDetailsViewModel.class);
        // On success the adapter is built only if the order has a store, and it also receives
        // amountInput. A failure is only logged, which leaves the list empty while typed tips
        // still work.
        viewModel.loadOrder(true, false).subscribe(
                result -> {
                    OrderDto order = (OrderDto) result;
                    StoreFullDto store = order.store;
                    if (store == null) return;
                    adapter = new TipsAdapter(store.getTipSettingsForCustomer(), order.amount, store.tenant.currency, getContext(), amountInput);
                    recyclerView.setAdapter(adapter);
                },
                failure -> {
                    Throwable e = (Throwable) failure;
                    Logger.error(e);
                });
        // The watcher is attached right after subscribing, so edits can arrive before the adapter
        // exists; its null check covers that.
        addAmountWatcher();
    }
}
