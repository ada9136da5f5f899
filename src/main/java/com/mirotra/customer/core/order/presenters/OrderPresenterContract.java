/*
 * Contract each order presenter offers its screens: it extends the host interfaces of the floor
 * plan, store list, payment instrument, free items and promo code fragments, and adds lifecycle
 * hooks, loading of stores, orders and details, cart and checkout events, rating, tip and payment
 * callbacks. Asynchronous results come back as rx Single values, several of them raw-typed, so
 * callers cast what they receive. An implementation may leave a hook empty or return null, as
 * OrderPresenter2 does for many of them, so callers should not count on any single hook doing
 * work.
 */
package com.mirotra.customer.core.order.presenters;

import android.content.DialogInterface;

import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.order.fragments.AddPromoCodeFragment;
import com.mirotra.customer.core.order.fragments.FloorPlanFragment;
import com.mirotra.customer.core.order.fragments.OrderFreeItemsFragment;
import com.mirotra.customer.core.order.fragments.PromoCodesListFragment;
import com.mirotra.customer.core.order.fragments.StoreListSelectionFragment;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.vo.BaseOrderVo;
import com.mirotra.customer.core.order.vo.HistoryOrderVo;
import com.mirotra.customer.core.payment.fragments.PaymentInstrumentFragment;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.TipsSelection;
import com.mirotra.customer.core.store.network.dtos.TenantFullDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import legal.LegalDocument;

import app.modifier.ItemPrice;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import rx.Single;

import loading.LoadingListener;

public interface OrderPresenterContract extends FloorPlanFragment.FloorPlanHost, StoreListSelectionFragment.StoreListHost, PaymentInstrumentFragment.PaymentInstrumentActions,
        OrderFreeItemsFragment.OrderFreeItemsHost, PromoCodesListFragment.PromoCodesHost, AddPromoCodeFragment.PromoCodeListener {

    boolean isActive();

    String getStoreId();

    /**
     * OrderPresenter2 returns null here, so callers need a null check before subscribing.
     */
    Single<BaseOrderVo> loadStores();

    void reload();

    void showEmptyState();

    /**
     * Paired with onDetach; OrderPresenter2 uses onDetach to drop the push listener it registers
     * when built.
     */
    void onAttach();

    void onDetach();

    void onRefresh();

    /**
     * May return null, as OrderPresenter2 does.
     */
    Single<OrderDto> loadOrder(OrderDto order);

    /**
     * Raw Single; in OrderPresenter2 it emits a HistoryOrderVo and fills the cached order and
     * payment processor that other methods read.
     */
    Single loadOrderDetails();

    void onRetry();

    void onItemAdded(MenuItemVo item, BigDecimal quantity, ItemPrice itemPrice, String addressLabel, String addressName);

    void onItemRemoved(OrderItem item);

    void onItemUpdated(OrderItem orderItem, TenantFullDto store);

    void onCheckout();

    void clearCart();

    void onNewOrder();

    /**
     * Raw Single for an error code; OrderPresenter2 returns null.
     */
    Single mapError(PosErrorCode errorCode);

    void onError(Throwable error);

    /**
     * Takes the rating value and a feedback object for the order.
     */
    void submitRating(Integer integer, LoadingListener feedback);

    void onResult(boolean result, String result1, String result2);

    void hideDialog();

    boolean isEditable();

    void onDismiss();

    void onEmpty();

    void onCountChanged(Integer itemCount);

    void setEnabledState(boolean enableButtons);

    void onMessage(final String title, final String message);

    void setProgressVisible(boolean visible);

    void onClose();

    DialogInterface.OnClickListener getCancelListener();

    void onOrderTypeChanged(OrderDto.OrderType orderType);

    void onPaidStateChanged(boolean isPaid);

    void onDeliveryTimeChanged(Date time);

    void onPaymentSelected(PaymentInstrument instrument, boolean showPay);

    /**
     * Boxed Boolean; in OrderPresenter2 it reads the payment processor, so it needs a completed
     * order load first.
     */
    Boolean isCashless();

    void onCardSelected(TipsSelection selection);

    void onTipChanged(BigDecimal tipAmount);

    void onFeedback(LegalDocument document);

    void onBack();

    void onRestore();

    void openStore();

    void showStoreMap();

    /**
     * In OrderPresenter2 this reads the loaded order's note, so the order must be loaded first.
     */
    void showNote();

    /**
     * Redeclared from one of the extended host interfaces, as the Override annotation requires.
     */
    @Override
    void selectInstrument(PaymentInstrument instrument, boolean isChecked);

    void addCallback(OrderCallback orderCallback);

    void onAction(AddressModel address);

    /**
     * OrderPresenter2 uses the first argument as the map URL.
     */
    void showMessage(String title, String address);

    String getOrderId();

    String formatName(String name);

    void repeatOrder(HistoryOrderVo order);

    /**
     * May return null, as OrderPresenter2 does.
     */
    List<OrderDto.OrderType> getOrderTypes();

    void setReviewEnabled(boolean isEnabled);

    /**
     * Redeclared from an extended host interface; raw Single, and OrderPresenter2 returns null.
     */
    @Override
    Single getInstrumentsSource();

    void setFavorite(boolean isFavorite);

    void setShowPrice(boolean show);

    void onPause();

    void onResume();

    void hideError();

    void onLoadingHidden();
}
