package com.mirotra.customer.core.order.presenters;

import android.content.DialogInterface;

import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.vo.BaseOrderVo;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;
import com.mirotra.customer.core.store.network.dtos.TenantFullDto;

import java.util.Date;

import rx.Single;

/**
 * The order presenter as the order screen's rows, sheets and hosts call it: the contract, with the names those
 * callers use for some of its actions.
 */
public interface OrderView extends OrderPresenterContract {

    /**
     * These defaults only forward to the contract's names, so overriding the target changes what
     * both names do.
     */
    default void setLegalChecked(boolean checked) {
        onPaidStateChanged(checked);
    }

    /** The payment row: opens the payment method picker. */
    default void onPaymentClick() {
        onEmpty();
    }

    default void applyPromoCode(String code) {
        onPromoCodeAdded(code);
    }

    default void editOrderItem(OrderItem orderItem, TenantFullDto tenant) {
        onItemUpdated(orderItem, tenant);
    }

    default void removeOrderItem(OrderItem orderItem) {
        onItemRemoved(orderItem);
    }

    default void updateSelectedCar(boolean selected, String vehicleId, String vehicleName) {
        onResult(selected, vehicleId, vehicleName);
    }

    /** The order's date row: offers the order's time options. */
    default void openDatePicker() {
        onClose();
    }

    default void setOrderTime(Date date) {
        onDeliveryTimeChanged(date);
    }

    /** The cart asks it after copying an outdated draft; the presenter's order keeps its date. */
    default Date getOrderDate(String orderId) {
        return getOrderDate();
    }

    void onStoreClicked(StoreLessDto store);

    void onAddressSelected(AddressModel address);

    void onStoreChanged(StoreLessDto store);

    Single<AddressModel> loadCurrentLocation();

    /**
     * A raw Single, so callers cast the item themselves.
     */
    Single getOrderItem(String orderItemId);

    void hideLoading();

    /** The store list's store row: the store's details. */
    @Override
    default void openStore(StoreLessDto store) {
        onStoreClicked(store);
    }

    @Override
    default void selectStore(StoreLessDto store) {
        onStoreChanged(store);
    }

    @Override
    default void onLocationChanged(AddressModel address) {
        onAddressSelected(address);
    }

    @Override
    default Single<AddressModel> observeLocation() {
        return loadCurrentLocation();
    }

    /** The chooser sheet's item clicks: the action list's callbacks. */
    default DialogInterface.OnClickListener getItemClickListener() {
        // Item clicks go to the same listener that getCancelListener returns.
        return getCancelListener();
    }

    /** The time sheet's chosen time (null: as soon as possible). */
    default void setDespatchTime(Date date) {
        // A null date reaches onDeliveryTimeChanged unchanged.
        setOrderTime(date);
    }

    // the order list's names (OrderFragment)

    default void refresh() {
        reload();
    }

    default void setPointsValid(boolean valid) {
        setReviewEnabled(valid);
    }

    /** The order of this screen, built from the local draft with the profile and the store. */
    default Single<BaseOrderVo> loadOrder() {
        return loadOrderDetails();
    }

    /** The order button: the next checkout step. */
    default void placeOrder() {
        // This calls the no-argument openStore, not openStore(StoreLessDto).
        openStore();
    }

    default void retryLoading() {
        onRetry();
    }

    default void onOrderEmpty() {
        showEmptyState();
    }

    /** The holder's loading is over: the presenter's hideLoading. */
    @Override
    default void onLoadingHidden() {
        hideLoading();
    }

    void onAddressClicked();

    // more of the order list's names (OrderFragment)

    /** The keyboard is gone (after its 100 ms): the buttons work again. */
    default void onKeyboardHidden(boolean hidden) {
        // true enables the buttons and false disables them. onFocusCleared follows the same rule.
        setEnabledState(hidden);
    }

    default void onFocusCleared(boolean cleared) {
        setEnabledState(cleared);
    }

    /** Reloads the signed-in customer's profile into the profile cache before the order loads. */
    default void refreshAccount() {
        // The profile that comes back is dropped, and errors are only logged.
        com.mirotra.customer.core.common.application.Application.getAppComponent().profileModel()
                .getProfile(false)
                .subscribe(profile -> { }, com.mirotra.customer.core.common.helpers.Logger::logException);
    }

    /**
     * The local order after the server turned it down for its delivery (minimum amount, address out of
     * the zone): the presenter's mapError, which builds it from the local draft.
     */
    @SuppressWarnings("unchecked")
    default Single<com.mirotra.customer.core.order.vo.OrderVo> loadLocalOrder(String errorDetails) {
        return (Single<com.mirotra.customer.core.order.vo.OrderVo>) mapError(null);
    }

    /** Cancels the shown (new, unpaid) order on the server (Orders/CancelOrder), then closes the screen. */
    default void cancelOrder() {
        // The screen closes only once the server answers. On failure onError runs and the screen
        // stays open.
        com.mirotra.customer.core.common.application.Application.getAppComponent().getOrderModel()
                .deleteOrder(getOrderId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(id -> onDismiss(), this::onError);
    }

    /** The close button of a closed or void order: the screen closes. */
    default void onCloseOrder(com.mirotra.customer.core.order.vo.HistoryOrderVo order) {
        onDismiss();
    }

    /** Whether the order's menu is open over this screen; the order screen opens none itself. */
    default boolean isOrderMenuOpened() {
        // Always false here.
        return false;
    }

    /** History orders carry no receipt (hasReceipt is false), so there is none to show. */
    default void showReceipt(boolean show) {
    }

    /** The contact check was cancelled: the order button works again and the progress goes. */
    default void onVerificationCancelled() {
        // The progress indicator goes first, then the buttons work again.
        setProgressVisible(false);
        setEnabledState(true);
    }
}
