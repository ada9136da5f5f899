/*
 * Presents one order from the history, fixed by the orderId it is built with, to an s8.OrderView.
 * It implements the whole order presenter contract, but many callbacks are empty, several return
 * null and several only ask the view to reload its arguments; the working paths are reload,
 * repeatOrder, submitRating and the status-push handler. loadOrderDetails is where the shared
 * state is filled: it caches the mapped HistoryOrderVo in order and the store's payment processor
 * in paymentProcessor, which getFloorPlans, getStoreId, getOrderDate, showNote, submitRating and
 * isCashless read afterwards. The constructor subscribes to pushes for this order and onDetach
 * unsubscribes, so each presenter must be detached once it is done.
 */
package com.mirotra.customer.core.order.presenters;

import android.content.DialogInterface;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.network.dtos.TableDto;
import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.common.push.PushDispatcher;
import com.mirotra.customer.core.common.views.floorplan.TableButton;
import com.mirotra.customer.core.order.fragments.AddPromoCodeFragment;
import com.mirotra.customer.core.order.fragments.OrderHolderFragment;
import com.mirotra.customer.core.order.network.dtos.GiftItemResponseDto;
import com.mirotra.customer.core.order.network.dtos.HistoryDetailedOrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.network.dtos.RepeatOrderDto;
import com.mirotra.customer.core.order.push.payloads.OrderStatusChangedPayload;
import com.mirotra.customer.core.order.vo.HistoryOrderVo;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.TipsSelection;
import com.mirotra.customer.core.payment.processors.BasePaymentProcessor;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;
import com.mirotra.customer.core.store.network.dtos.TenantFullDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import com.mirotra.customer.core.legal.models.LegalDocument;

import app.modifier.ItemPrice;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import rb.f_2;

import s8.ReviewFeedback;

public class OrderPresenter2 implements OrderPresenterContract, PushDispatcher.OrderStatusListener {
    /**
     * Used by the fetches in reload, submitRating and loadOrderDetails, by the push registration
     * and by the view calls that take an id.
     */
    private final String orderId;
    private final s8.OrderView view;
    /**
     * Null until loadOrderDetails has delivered a result, then replaced on every later load.
     */
    private HistoryOrderVo order;
    /**
     * Set from the fetched store in loadOrderDetails; isCashless dereferences it, so it needs a
     * completed load first.
     */
    private BasePaymentProcessor paymentProcessor;

    public OrderPresenter2(s8.OrderView view, String orderId) {
        this.view = view;
        this.orderId = orderId;

        // Registers for status pushes for this orderId as soon as it is built; onDetach
        // removes the listener.
        PushDispatcher.getInstance().registerOrderListener(orderId, this);
    }

    /**
     * Copies store, order type and each item's name and note from the history order onto the order
     * returned by the repeat call, pairing items by position: with orderDto items [A, B] and
     * history items [X, Y], A takes X's name and note and B takes Y's. The loop runs only when
     * both lists are non-empty and walks orderDto's length, so the history list has to be at least
     * as long. Returns the same orderDto object.
     */
    private OrderDto mergeOrderData(OrderDto orderDto, HistoryOrderVo historyOrder) {
        orderDto.store = historyOrder.store;
        orderDto.orderType = historyOrder.orderType;
        if (orderDto.orderItems != null && orderDto.orderItems.size() > 0
                && historyOrder.orderItems != null && historyOrder.orderItems.size() > 0) {
            for (int i = 0; i < orderDto.orderItems.size(); i++) {
                orderDto.orderItems.get(i).name = historyOrder.orderItems.get(i).name;
                orderDto.orderItems.get(i).note = historyOrder.orderItems.get(i).note;
            }
        }
        return orderDto;
    }

    @Override
    public void reload() {
        // On success the first callback only reloads the view's arguments; the second callback,
        // for failures, hides loading and shows the error.
        view.showLoading();
        Application.getAppComponent().getOrderModel().refreshOrder(orderId).O(
                orderId -> view.loadOrderArguments(),
                error -> {
                    view.hideLoading();
                    view.showError((Throwable) error);
                });
    }

    @Override
    public void showEmptyState() {
        view.loadOrderArguments();
    }

    @Override
    public void onCountChanged(Integer itemCount) {
        /* no-op */
    }

    @Override
    public void showStoreMap() {
        // Acts only once an order is loaded and reports isEmpty; then its order ids go to the
        // view's promo code screen with false.
        if (order != null && order.isEmpty())
            view.showPromoCodes(order.getOrderIds(), false);
    }

    @Override
    public void onMessage(String title, String message) {
        view.loadOrderArguments();
    }

