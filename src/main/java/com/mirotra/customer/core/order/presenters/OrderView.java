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
        return getCancelListener();
    }

    /** The time sheet's chosen time (null: as soon as possible). */
    default void setDespatchTime(Date date) {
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
}
