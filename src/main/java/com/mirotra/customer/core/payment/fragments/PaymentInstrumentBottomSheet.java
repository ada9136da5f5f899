/*
 * The sheet finds the presenter of the OrderHolderFragment in its parent fragment manager and
 * subscribes to its instrument source. It fills a plain RecyclerView with a PaymentAdapter, whose
 * clicks call back into the same presenter. With no such fragment present, the sheet closes at
 * once.
 */
package com.mirotra.customer.core.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.order.fragments.OrderHolderFragment;
import com.mirotra.customer.core.payment.adapters.PaymentAdapter;
import com.mirotra.customer.core.payment.models.PaymentInstrument;

import java.util.List;

import errors.ErrorMessages;

/**
 * The order screen's payment instruments as a bottom sheet: the same list as
 * PaymentInstrumentFragment, acting on the presenter of the OrderHolderFragment that showed it
 * (shown through that fragment's manager). A tap selects the instrument and closes the sheet; a
 * long press makes it the default.
 */
public class PaymentInstrumentBottomSheet extends BottomSheetDialogFragment {

    public static PaymentInstrumentBottomSheet newInstance() {
        return new PaymentInstrumentBottomSheet();
    }

    private PaymentInstrumentFragment.PaymentInstrumentActions getActions() {
        // The first OrderHolderFragment among the manager's fragments is used, and its presenter
        // serves as the actions.
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof OrderHolderFragment) {
                return ((OrderHolderFragment) fragment).getPresenter();
            }
        }
        // A null result means the sheet was shown from a manager with no order holder, and
        // onViewCreated relies on it to close the sheet.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The sheet's view is built in code rather than inflated, and onViewCreated casts it back
        // to RecyclerView, so the two must stay in step.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PaymentInstrumentFragment.PaymentInstrumentActions actions = getActions();
        // The sheet closes before it subscribes, so it never shows an empty list without a target
        // for its clicks.
        if (actions == null) {
            dismiss();
            return;
        }
        RecyclerView recyclerView = (RecyclerView) view;
        actions.getInstrumentsSource().subscribe(
                result -> {
                    // The list can arrive after the view is gone, and then it is dropped rather
                    // than set on a detached RecyclerView.
                    if (getView() == null) return;
                    PaymentAdapter adapter = new PaymentAdapter((List<PaymentInstrument>) result, getContext());
                    adapter.setClickListener(instrument -> {
                        // The selection is passed on with true, and the sheet closes right after,
                        // so one tap ends the choice.
                        actions.selectInstrument((PaymentInstrument) instrument, true);
                        dismiss();
                    });
                    // A long press only marks the default and leaves the sheet open, so the
                    // customer can still pick an instrument.
                    adapter.setLongClickListener(instrument -> actions.setDefaultInstrument((PaymentInstrument) instrument, true));
                    recyclerView.setAdapter(adapter);
                },
                failure -> {
                    // Every failure is logged, but the error dialog needs an activity, so it is
                    // skipped once the sheet is detached.
                    Logger.error((Throwable) failure);
                    if (getActivity() != null) {
                        ErrorMessages.showError((Throwable) failure, getActivity());
                    }
                });
    }
}
