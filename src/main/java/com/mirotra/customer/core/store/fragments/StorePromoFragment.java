/*
 * Lists the store's promotional campaigns, taken from the parent fragment's observeStore stream,
 * and opens a promo when one is tapped. onViewReady binds the views and sets up the empty
 * placeholder, and onViewCreated builds the state controller and subscribes. showPromos then shows
 * either the empty state or a PromoAdapter, and errors show the resolved message. The adapter
 * reports taps through onPromoClick, which navigates with the promo's coupon id and name.
 */
package com.mirotra.customer.core.store.fragments;

import listeners.PromoClickListener;

import ordering.modifiers.StoreDataProvider;

import errors.ErrorMessages;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.promo.network.dto.PromoLessDto;
import com.mirotra.customer.core.store.adapters.PromoAdapter;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.util.List;

public class StorePromoFragment extends BaseFragment implements PromoClickListener {

    private static final String TAG = "StorePromoFragment";

    /**
     * Bound to the errorText view; it receives the resolved error message, not the empty-state
     * text.
     */
    private TextView emptyText;
    private RecyclerView promoList;

    private StateViewController loadingState;

    /**
     * The parent fragment must implement StoreDataProvider, or this cast throws
     * ClassCastException.
     */
    private StoreDataProvider getParentHost() {
        return (StoreDataProvider) getParentFragment();
    }

    public StorePromoFragment() {
    }

    public static StorePromoFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt("layoutIdArg", 2131558808);
        StorePromoFragment fragment = new StorePromoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null or empty campaign list shows the empty placeholder and creates no adapter.
     */
    private void showPromos(StoreFullDto storeLessDto) {
        List<PromoLessDto> promo = storeLessDto.promotionalCampaigns;
        if (promo == null || promo.isEmpty()) {
            loadingState.showEmpty();
            return;
        }
        promoList.setAdapter(new PromoAdapter(storeLessDto.promotionalCampaigns, this));
        loadingState.showContent();
    }

    @Override
    public void onPromoClick(PromoLessDto promo) {
        // The hosting activity must be a BaseActivity for this cast to succeed.
        ActivityNavigator.openPromo((BaseActivity) getActivity(), promo.couponId, promo.name);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        emptyText = findView(R.id.errorText);
        // The empty placeholder is set up once here: a fixed icon, no action button and a fixed
        // message.
        promoList = findView(R.id.promoList);
        ((ImageView)findView(R.id.emptyIcon)).setImageResource(2131231216);
        ((Button)findView(R.id.emptyAction)).setVisibility(View.GONE);
        ((TextView)findView(R.id.emptyText)).setText(2131952852);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // promoList itself is the content view, so it must already be bound when this builder
        // runs.
        loadingState = new StateViewController.Builder()
                .progressView(view.findViewById(R.id.progressBar))
                .contentView(promoList)
                .emptyView(view.findViewById(R.id.emptyPlaceholder))
                .errorView(view.findViewById(R.id.errorPlaceholder))
                .inAnimation(2130772018)
                .outAnimation(2130772019)
                .build();

        promoList.setLayoutManager(new LinearLayoutManager(getContext()));

        // No schedulers are set here, so the callbacks run on whatever thread observeStore emits
        // on.
        getParentHost().observeStore()
                .subscribe(
                        (storeFullDto) -> showPromos(storeFullDto),
                        error -> {
                            emptyText.setText(ErrorMessages.resolve(error, this).getText());
                            loadingState.showError();
                        }
                );
    }


}
