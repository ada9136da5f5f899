/*
 * Shows the payment instruments offered by the host in a list and passes taps back to it.
 * onViewCreated sets up analytics, a loading/content controller, the title and the list layout,
 * then calls loadInstruments. loadInstruments subscribes to the host's Single and installs a new
 * list adapter on each result. The host is a PaymentActivity or, failing that, the presenter of
 * the parent OrderHolderFragment, reached through the PaymentInstrumentActions interface.
 */
package com.mirotra.customer.core.payment.fragments;

import analytics.Analytics;
import errors.ErrorMessages;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.order.fragments.OrderHolderFragment;
import com.mirotra.customer.core.payment.activities.PaymentActivity;
import com.mirotra.customer.core.payment.adapters.PaymentAdapter;
import com.mirotra.customer.core.payment.models.PaymentInstrument;

import java.util.List;

import rx.Single;

public class PaymentInstrumentFragment extends BaseFragment {
    public static final String TAG = "PaymentInstrumentFragment";
    private PaymentAdapter adapter;
    private RecyclerView recyclerView;
    private StateViewController loadingState;

    public interface PaymentInstrumentActions {
        Single<List<PaymentInstrument>> getInstrumentsSource();

        void selectInstrument(PaymentInstrument instrument, boolean force);

        void setDefaultInstrument(PaymentInstrument instrument, boolean fromInstrumentsSelection);
    }

    /**
     * Resolved on each call rather than cached; outside a PaymentActivity the parent fragment must
     * be an OrderHolderFragment or the cast throws ClassCastException.
     */
    private PaymentInstrumentActions getActions() {
        if (getActivity() instanceof PaymentActivity) {
            return (PaymentActivity) getActivity();
        } else {
            return ((OrderHolderFragment) getParentFragment()).getPresenter();
        }
    }

    public static PaymentInstrumentFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt("layoutIdArg", 2131558723);
        PaymentInstrumentFragment fragment = new PaymentInstrumentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        // recyclerView is only set here, and onViewCreated and loadInstruments use it, so this
        // must have run before them.
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logScreen("shopapp.customer.order.paymentTypes");
        // The controller switches between the loading view and the list; it must exist before
        // loadInstruments, which calls showLoading first.
        loadingState = new StateViewController.Builder()
                .loadingView(view.findViewById(R.id.loading_view))
                .contentView(view.findViewById(R.id.recycler_view))
                .inAnimation(2130772018)
                .outAnimation(2130772019)
                .build();
        getActivity().setTitle(2131952728);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadInstruments();
    }

    /**
     * Public so the list can be reloaded; each success replaces the adapter. A tap selects an
     * instrument and a long press makes it the default, both passing true as the second flag.
     */
    public void loadInstruments() {
        loadingState.showLoading();
        getActions().getInstrumentsSource().subscribe(
                result -> {
                    List<PaymentInstrument> instruments = (List<PaymentInstrument>) result;
                    // When isMapReady() is false the result is dropped and the loading view stays
                    // up.
                    if (!isMapReady()) return;
                    adapter = new PaymentAdapter(instruments, getContext());
                    adapter.setClickListener(instrument -> getActions().selectInstrument((PaymentInstrument) instrument, true));
                    adapter.setLongClickListener(instrument -> getActions().setDefaultInstrument((PaymentInstrument) instrument, true));
                    recyclerView.setAdapter(adapter);
                    loadingState.showContent();
                },
                failure -> {
                    Throwable e = (Throwable) failure;
                    // Logged before the readiness check, so failures are recorded even when no
                    // dialog can be shown.
                    Logger.error(e);
                    if (!isMapReady()) {
                        return;
                    }
                    setDialog(ErrorMessages.createDialog(e, this));
                    loadingState.showContent();
                });
    }
}