    @Override
    public void repeatOrder(HistoryOrderVo order) {
        view.showLoading();

        // Asks the API to repeat the given order by its own id. On a non-null result every saved
        // order is cleared before the merged order is saved, the view opens with the new order's
        // store id and, when the view is an OrderHolderFragment, goes back. A null response or
        // result does nothing; errors are logged and shown as text.
        Application.getAppComponent().getOrderApi().repeatOrder(new RepeatOrderDto(order.orderId))
                .y(
                        response -> {
                            PosBaseResponse orderResponse = (PosBaseResponse) response;
                            if (orderResponse != null && orderResponse.result != null) {
                                Application.getAppComponent().getOrderModel().clearAllOrders();
                                Application.getAppComponent().getOrderModel().saveOrder(mergeOrderData((OrderDto) orderResponse.result, order));
                                view.openUrl(((OrderDto) orderResponse.result).getStoreId());
                                if (view instanceof OrderHolderFragment) {
                                    view.handleBack();
                                }
                            }
                        }, error -> {
                            Logger.logError((Throwable) error);
                            view.showErrorText((Throwable) error);
                        });
    }

    @Override
    public void hideError() {
        view.loadOrderArguments();
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public void onOrderTypeChanged(OrderDto.OrderType orderType) {
        /* no-op */
    }

    @Override
    public void hideDialog() {
        view.loadOrderArguments();
    }

    @Override
    public void submitRating(Integer rate, ReviewFeedback feedback) {
        view.showLoading();

        // Sends the rating for this order through setPointsSpent, then refetches the history
        // details and merges them into the cached order before going back and refreshing the
        // history entry, so order must already be loaded. A failed rating hides loading and shows
        // the error; a failed refetch shows only the error text.
        Application.getAppComponent().getOrderModel().setPointsSpent(orderId, rate)
                .y(
                        action -> Application.getAppComponent().getOrderModel().fetchHistoryOrderDetails(orderId).y(orderDetail -> {
                            order.updateFrom((HistoryDetailedOrderDto) orderDetail);
                            view.handleBack();
                            view.hideLoading();
                            view.refreshHistory(order);
                        }, throwable -> view.showErrorText((Throwable) throwable)),
                        e -> {
                            view.hideLoading();
                            view.showError((Throwable) e);
                        });
    }

    @Override
    public void onPaidStateChanged(boolean isPaid) {
        /*no-op*/
    }

    @Override
    public void onDeliveryTimeChanged(Date time) {
        /*no-op*/
    }

    @Override
    public void onError(Throwable error) {
        /*no-op*/
    }

    @Override
    public void onPaymentSelected(PaymentInstrument instrument, boolean showPay) {
        /*no-op*/
    }

    @Override
    public void onEmpty() {
        /*no-op*/
    }

    @Override
    public Boolean isCashless() {
        // Call only after loadOrderDetails has delivered, since paymentProcessor is set there.
        return paymentProcessor.config.cashless;
    }

    @Override
    public void onOrderStatusChanged(OrderStatusChangedPayload payload) {
       // A status push for this order refetches the details, which also refreshes the cached order
       // and processor, and passes the new HistoryOrderVo to the view; failures are only logged.
       loadOrderDetails().y(loadedOrder -> view.updateOrderDetails((HistoryOrderVo) loadedOrder), error -> Logger.logError((Throwable) error));
    }

    @Override
    public void onCardSelected(TipsSelection selection) {
        /* no-op */
    }

    @Override
    public void onPause() {
        /* no-op */
    }

    @Override
    public void onResume() {
        /* no-op */
    }

    @Override
    public void onTipChanged(BigDecimal tipAmount) {
        /* no-op */
    }

    @Override
    public void addCallback(OrderCallback orderCallback) {
        /* no-op */
    }

    @Override
    public void onLoadingHidden() {
        view.loadOrderArguments();
    }

    @Override
    public void onItemAdded(MenuItemVo item, BigDecimal pricePerItem, ItemPrice totalPrice, String name, String itemName) {

    }

    @Override
    public void setReviewEnabled(boolean isEnabled) {
        /* no-op */
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        // The flag is forwarded with this order's id to the view's map link opener.
        view.openMapLink(orderId, isFavorite);
    }

    @Override
    public void onBack() {
        /* no-op */
    }

    @Override
    public void onRetry() {
        /* no-op */
    }

    @Override
    public void onCheckout() {
        /* no-op */
    }

    @Override
    public void onStoreSelected(StoreLessDto store) {
        // Store selection is answered with the not-supported toast; onAddressSelected and
        // onStoreClicked do the same.
        ToastHelper.showNotSupported();
    }

    @Override
    public void clearCart() {
        /* no-op */
    }

    @Override
    public f_2 mapError(PosErrorCode errorCode) {
        return null;
    }

    @Override
    public void onAddressSelected(AddressModel address) {
        ToastHelper.showNotSupported();
    }

    @Override
    public void onNewOrder() {
/* no-op */
    }

    @Override
    public f_2 loadItems() {
        // Item loading answers with a NotSupportedException handed to f_2.k instead of throwing
        // here.
        return f_2.k(new NotSupportedException());
    }

    @Override
    public void setShowPrice(boolean show) {
        view.loadOrderArguments();
    }

    @Override
    public DialogInterface.OnClickListener getCancelListener() {
        return null;
    }

    @Override
    public void onPromoCodeAdded(String promoCode) {
        view.loadOrderArguments();
    }

    @Override
    public f_2 getReservations() {
        return null;
    }

    @Override
    public void openStore() {
        // The checkout opener gets this order's id and null as its second argument.
        view.openCheckout(orderId, null);
    }

    @Override
    public f_2 getInstrumentsSource() {
        return null;
    }

    @Override
    public f_2 fetchAvailableGifts(String promoCode) {
        return null;
    }

    @Override
    public void onStoreClicked(StoreLessDto store) {
        ToastHelper.showNotSupported();
    }

    @Override
    public void onFeedback(LegalDocument item) {

    }

    @Override
    public void onItemRemoved(OrderItem item) {/* no-op */}

    @Override
    public void onItemUpdated(OrderItem orderItem, TenantFullDto store) {/* no-op */}

    @Override
    public f_2 getFloorPlans() {
        // With no cached order the floor plans come from a fresh loadOrderDetails, which also
        // fills the cache; otherwise the cached store's floorPlans are used without fetching.
        if (order == null)
            return loadOrderDetails().p(loadedOrder -> ((HistoryOrderVo) loadedOrder).store.floorPlans);
        return f_2.n(order.store.floorPlans);
    }

    @Override
    public void onClose() { /* no-op */ }

    @Override
    public void selectInstrument(PaymentInstrument instrument, boolean isChecked) { /* no-op */ }

    @Override
    public void onGiftsSelected(List<GiftItemResponseDto> gifts) { /* no-op */ }

    @Override
    public void onEditPromoCodes(List<String> promocodes) {
        view.loadOrderArguments();
    }

    @Override
    public List<OrderDto.OrderType> getOrderTypes() {
        return null;
    }

    @Override
    public void onDismiss() { /* no-op */ }

    @Override
    public void setTable(TableButton tableButton, TableDto table) { /* no-op */ }

    @Override
    public void onRefresh() { /* no-op */ }

    @Override
    public void setEnabledState(boolean enableButtons) { /* no-op */ }

    @Override
    public void setProgressVisible(boolean visible) {
        // The visible flag is passed on to the view as its order-enabled state.
        view.setOrderEnabled(visible);
    }

    @Override
    public f_2 loadStores() {
        return null;
    }

    @Override
    public void onAddPromoCode(AddPromoCodeFragment.PromoCodeListener promoCodeListener) { /* no-op */ }

    @Override
    public String getStoreId() {
        // Null when no order is loaded, the order has no store, or the store has no id.
        return order != null && order.store != null && order.store.id != null
                ? order.store.id
                : null;
    }

    @Override
    public Date getOrderDate() {
        // Null until loadOrderDetails has delivered.
        return order != null ? order.deliveryTime : null;
    }

    @Override
    public void showNote() {
        // Needs a loaded order; the note goes to the view with false.
        view.showNotes(order.note, false);
    }

    @Override
    public void onResult(boolean result, String item, String addressLabel) { /* no-op */ }

    @Override
    public void onAttach() { /* no-op */ }

    @Override
    public f_2 loadOrder(OrderDto order) {
        return null;
    }

    @Override
    public f_2 loadOrderDetails() {
        // The chained lambdas, in order: cache the store's payment processor from the detailed
        // DTO, map the DTO to a HistoryOrderVo with the app's history mapper, and store that in
        // order.
        return Application.getAppComponent().getOrderModel().fetchHistoryOrderDetails(orderId)
                .i((historyDetailedOrderDto) -> {paymentProcessor = ((HistoryDetailedOrderDto) historyDetailedOrderDto).store.getPaymentProcessor();
                })
                .p(historyDetailedOrderDto -> Application.getAppComponent().getHistoryMapper().toOrderVo((HistoryDetailedOrderDto) historyDetailedOrderDto))
                .i(historyOrderVo -> order = (HistoryOrderVo) historyOrderVo);
    }

    @Override
    public void onInstrumentPicked(PaymentInstrument instrument, boolean isChecked) {
        ToastHelper.showUnavailable();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void onDetach() { PushDispatcher.getInstance().removeOrderListener(this); }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String formatName(String name) {
        // Every name is formatted as an empty string.
        return "";
    }

    @Override
    public void onAction(AddressModel address) { /* no-op */ }

    @Override
    public void onRestore() { /* no-op */ }

    @Override
    public void showMessage(String url, String address) {
        // The first argument is passed to the view as the map URL, together with the address.
        view.openMap(url, address);
    }
}
