/*
 * Shows the gifts a store offers for an order and returns the customer's picks to the host.
 * newInstance packs the order, the store and the layout id into arguments as JSON. onViewCreated
 * decodes them and asks the host to fetch available gifts for the order's store. On success,
 * applyGifts merges earlier selections, copies menu modifiers and builds the adapter. The adapter
 * reports edits through onGiftsChanged, which enables confirm when any deal has a selected
 * quantity. Confirm hands the non-null adapter gifts to the host, while skip hands null.
 */
package com.mirotra.customer.core.order.fragments;

import app.order.MenuModel;
import order.OrderHost;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.analytics.firebase.CheckoutStep;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.order.adapters.GiftAdapter;
import com.mirotra.customer.core.order.network.dtos.AvailableGiftsResponseDto;
import com.mirotra.customer.core.order.network.dtos.GiftItemResponseDto;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.store.network.dtos.AvailableGiftItemResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import analytics.Analytics;
import errors.ErrorMessages;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderFreeItemsFragment extends BaseFragment implements GiftAdapter.OnGiftChangedListener {
    /**
     * Implemented by whatever the OrderHost activity's getOrderView returns; results of
     * fetchAvailableGifts are observed on the main thread here.
     */
    public interface OrderFreeItemsHost {
        Single<List<AvailableGiftsResponseDto>> fetchAvailableGifts(String storeId);

        void onGiftsSelected(List<GiftItemResponseDto> gifts);
    }

    private static final String TAG = "OrderFreeItemsFragment";

    RecyclerView itemsList;

    private OrderDto order;
    private StoreFullDto store;

    private GiftAdapter adapter;
    /**
     * Set by applyGifts so that onGiftsChanged can check selected quantities.
     */
    private List<AvailableGiftsResponseDto> gifts;

    private StateViewController loader;

    Button skipButton;

    Button confirmButton;

    /**
     * Returns early when isMapReady is false. When earlier selections exist, each gift item's
     * quantity becomes the sum of selected quantities for the same promo and menu item. maxItems
     * becomes the largest maxItemsQty among deals that have items, and each item gets the menu's
     * modifiers. Without selections, maxItems stays 0 and no modifiers are attached.
     */
    private void applyGifts(List<AvailableGiftsResponseDto> availGifts, List<GiftItemResponseDto> selectedGifts) {
        if (!isMapReady()) {
            return;
        }
        int maxItems = 0;
        this.gifts = availGifts;

        if (selectedGifts != null) {
            AvailableGiftsResponseDto.forEachGiftItem(availGifts, (AvailableGiftItemResponseDto avGiftItem, AvailableGiftsResponseDto availGift) -> {
                String menuItemId = avGiftItem.menuItemId;
                int sumQuantity = GiftItemResponseDto.sumQuantity(selectedGifts, availGift.promoId, menuItemId);
                availGift.setGiftItemQuantity(menuItemId, sumQuantity);
            });

            for (AvailableGiftsResponseDto availableGift : gifts) {
                if (availableGift.availableGiftItemDtos != null) {
                    if (availableGift.maxItemsQty > maxItems) {
                        maxItems = availableGift.maxItemsQty;
                    }
                    for (AvailableGiftItemResponseDto giftItem : availableGift.availableGiftItemDtos) {
                        attachMenuItem(order.getStoreId(), giftItem);
                    }
                }
            }
        }

        adapter = new GiftAdapter(gifts, this, store, selectedGifts, maxItems);
        adapter.listener = this;

        // One-column vertical grid built on the current activity's application context.
        GridLayoutManager layoutManager = new GridLayoutManager(Application.getInstance().getCurrentActivity().getApplicationContext(), 1, LinearLayoutManager.VERTICAL, false);
        itemsList.setLayoutManager(layoutManager);
        itemsList.setAdapter(adapter);
    }

    /**
     * Looks the item up in the MenuModel instance for the store; when it is absent, the gift item
     * keeps its own modifier fields.
     */
    private void attachMenuItem(String storeId, AvailableGiftItemResponseDto giftItem) {
        MenuModel menuModel = MenuModel.getInstance();
        MenuItemDto menuItem = menuModel.getMenuItem(storeId, giftItem.menuItemId);
        if (menuItem == null) {
            return;
        }
        giftItem.modifierGroups = menuItem.modifierGroups;
        giftItem.relatedModifiers = menuItem.relatedModifiers;
    }

    /**
     * Null when the activity is not an OrderHost; the buttons and the fetch then do nothing.
     */
    private OrderFreeItemsHost getCallback() {
        if (getActivity() instanceof OrderHost) {
            return ((OrderHost) getActivity()).getOrderView();
        }
        return null;
    }


    public static OrderFreeItemsFragment newInstance(OrderDto order, StoreFullDto store) {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.order_free_items);
        // Serialised with Gson so the objects travel in the arguments bundle; onViewCreated
        // reverses this.
        args.putString("order", JsonUtils.getGson().toJson(order));
        args.putString("store_dto", JsonUtils.getGson().toJson(store));
        OrderFreeItemsFragment fragment = new OrderFreeItemsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View rootView) {
        itemsList = rootView.findViewById(R.id.gifts_list);

        confirmButton = rootView.findViewById(R.id.confirmButton);
        // Reads adapter.gifts, so it assumes applyGifts has already run.
        confirmButton.setOnClickListener(v -> {
            OrderFreeItemsHost host = getCallback();
            if (host != null) {
                ArrayList<GiftItemResponseDto> selectedGifts = new ArrayList<>();
                for (GiftItemResponseDto gift : adapter.gifts) {
                    if (gift != null) {
                        selectedGifts.add(gift);
                    }
                }
                host.onGiftsSelected(selectedGifts);
            }
        });

        skipButton = rootView.findViewById(R.id.skipButton);
        skipButton.setOnClickListener(v -> {
                    OrderFreeItemsHost host = getCallback();
                    if (host != null) {
                        // Null, not an empty list, tells the host the step was skipped.
                        host.onGiftsSelected(null);
                    }
                }
        );
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.trackFunnelStep(CheckoutStep.FUNNEL_STEP_GIFT);

        Bundle args = getArguments();
        if (args != null) {
            String orderJson = args.getString("order");
            String storeJson = args.getString("store_dto");
            order = JsonUtils.getGson().fromJson(orderJson, OrderDto.class);
            store = JsonUtils.getGson().fromJson(storeJson, StoreFullDto.class);
        }

        loader = new StateViewController.Builder()
                .stateView(view.findViewById(R.id.stateImage))
                .contentView(view.findViewById(R.id.contentContainer))
                .contentAnimation(R.anim.fade_in)
                .stateAnimation(R.anim.bounce)
                .build();

        requireActivity().setTitle(requireActivity().getResources().getString(R.string.cashback_offers_title));

        // Progress is shown only when both a host and an order exist; a result that arrives after
        // isMapReady turns false is dropped.
        OrderFreeItemsHost host = getCallback();
        if (host != null) {
            if (order != null) {
                loader.showProgress();
                host.fetchAvailableGifts(order.getStoreId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(availGifts -> {
                            if (!isMapReady()) {
                                return;
                            }
                            loader.hideProgress();
                            // order.selectedGifts carries earlier picks so that they appear
                            // selected again.
                            applyGifts(availGifts, order.selectedGifts);
                            onGiftsChanged();
                        }, err -> {
                            Logger.logError(err);
                            if (isMapReady()) {
                                loader.hideProgress();
                                setDialog(ErrorMessages.fromThrowable(err, this));
                            }
                        });
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onGiftsChanged() {
        boolean isAnyGiftSelected = false;
        for (AvailableGiftsResponseDto deal : gifts) {
            if (deal.selectedItemsQty > 0) {
                isAnyGiftSelected = true;
                break;
            }
        }
        confirmButton.setEnabled(isAnyGiftSelected);

        adapter.notifyDataSetChanged();
    }
}
